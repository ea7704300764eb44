package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One region of a Panel: the centre or one of BorderPanel's edges. It holds one content item
 * (more may be added to the centre) and speaks the panel's vocabulary on top of ItemContainer's.
 * Coordinates passed to press, drag, release and containsPoint are relative to the slot; those
 * passed to hitTest, hitTestBounds, handleInput and pointerMove are the panel's.
 */
public class Slot extends ItemContainer {
    /** The slot's own style, kept while the focused look is shown. */
    public Attributes attributes;
    public FocusTarget content;
    /** 0 when nothing in the slot takes input, so keys never move the focus to it. */
    public int focusMode;
    public int innerWidth;
    /** The panel the slot is placed on. */
    public Panel owner;
    /** Set once the slot has been shown, through the focus or by being painted. */
    public boolean visible;
    private int scrollOffset;
    private FocusTarget pressedItem;
    /** The rows of the slot in view, relative to it; the pointer reaches no other. */
    private int viewTop = Integer.MIN_VALUE;
    /**
     * Until setViewport is called, these bounds let every row through. The bottom bound is
     * exclusive.
     */
    private int viewBottom = Integer.MAX_VALUE;

    public Slot(boolean focusable, Attributes style) {
        super(null, focusable, style, -1);
        // attributes is never null here: with no style, the registry default is kept.
        this.attributes = style != null ? style : StyleRegistry.defaultStyle;
    }

    public void setContent(FocusTarget content) {
        this.clear();
        this.content = content;
        // Setting content shows a hidden slot again.
        this.hidden = false;
        // The screen is tied to the owner before addItem, so the new item joins a slot that
        // already belongs to its panel.
        if (this.owner != null && this.screen != this.owner) {
            this.setScreen(this.owner);
        }
        if (content != null) {
            this.addItem(content);
        }
    }

    public FocusTarget getContent() {
        return this.content;
    }

    public void hide() {
        this.hidden = true;
        this.visible = false;
        // visible stays false until the next focus or paint.
        this.relayout(true);
    }

    /**
     * Takes the slot off its panel.
     */
    public void detach() {
        this.owner = null;
        this.setScreen(null);
    }

    public void applyStyle(Attributes style) {
        super.applyStyle(style);
        if (style != null) {
            // A null style leaves attributes unchanged.
            this.attributes = style;
        }
    }

    public void applyAttributes(Attributes style, boolean force) {
        if (style == null) {
            return;
        }
        this.baseStyle = style;
        this.attributes = style;
        this.setStyle(style, force);
    }

    /**
     * Shows the slot as focused. A slot with a focusable item shows it through that item; one with
     * none, through the item whose command the fire key fires, or else by taking the given style.
     * The direction is where the focus came from.
     */
    public void setStateStyle(Attributes style, int direction) {
        // A slot that takes focus itself shows it; style and direction are not used then.
        if (this.canFocus()) {
            this.focus(true);
            return;
        }
        // The slot is marked focused even when neither an item nor a style shows it.
        this.focused = true;
        FocusTarget item = commandItem(this);
        if (item != null) {
            item.focus(true);
        } else if (style != null) {
            this.setStyle(style, false);
        }
    }

    public void resetAttributes(Attributes style) {
        this.focus(false);
        FocusTarget item = commandItem(this);
        // Only an item that is focused is told to lose the focus.
        if (item != null && item.focused) {
            item.focus(false);
        }
        if (style != null && this.style != style) {
            this.setStyle(style, false);
        }
    }

    public int measureHeight(int firstLineWidth, int availWidth, int availHeight) {
        return this.measure(firstLineWidth, availWidth, availHeight);
    }

    public int measureWidth(int firstLineWidth, int availWidth, int availHeight) {
        // measure sets width; its own return value is dropped here.
        this.measure(firstLineWidth, availWidth, availHeight);
        return this.width;
    }

    public void layout(int firstLineWidth, int availWidth, int availHeight) {
        this.measure(firstLineWidth, availWidth, availHeight);
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        super.layoutContent(firstLineWidth, availWidth, availHeight);
        this.innerWidth = this.contentWidth;
        // This is recomputed on every layout, so it follows changes of content: 3 when the slot or
        // a command item can take the fire key, else 0.
        this.focusMode = this.canFocus() || commandItem(this) != null ? 3 : 0;
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        if (!this.hidden) {
            // visible is only set here and cleared only by hide.
            this.visible = true;
        }
        super.paint(x, y, left, right, g);
    }

    public int getContentHeight() {
        return this.height;
    }

    /**
     * Sets the vertical offset of the slot's content; 0 or below, negative when scrolled down.
     */
    public void scroll(int offset) {
        this.scrollOffset = offset;
        // The offset is not clamped here; the relayout applies it.
        this.relayout(true);
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public int getFocusIndex() {
        return this.getFocusedIndex();
    }

    public void setFocusIndex(int index, boolean show) {
        // An out-of-range index is ignored.
        if (index >= 0 && index < this.items.size()) {
            this.focusItem(index, this.itemAt(index), 0, show);
        }
    }

    public int indexOfChild(FocusTarget child) {
        return this.items.indexOf(child);
    }

    /**
     * Focuses the child at index; a child that is not in the slot is left alone.
     */
    public void focusChild(int index, FocusTarget child, int direction, boolean show) {
        if (index >= 0 && index < this.items.size()) {
            this.focusItem(index, child, direction, show);
        }
    }

    public boolean containsPoint(int x, int y) {
        // All three must hold: the slot is shown, the point is inside its bounds, and the row is
        // in view.
        return !this.hidden && this.contains(x, y) && this.inView(y);
    }

    /**
     * Limits the pointer to the rows from top to bottom (relative to the slot), the part a
     * scrolled slot shows.
     */
    void setViewport(int top, int bottom) {
        this.viewTop = top;
        this.viewBottom = bottom;
    }

    private boolean inView(int y) {
        // Example: setViewport(0, 40) lets rows 0 to 39 through.
        return y >= this.viewTop && y < this.viewBottom;
    }

    public boolean hitTestBounds(int px, int py) {
        // Panel coordinates become slot-relative here.
        return this.containsPoint(px - this.x, py - this.y);
    }

    /**
     * Whether an item of the slot lies at the point.
     */
    public boolean hitTest(int px, int py) {
        if (!this.hitTestBounds(px, py)) {
            return false;
        }
        FocusTarget[] array = this.getItemArray();
        for (int i = 0; i < array.length; ++i) {
            if (this.isInside(px - this.x, py - this.y, array[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers a press at the point to the slot.
     */
    public boolean handleInput(int px, int py) {
        return this.press(px - this.x, py - this.y);
    }

    /**
     * An item holding a command, pressed and released at the same place, fires its command.
     */
    public boolean press(int x, int y) {
        // A press out of view clears any earlier pressed item, so a later release fires nothing.
        if (this.hidden || !this.inView(y)) {
            this.pressedItem = null;
            return false;
        }
        // The pressed item is remembered before pointerPressed runs, for release to compare
        // against.
        this.pressedItem = this.commandItemAt(this, x, y);
        return this.pointerPressed(x, y) || this.pressedItem != null;
    }

    public boolean drag(int x, int y) {
        return !this.hidden && this.inView(y) && this.pointerDragged(x, y);
    }

    public boolean release(int x, int y) {
        // This is cleared first, so each press fires at most once, even if this release is out of
        // view.
        FocusTarget pressed = this.pressedItem;
        this.pressedItem = null;
        if (this.hidden || !this.inView(y)) {
            return false;
        }
        // An item that handles the release itself takes precedence over firing the command.
        if (this.pointerReleased(x, y)) {
            return true;
        }
        // The command fires only when the release lands on the same command item; moving off it
        // cancels.
        if (pressed != null && pressed == this.commandItemAt(this, x, y)) {
            fireCommand(pressed, null);
            return true;
        }
        return false;
    }

    public void pointerMove(int px, int py) {
        this.pointerHover(px - this.x, py - this.y);
    }

    /**
     * Keys go to the focused item; the fire key, when nothing focused takes it, fires the command of
     * the slot's first item holding one.
     */
    protected boolean keyPressed(int keyCode, int gameAction) {
        if (this.hidden) {
            return false;
        }
        // The focused item sees the key first.
        if (super.keyPressed(keyCode, gameAction)) {
            return true;
        }
        if (this.isFireKey(keyCode, gameAction)) {
            FocusTarget item = commandItem(this);
            if (item != null) {
                fireCommand(item, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the command to the item of the slot that holds it.
     */
    public boolean dispatchKey(MenuCommand command) {
        return fireCommand(this, command);
    }

    public void update(long time, Animator animator) {
        this.updateContent(time, animator);
    }

    /**
     * The first item, depth first, that holds commands of its own.
     */
    static FocusTarget commandItem(FocusTarget item) {
        // Hidden items and their children are skipped.
        if (item == null || item.hidden) {
            return null;
        }
        // The item itself is checked before its children.
        if (item.commands != null && item.commands.size() > 0) {
            return item;
        }
        if (item instanceof ItemContainer) {
            FocusTarget[] array = ((ItemContainer) item).getItemArray();
            for (int i = 0; i < array.length; ++i) {
                FocusTarget found = commandItem(array[i]);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The innermost item holding commands at the point, relative to the container's content.
     */
    private FocusTarget commandItemAt(ItemContainer container, int x, int y) {
        FocusTarget[] array = container.getItemArray();
        for (int i = 0; i < array.length; ++i) {
            FocusTarget item = array[i];
            // Coordinates are relative to the container, and each level subtracts the item's
            // position.
            if (item.hidden || !container.isInside(x, y, item)) {
                continue;
            }
            if (item instanceof ItemContainer) {
                // Children are searched before the item itself, so the innermost item holding
                // commands wins.
                FocusTarget inner = this.commandItemAt((ItemContainer) item, x - item.x, y - item.y);
                if (inner != null) {
                    return inner;
                }
            }
            if (item.commands != null && item.commands.size() > 0) {
                return item;
            }
        }
        return null;
    }

    /**
     * Fires the command on the first item, depth first from item, that accepts it; a null command
     * fires the item's default command, else its first one.
     */
    static boolean fireCommand(FocusTarget item, MenuCommand command) {
        if (item == null || item.hidden) {
            return false;
        }
        // With no command, the item fires its own default and its children are not searched.
        if (command == null && item.commands != null && item.commands.size() > 0) {
            MenuCommand own = item.defaultCommand != null ? item.defaultCommand : (MenuCommand) item.commands.get(0);
            return item.handleCommand(own);
        }
        // If handleCommand returns false, the search goes on into the children.
        if (command != null && item.accepts(command) && item.handleCommand(command)) {
            return true;
        }
        if (command != null && item instanceof ItemContainer) {
            FocusTarget[] array = ((ItemContainer) item).getItemArray();
            for (int i = 0; i < array.length; ++i) {
                if (fireCommand(array[i], command)) {
                    return true;
                }
            }
        }
        return false;
    }
}
