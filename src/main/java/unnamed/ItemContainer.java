/*
 * Holds child items and routes focus, keys, pointer events and commands to them. Layout is
 * delegated to a ContainerLayout, which writes offsets that layoutContent copies into child x and
 * y. The focused child is chosen lazily at layout time, so clearing or adding items takes effect
 * on the next layout. Key events reach the focused child first; only unconsumed UP and DOWN move
 * the focus.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * An item holding other items. Its ContainerLayout (key 39 of its style, or a plain top-to-bottom
 * one) places them; up and down move the focus between the focusable ones.
 */
public class ItemContainer extends FocusTarget {
    protected ObjectList items = new ObjectList();
    /**
     * -1 means no item is focused; layoutContent then picks the first focusable one.
     */
    protected int focusedIndex = -1;
    protected FocusTarget focusedItem;
    /**
     * When set, the next layout focuses pendingFocusIndex instead of the first focusable item.
     */
    protected boolean focusPending;
    protected int pendingFocusIndex;
    protected boolean wasDragged;
    protected int pressPosition;
    private int dragPosition;
    protected int originX, originY;
    protected int scrollY;
    protected FocusTarget owner;
    private ContainerLayout containerView;

    public ItemContainer(String label, boolean focusable, Attributes style, int layout) {
        // A layout of -1 becomes 0, so no alignment bits are set and the style's alignment is
        // used.
        super(label, layout == -1 ? 0 : layout, 0, style);
    }

    protected String getTypeName() {
        return "container";
    }

    /**
     * A ContainerLayout set as the style's view wins; otherwise one default layout is made on
     * first call and reused.
     */
    private ContainerLayout getContainerView() {
        if (this.view instanceof ContainerLayout) {
            return (ContainerLayout) this.view;
        }
        if (this.containerView == null) {
            this.containerView = new ContainerLayout();
            this.containerView.owner = this;
        }
        return this.containerView;
    }

    /**
     * Items of a page's content stand directly on the page, so they have no parent.
     */
    public void addItem(FocusTarget item) {
        this.items.add(item);
        item.container = this;
        item.parent = this.screen != null && this.screen.content == this ? null : this;
        // Items added before the container is on a page get their screen later through setScreen,
        // which passes it down to every item.
        if (this.screen != null) {
            item.setScreen(this.screen);
        }
        this.relayout(true);
    }

    void setScreen(Page screen) {
        super.setScreen(screen);
        for (int i = 0; i < this.items.size(); ++i) {
            ((FocusTarget) this.items.get(i)).setScreen(screen);
        }
    }

    public FocusTarget itemAt(int index) {
        return (FocusTarget) this.items.get(index);
    }

    /**
     * Resetting focusedIndex to -1 makes the next layout refocus the first focusable item.
     */
    public void clear() {
        this.items.clear();
        this.focusedIndex = -1;
        this.focusedItem = null;
        this.focusedChild = null;
        this.relayout(true);
    }

    public FocusTarget[] getItemArray() {
        FocusTarget[] array = new FocusTarget[this.items.size()];
        this.items.toArray(array);
        return array;
    }

    public int getFocusedIndex() {
        return this.focusedIndex;
    }

    public int getLayout() {
        return this.style != null ? this.style.style : this.layout;
    }

    /**
     * The container's own focusFlags are ignored; it is focusable exactly when some visible child
     * is.
     */
    public boolean canFocus() {
        if (this.hidden) {
            return false;
        }
        for (int i = 0; i < this.items.size(); ++i) {
            if (((FocusTarget) this.items.get(i)).canFocus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items with no style of their own take the one resolved for their place again.
     */
    protected void applyStyleToItems(Attributes style, boolean force) {
        // Items with an explicit style, or not yet on a page, keep their current style.
        for (int i = 0; i < this.items.size(); ++i) {
            FocusTarget item = (FocusTarget) this.items.get(i);
            if (!item.explicitStyle && item.screen != null) {
                item.applyStyle(StyleRegistry.resolveStyle(item));
            }
        }
    }

    protected void focus(boolean on) {
        super.focus(on);
        if (this.focusedItem != null) {
            this.focusedItem.focus(on);
        }
    }

    /**
     * Moves the focus to the item at index; direction tells where it came from (0 for none).
     */
    protected void focusItem(int index, FocusTarget item, int direction, boolean show) {
        // The previous child is unfocused first so only one child holds its focused style variant.
        if (this.focusedItem != null && this.focusedItem != item) {
            this.focusedItem.focus(false);
        }
        this.focusedIndex = index;
        this.focusedItem = item;
        this.focusedChild = item;
        if (item != null) {
            // The child shows focus when the container is focused or has no parent, such as
            // content standing directly on a page.
            item.focus(this.focused || this.parent == null);
            this.getContainerView().itemFocused(index, item, direction, item.style);
        }
        this.relayout(show);
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        // Focus is resolved here when a pending index was requested, none is set, or the index is
        // past the end after items were removed.
        if (this.focusPending || this.focusedIndex == -1 || this.focusedIndex >= this.items.size()) {
            int index = this.focusPending ? this.pendingFocusIndex : this.nextFocusable(-1, 1);
            this.focusPending = false;
            // An out-of-range pending index is dropped; focusPending is already cleared, so it is
            // not retried.
            if (index >= 0 && index < this.items.size()) {
                this.focusItem(index, this.itemAt(index), 0, false);
            }
        }
        ContainerLayout layout = this.getContainerView();
        layout.layout(this, firstLineWidth, availWidth, availHeight);
        FocusTarget[] array = this.getItemArray();
        // Positions are relative to the container's content; invalidate and isInside depend on
        // them.
        for (int i = 0; i < array.length; ++i) {
            array[i].x = array[i].offsetX;
            array[i].y = array[i].offsetY;
        }
        // The content is at least availWidth wide, so the container fills its row even when items
        // are narrower.
        this.contentWidth = Math.max(layout.totalWidth, availWidth);
        this.contentHeight = layout.totalHeight;
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        // Passes the bottom edge before the right edge, then the current clip rectangle.
        this.getContainerView().paintItems(this, this.getItemArray(), x, y, y + height, x + width,
                g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), g);
    }

    public void updateContent(long time, Animator animator) {
        super.updateContent(time, animator);
        for (int i = 0; i < this.items.size(); ++i) {
            ((FocusTarget) this.items.get(i)).updateContent(time, animator);
        }
    }

    /**
     * Scans from the item after from in the step direction without wrapping. Example: focusedIndex
     * 2, step -1, items 1 and 0 not focusable, so -1 is returned.
     */
    private int nextFocusable(int from, int step) {
        for (int i = from + step; i >= 0 && i < this.items.size(); i += step) {
            if (this.itemAt(i).canFocus()) {
                return i;
            }
        }
        return -1;
    }

    protected boolean keyPressed(int keyCode, int gameAction) {
        if (this.focusedItem != null && this.focusedItem.keyPressed(keyCode, gameAction)) {
            return true;
        }
        // At either end no item is found and false is returned, leaving the key for an outer
        // container or the page.
        int step = gameAction == Canvas.DOWN ? 1 : gameAction == Canvas.UP ? -1 : 0;
        if (step != 0) {
            int index = this.nextFocusable(this.focusedIndex, step);
            if (index != -1) {
                this.focusItem(index, this.itemAt(index), step, true);
                return true;
            }
        }
        return false;
    }

    protected boolean keyReleased(int keyCode, int gameAction) {
        return this.focusedItem != null && this.focusedItem.keyReleased(keyCode, gameAction);
    }

    /**
     * Coordinates are relative to the container's content.
     */
    public boolean isInside(int x, int y, FocusTarget item) {
        // Translates the point into the item's own coordinates before testing.
        return item != null && item.contains(x - item.x, y - item.y);
    }

    /**
     * Returns the first item in list order that contains the point.
     */
    private int indexAt(int x, int y) {
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.isInside(x, y, this.itemAt(i))) {
                return i;
            }
        }
        return -1;
    }

    protected boolean pointerPressed(int x, int y) {
        this.wasDragged = false;
        this.pressPosition = y;
        this.dragPosition = y;
        int index = this.indexAt(x, y);
        if (index == -1) {
            return false;
        }
        FocusTarget item = this.itemAt(index);
        // Pressing a focusable item moves the focus with direction 0; the press is still delivered
        // in the item's coordinates.
        if (item.canFocus() && index != this.focusedIndex) {
            this.focusItem(index, item, 0, true);
        }
        return item.pointerPressed(x - item.x, y - item.y);
    }

    protected boolean pointerDragged(int x, int y) {
        this.wasDragged = true;
        this.dragPosition = y;
        // Drags always go to the focused item, wherever the pointer is.
        return this.focusedItem != null && this.focusedItem.pointerDragged(x - this.focusedItem.x, y - this.focusedItem.y);
    }

    protected boolean pointerReleased(int x, int y) {
        return this.handlePointerRelease(x, y);
    }

    public int getDragPosition() {
        return this.dragPosition;
    }

    protected boolean handlePointerRelease(int x, int y) {
        FocusTarget item = this.focusedItem;
        // A release outside the focused item is not delivered to it.
        return item != null && this.isInside(x, y, item) && item.pointerReleased(x - item.x, y - item.y);
    }

    protected boolean handleCommand(MenuCommand command) {
        // The focused child gets the command first; the container's own handler only sees what the
        // child declines.
        if (this.focusedItem != null && this.focusedItem.handleCommand(command)) {
            return true;
        }
        return super.handleCommand(command);
    }
}
