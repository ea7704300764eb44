package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A page whose items stand in slots rather than in the page's content: this base has only the
 * centre slot, which fills the page. Layout, painting, the update pass, keys and the pointer all go
 * through the slot hooks (layoutChildren, paintSlots, updateSlots, press/drag/releaseSlot,
 * findFocusTarget, focusSlot...), which BorderPanel overrides to add its edge slots.
 */
public class Panel extends Page {

    /**
     * Told when the focus moves to another slot.
     */
    public interface FocusListener {
        void focusChanged(Panel panel);
    }

    protected Slot centerSlot;
    /** The rectangle left to the centre slot, set by layoutChildren. */
    protected int contentX, contentY, contentWidth, contentHeight;
    /** The page size of the last layout; relative paddings are resolved against it. */
    protected int screenWidth, screenHeight;
    /** The panel's own focus listener (ScreenBase's listener takes the commands). */
    protected FocusListener listener;
    private boolean layoutPending = true;

    /**
     * An id given becomes the page's style name.
     */
    public Panel(String id, Attributes style) {
        // Page's constructor already applies a style; with none given, it is looked up under the
        // type name.
        super(null, style);
        if (id != null) {
            this.styleName = id;
            // Looked up again under the id, and applied only if it differs (see setStyleFlag).
            if (style == null) {
                this.applyStyle(StyleRegistry.getStyleFor(this));
            }
        }
        // Created only after super returns, so nothing the Page constructor calls may use
        // centerSlot.
        this.centerSlot = new Slot(false, StyleRegistry.defaultStyle);
        this.centerSlot.owner = this;
        this.centerSlot.setScreen(this);
    }

    public void applyStyle(Attributes style) {
        this.setStyle(style);
    }

    public void setStyle(Attributes style) {
        this.setStyleFlag(style, false);
    }

    /**
     * Applies the page's style; unless force is set, only when it differs from the current one.
     */
    public void setStyleFlag(Attributes style, boolean force) {
        // Skipping an identical style avoids a needless relayout.
        if (force || style != this.style) {
            super.applyStyle(style);
        }
    }

    /**
     * The centre slot's content becomes the item given.
     */
    public void setContent(FocusTarget content) {
        this.centerSlot.setContent(content);
        this.invalidate();
    }

    /**
     * Adds the item to the centre slot, after what it holds.
     */
    protected void addChildStyled(FocusTarget child, Attributes style) {
        if (style != null) {
            child.applyStyle(style);
        }
        // Adding to a hidden centre slot shows it.
        if (this.centerSlot.hidden) {
            this.centerSlot.hidden = false;
        }
        this.centerSlot.addItem(child);
        this.invalidate();
    }

    public void invalidate() {
        this.refreshLayout();
    }

    /**
     * Whether a change must ask for a layout: false while one is pending anyway.
     */
    public boolean needsLayout() {
        return !this.layoutPending;
    }

    public void refreshLayout() {
        // Sets both flags: Page's dirty flag drives the content layout, this one drives the slot
        // layout.
        this.layoutPending = true;
        super.refreshLayout();
    }

    public int getScrollOffset() {
        return this.centerSlot.getScrollOffset();
    }

    /**
     * Width kept free beside the centre slot (for a scroll bar); this panel keeps none.
     */
    public int getSplitOffset() {
        return 0;
    }

    public boolean isOutsideX(int x) {
        return x < 0 || x >= this.getWidth();
    }

    /**
     * Gives the focus to the slot, which is shown from now on.
     */
    public void attachTo(Slot slot) {
        slot.visible = true;
        this.invalidate();
    }

    public FocusTarget getFocusTarget() {
        return this.centerSlot.content;
    }

    // ---------------------------------------------------------------------------------- layout

    /**
     * Lays the page's own content out as Page does, then the slots.
     */
    public void layout(int x, int y, int width, int height) {
        // Page's layout runs first, then the slots.
        super.layout(x, y, width, height);
        this.layoutSlots();
    }

    private void layoutSlots() {
        // Cleared first, so a request made during layout asks for another.
        this.layoutPending = false;
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
        this.layoutChildren(0, 0, this.screenWidth, this.screenHeight, this.centerSlot);
        // The split offset is taken off the width the centre slot is measured with.
        int w = this.contentWidth - this.getSplitOffset();
        this.centerSlot.measureHeight(w, w, this.contentHeight);
        this.scrollToFocus();
        this.centerSlot.x = this.contentX;
        // The offset is 0 or negative, so scrolling moves the slot up.
        this.centerSlot.y = this.contentY + this.getScrollOffset();
        // The viewport is given in slot coordinates. With contentY 0, slot y -50 and height 200,
        // it runs from 50 to 250.
        this.centerSlot.setViewport(this.contentY - this.centerSlot.y, this.contentY + this.contentHeight - this.centerSlot.y);
    }

    /**
     * Scrolls the centre slot so that its focused item is in view, and no further than its end.
     */
    private void scrollToFocus() {
        Slot slot = this.centerSlot;
        int offset = slot.getScrollOffset();
        int top = 0;
        FocusTarget item = slot;
        while (item instanceof ItemContainer && ((ItemContainer) item).focusedItem != null) {
            item = ((ItemContainer) item).focusedItem;
            top += item.y;
        }
        if (item != slot) {
            // Brings the item's bottom into view, then its top, so an item taller than the area
            // keeps its top. With contentHeight 200, top 260 and height 40, the offset becomes
            // -100.
            if (top + item.height + offset > this.contentHeight) {
                offset = this.contentHeight - top - item.height;
            }
            if (top + offset < 0) {
                offset = -top;
            }
        }
        // Clamps the offset to min(0, contentHeight - slot height) up to 0. A slot 500 high in an
        // area of 200 ranges from -300 to 0.
        offset = Math.max(offset, Math.min(0, this.contentHeight - slot.height));
        offset = Math.min(offset, 0);
        // Scrolls only when the value actually changed.
        if (offset != slot.getScrollOffset()) {
            slot.scroll(offset);
        }
    }

    /**
     * Sets the rectangle left to the centre: here the whole page.
     */
    protected void layoutChildren(int x, int y, int w, int h, Slot fallback) {
        this.contentX = x;
        this.contentY = y;
        this.contentWidth = w;
        this.contentHeight = h;
    }

    // ----------------------------------------------------------------------------------- paint

    protected void paint(Graphics g) {
        int w = this.getWidth();
        int h = this.getHeight();
        // Also lays out again when the page size changed since the last layout.
        if (this.layoutPending || w != this.screenWidth || h != this.screenHeight) {
            this.layoutSlots();
        }
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, w, h);
        if (this.style != null && this.style.background != null) {
            this.style.background.paint(0, 0, w, h, g);
        }
        this.paintSlots(g);
    }

    /**
     * Paints the centre slot, clipped to its rectangle.
     */
    protected void paintSlots(Graphics g) {
        // The clip is saved and restored, so the slot paints only inside its rectangle and leaves
        // no narrowed clip behind.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(this.contentX, this.contentY, this.contentWidth, this.contentHeight);
        this.centerSlot.paint(this.centerSlot.x, this.centerSlot.y, this.contentX, this.contentX + this.contentWidth, g);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    // ---------------------------------------------------------------------------------- update

    public void update(long time, Animator animator) {
        super.update(time, animator);
        this.updateSlots(time, animator);
    }

    public void updateSlots(long time, Animator animator) {
        this.centerSlot.update(time, animator);
    }

    // ------------------------------------------------------------------------------------ keys

    private int gameAction(int keyCode) {
        try {
            return Display2.getDisplay().getGameAction(keyCode);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The slot holding the item that has the focus.
     */
    private Slot focusedSlot() {
        FocusTarget item = this.getFocusTarget();
        while (item != null && !(item instanceof Slot)) {
            // Climbs through parent, or through container where there is no parent, until a Slot
            // is reached. If none is found, the centre slot is used.
            item = item.parent != null ? item.parent : item.container;
        }
        return item != null ? (Slot) item : this.centerSlot;
    }

    /**
     * The focused slot gets the key; a direction it does not take moves the focus to the slot
     * findFocusTarget picks.
     */
    protected void onKeyPressed(int keyCode) {
        this.lastActive = System.currentTimeMillis();
        int action = this.gameAction(keyCode);
        // Only a key the focused slot declines may move the focus.
        if (!this.focusedSlot().keyPressed(keyCode, action)) {
            Slot next = this.findFocusTarget(action);
            if (next != null) {
                this.focusSlot(next, false);
            }
        }
        this.refreshLayout();
    }

    protected void onKeyReleased(int keyCode) {
        this.lastActive = System.currentTimeMillis();
        this.focusedSlot().keyReleased(keyCode, this.gameAction(keyCode));
        this.repaint();
    }

    /**
     * The slot the focus moves to in the direction (a game action); none here.
     */
    Slot findFocusTarget(int direction) {
        return null;
    }

    protected void focusSlot(Slot slot, boolean keepCurrent) {
        this.focusSlotAt(slot, keepCurrent, 0);
    }

    protected void focusSlotAt(Slot slot, boolean keepCurrent, int direction) {
        // Only the centre slot is handled here; any other slot is ignored.
        if (slot == this.centerSlot) {
            this.attachTo(slot);
        }
    }

    /**
     * Offers the command to the items collected for the focused one, the focused slot first.
     */
    protected boolean dispatchKey(MenuCommand command) {
        FocusTarget target = this.getFocusTarget();
        ObjectList list = new ObjectList();
        // With nothing focused, the search starts from the centre slot itself.
        this.collectChildren(list, target != null ? target : this.centerSlot);
        for (int i = 0; i < list.size(); ++i) {
            // The first item that takes the command ends the search.
            if (Slot.fireCommand((FocusTarget) list.get(i), command)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the root of target (the slot it stands in), then the other slots of childrenList.
     */
    protected void collectChildren(ObjectList list, FocusTarget target) {
        FocusTarget root = target;
        // Climbs to the topmost parent, whose items come first in the list.
        while (root.parent != null) {
            root = root.parent;
        }
        root.collect(list);
        FocusTarget[] children = this.childrenList();
        for (int i = 0; i < children.length; ++i) {
            // The root is skipped so its items are not collected twice.
            if (children[i] != root) {
                children[i].collect(list);
            }
        }
    }

    /**
     * The slots besides the centre; none here.
     */
    protected FocusTarget[] childrenList() {
        // Empty, so collectChildren gathers only the root's items.
        return new FocusTarget[0];
    }

    /**
     * A command fired on the panel goes to the items first, then to the listener.
     */
    public void dispatchCommand(MenuCommand command) {
        if (!this.dispatchKey(command)) {
            this.invokeCommand(command);
        }
    }

    // --------------------------------------------------------------------------------- pointer

    protected void onPointerPressed(int x, int y) {
        this.lastActive = System.currentTimeMillis();
        // A press no slot takes goes to handleTouch.
        if (!this.pressSlot(x, y)) {
            this.handleTouch(x, y);
        }
        this.refreshLayout();
    }

    /**
     * A drag over the focused slot goes to the slots; elsewhere the pointer only moves.
     */
    protected void onPointerDragged(int x, int y) {
        this.lastActive = System.currentTimeMillis();
        if (this.hitTestFocus(x, y) || this.hitTestSlots(x, y)) {
            this.dragSlot(x, y);
        } else {
            this.pointerMove(x, y);
        }
        this.repaint();
    }

    protected void onPointerReleased(int x, int y) {
        this.lastActive = System.currentTimeMillis();
        this.releaseSlot(x, y);
        this.refreshLayout();
    }

    protected boolean pressSlot(int px, int py) {
        // Coordinates are made relative to the slot origin, which includes the scroll.
        return this.centerSlot.press(px - this.centerSlot.x, py - this.centerSlot.y);
    }

    protected boolean dragSlot(int px, int py) {
        return this.centerSlot.drag(px - this.centerSlot.x, py - this.centerSlot.y);
    }

    protected boolean releaseSlot(int px, int py) {
        return this.centerSlot.release(px - this.centerSlot.x, py - this.centerSlot.y);
    }

    /**
     * A press that no slot took.
     */
    protected boolean handleTouch(int px, int py) {
        return this.centerSlot.handleInput(px, py);
    }

    /**
     * Whether an item of the focused slot lies at the point.
     */
    protected boolean hitTestFocus(int px, int py) {
        // Page coordinates are passed as they are, unlike in pressSlot.
        return this.centerSlot.hitTest(px, py);
    }

    /**
     * Whether the point lies in the focused slot.
     */
    protected boolean hitTestSlots(int px, int py) {
        return this.centerSlot.hitTestBounds(px, py);
    }

    public void pointerMove(int x, int y) {
        this.centerSlot.pointerMove(x, y);
    }
}
