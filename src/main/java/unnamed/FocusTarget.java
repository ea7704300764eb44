package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Base of every item a page shows. An item is measured by measure, which takes the margins,
 * borders and paddings of its style around what layoutContent reports, and painted by paint,
 * which draws the style's background and border around paintContent. Positions x and y are
 * relative to the container's content origin.
 */
public abstract class FocusTarget {
    public Page screen;
    public FocusTarget parent;
    public FocusTarget container;
    public String styleName;
    public Attributes style;
    /** The style set for the item; style holds the focused variant (key 1) while focused. */
    protected Attributes baseStyle;
    protected boolean explicitStyle;
    public boolean hidden;
    public boolean focused;
    public FocusTarget focusedChild;
    /** This item when it holds commands of its own, else null. */
    public FocusTarget commandFilter;
    protected String label;
    protected int layout;

    public int x, y, width, height;
    public int contentWidth, contentHeight;
    public int baseHeight, measuredHeight;
    public int offsetX, offsetY;
    public int flags;
    public int focusFlags;
    public int overflowMode;
    public boolean alignSet, alignCenter, alignRight;
    public boolean sized;
    public int marginTop, marginBottom, marginLeft, marginRight;
    public int paddingTop, paddingBottom, paddingLeft, paddingRight;
    public ContainerLayout scrollTarget;
    protected ItemRenderer view;
    protected TextRenderer renderer;

    protected MenuCommand defaultCommand;
    protected CommandHandler commandListener;
    protected ObjectList commands;

    public FocusTarget() {
        // getTypeName runs inside the constructor, before subclass fields are set, so overrides
        // must return a constant.
        this.styleName = this.getTypeName();
    }

    public FocusTarget(Attributes style) {
        this();
        this.presetStyle(style);
    }

    /**
     * A style given at construction is applied when the item is placed on a page, after the
     * subclass's fields are set.
     */
    private void presetStyle(Attributes style) {
        if (style != null) {
            // Marks the style as the item's own, so applyStyleToItems in a container leaves it in
            // place.
            this.explicitStyle = true;
            this.baseStyle = style;
            this.style = style;
        }
    }

    /**
     * The layout's two low bits give the alignment: 3 centre, 2 right, 1 left.
     */
    public FocusTarget(String label, int layout, int mode, Attributes style) {
        this();
        this.label = label;
        this.layout = layout;
        // When the layout gives a horizontal alignment, alignment() reads all bits from the layout
        // instead of from the style.
        this.alignSet = (layout & 3) != 0;
        this.alignCenter = (layout & 3) == 3;
        this.alignRight = (layout & 3) == 2;
        this.presetStyle(style);
    }

    protected String getTypeName() {
        return "item";
    }

    public String getDefaultStyleName() {
        return this.getTypeName();
    }

    public void applyStyle(Attributes style) {
        this.baseStyle = style;
        this.setStyle(style, true);
    }

    /**
     * Takes the style and the values read from it: insets, the view (key 39) and the text
     * renderer (key 88).
     */
    public void setStyle(Attributes style, boolean force) {
        if (style == null) {
            return;
        }
        // The first style seen becomes the base, so focus(false) always has a style to go back to.
        if (this.baseStyle == null) {
            this.baseStyle = style;
        }
        this.useStyle(style);
        Object view = style.getObject(39);
        // The view is taken only if it accepts this item. Otherwise any earlier view stays.
        if (view instanceof ItemRenderer && ((ItemRenderer) view).accepts(this, style)) {
            this.view = (ItemRenderer) view;
            // The owner is set before the view's applyStyle calls, so those calls can reach this
            // item.
            this.view.owner = this;
            this.view.applyStyle(style);
            this.view.applyStyle(style, force);
        }
        Object renderer = style.getObject(88);
        if (renderer instanceof TextRenderer) {
            this.renderer = (TextRenderer) renderer;
        }
    }

    private void useStyle(Attributes style) {
        this.style = style;
        // Insets may depend on the screen width. 240 is the reference width used while no display
        // exists yet.
        int reference = Display2.getDisplay() != null ? Display2.getDisplayWidth() : 240;
        this.paddingTop = style.getPaddingTop(reference);
        this.paddingBottom = style.getPaddingBottom(reference);
        this.paddingLeft = style.getPaddingLeft(reference);
        this.paddingRight = style.getPaddingRight(reference);
        // Margins come from the style's getBorder values. The widths of style.border are added on
        // top of them in the inset sums.
        this.marginTop = style.getBorderTop(reference);
        this.marginBottom = style.getBorderBottom(reference);
        this.marginLeft = style.getBorderLeft(reference);
        this.marginRight = style.getBorderRight(reference);
    }

    /**
     * Switches to the focused variant of the style (key 1) and back.
     */
    protected void focus(boolean on) {
        this.focused = on;
        if (this.baseStyle == null) {
            return;
        }
        Object variant = this.baseStyle.getObject(1);
        // Without a focused variant in the base style, the base style stays in use while focused.
        if (on && variant instanceof Attributes) {
            this.useStyle((Attributes) variant);
        } else {
            this.useStyle(this.baseStyle);
        }
    }

    /**
     * Called when the item is placed on a page; an item given no style gets the one StyleRegistry
     * resolves for its place.
     */
    void setScreen(Page screen) {
        this.screen = screen;
        if (screen != null) {
            // An item with a style already set keeps it. Only items with none ask StyleRegistry.
            this.applyStyle(this.baseStyle != null ? this.baseStyle : StyleRegistry.resolveStyle(this));
        }
    }

    public Page getPage() {
        return this.screen;
    }

    protected TextRenderer getRenderer() {
        if (this.renderer == null) {
            this.renderer = new TextLayoutRenderer();
        }
        // Attributes are set again on every call, because a renderer taken from a style can be
        // shared by several items. The default style is used when the item has none.
        this.renderer.setAttributes(this.style != null ? this.style : StyleRegistry.defaultStyle);
        return this.renderer;
    }

    public int getBorderTop() {
        return this.style != null && this.style.border != null ? this.style.border.top : 0;
    }

    public int getBorderBottom() {
        return this.style != null && this.style.border != null ? this.style.border.bottom : 0;
    }

    private int getBorderLeft() {
        return this.style != null && this.style.border != null ? this.style.border.left : 0;
    }

    private int getBorderRight() {
        return this.style != null && this.style.border != null ? this.style.border.right : 0;
    }

    private int horizontalInsets() {
        // For example, margins 2+2, paddings 3+3 and border 1+1 give 12.
        return this.marginLeft + this.marginRight + this.paddingLeft + this.paddingRight + this.getBorderLeft() + this.getBorderRight();
    }

    private int verticalInsets() {
        return this.marginTop + this.marginBottom + this.paddingTop + this.paddingBottom + this.getBorderTop() + this.getBorderBottom();
    }

    /**
     * Lays the item out in the given widths and returns its height. A layoutContent that sets no
     * content size has set width and height itself.
     */
    public int measure(int firstLineWidth, int availWidth, int availHeight) {
        // A hidden item takes no space and its layoutContent never runs.
        if (this.hidden) {
            this.width = 0;
            this.height = 0;
            return 0;
        }
        int h = this.horizontalInsets();
        int v = this.verticalInsets();
        // Sizes are reset so the check below can tell whether layoutContent set a content size.
        this.contentWidth = 0;
        this.contentHeight = 0;
        this.width = 0;
        this.height = 0;
        // Content gets the sizes less the insets, e.g. availWidth 240 with insets of 12 leaves
        // 228.
        this.layoutContent(firstLineWidth - h, availWidth - h, availHeight - v);
        // If both content sizes stay 0, the width and height layoutContent set directly stand as
        // they are, with no insets added.
        if (this.contentWidth != 0 || this.contentHeight != 0) {
            this.width = this.contentWidth + h;
            this.height = this.contentHeight + v;
        }
        this.baseHeight = this.height;
        this.measuredHeight = this.height;
        this.sized = true;
        return this.height;
    }

    /**
     * Widens the item to fill a row of the given width.
     */
    public void stretch(int width) {
        // Never shrinks. The content grows by the same amount, so it fills the wider box.
        if (this.width < width) {
            this.contentWidth += width - this.width;
            this.width = width;
        }
    }

    public void resize(int firstLineWidth, int availWidth, int availHeight) {
        this.measure(firstLineWidth, availWidth, availHeight);
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        if (this.view != null) {
            this.view.layout(this, firstLineWidth, availWidth, availHeight);
            this.contentWidth = this.view.size;
            this.contentHeight = this.view.size;
        }
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Paints the item with its top left corner at x, y; left and right are the edges of the row
     * it stands in.
     */
    public void paint(int x, int y, int left, int right, Graphics g) {
        if (this.hidden) {
            return;
        }
        int w = this.width;
        if (this.isCentered()) {
            // The given x is replaced when centred or right aligned, e.g. left 0, right 240 and
            // width 100 give x 70.
            x = left + (right - left - w) / 2;
        } else if (this.isRightAligned()) {
            x = right - w;
        }
        // Background and border are drawn inside the margins. Content is inset further by the
        // border widths and the padding.
        int bx = x + this.marginLeft;
        int by = y + this.marginTop;
        int bw = w - this.marginLeft - this.marginRight;
        int bh = this.height - this.marginTop - this.marginBottom;
        if (this.style != null && this.style.background != null) {
            this.style.background.paint(bx, by, bw, bh, g);
        }
        if (this.style != null && this.style.border != null) {
            this.style.border.paint(bx, by, bw, bh, g);
        }
        this.paintContent(bx + this.getBorderLeft() + this.paddingLeft, by + this.getBorderTop() + this.paddingTop,
                this.contentWidth, this.contentHeight, g);
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        if (this.view != null) {
            this.view.paintContent(this, x, y, width, height, g);
        }
    }

    public void updateContent(long time, Animator animator) {
        if (this.view != null) {
            this.view.updateContent(time, animator);
        }
    }

    /**
     * Adds a region, relative to this item, to the frame's dirty area.
     */
    public void invalidate(Animator animator, int x, int y, int width, int height) {
        FocusTarget item = this;
        while (item != null) {
            // Adds each item's offsets on the way up. Page content items have no parent, so their
            // container is used.
            x += item.x;
            y += item.y;
            item = item.parent != null ? item.parent : item.container;
        }
        animator.addRegion(x, y, width, height);
    }

    public void fillBackground(Animator animator, int x, int y, int width, int height) {
        this.invalidate(animator, x, y, width, height);
    }

    public boolean isAlignStart() {
        // Low two bits: 1 start, 2 end, 3 centre. Bits 16 and 32 give vertical alignment: 48
        // centre, 32 bottom.
        return (this.alignment() & 3) == 1;
    }

    public boolean isAlignEnd() {
        return (this.alignment() & 3) == 2;
    }

    public boolean isCentered() {
        return (this.alignment() & 3) == 3;
    }

    public boolean isEnd() {
        return this.isAlignEnd();
    }

    public boolean isRightAligned() {
        return this.isAlignEnd();
    }

    public boolean isVCenterAligned() {
        return (this.alignment() & 48) == 48;
    }

    public boolean isBottomAligned() {
        return (this.alignment() & 48) == 32;
    }

    private int alignment() {
        // When the layout sets no horizontal alignment and a style exists, the style's value is
        // used, so any vertical bits in the layout are then ignored.
        return this.alignSet || this.style == null ? this.layout : this.style.style;
    }

    public boolean contains(int x, int y) {
        // Coordinates are relative to the item. The right and bottom edges are outside it.
        return x >= 0 && y >= 0 && x < this.width && y < this.height;
    }

    public boolean canFocus() {
        // Only items with focus flags set can take focus.
        return this.focusFlags != 0 && !this.hidden;
    }

    public void collect(ObjectList list) {
        list.add(this);
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
        this.relayout(true);
    }

    public void attachTo(Display2 display) {
        // Does nothing until the item is placed on a page.
        if (this.screen != null) {
            display.show(this.screen);
        }
    }

    protected boolean keyPressed(int keyCode, int gameAction) {
        return false;
    }

    /**
     * Whether the key is the page's fire key; outside a page, whether it is the fire game action.
     */
    protected boolean isFireKey(int keyCode, int gameAction) {
        Page page = this.getPage();
        // Outside a page only Canvas.FIRE counts, so key codes a page would map are not
        // recognised.
        return page != null ? page.isFireKey(keyCode, gameAction) : gameAction == Canvas.FIRE;
    }

    protected boolean keyReleased(int keyCode, int gameAction) {
        return false;
    }

    protected boolean pointerPressed(int x, int y) {
        return false;
    }

    protected boolean pointerReleased(int x, int y) {
        return false;
    }

    protected boolean pointerDragged(int x, int y) {
        return false;
    }

    protected boolean pointerHover(int x, int y) {
        return false;
    }

    public void addCommand(MenuCommand command) {
        if (this.commands == null) {
            this.commands = new ObjectList();
        }
        // Adding the same command twice keeps one entry.
        if (!this.commands.contains(command)) {
            this.commands.add(command);
        }
        // Any command of its own makes this item the filter for its commands.
        this.commandFilter = this;
    }

    public void removeCommand(MenuCommand command) {
        if (this.commands != null) {
            this.commands.remove(command);
        }
        if (this.defaultCommand == command) {
            this.defaultCommand = null;
        }
    }

    public boolean accepts(MenuCommand command) {
        return this.commands != null && this.commands.contains(command);
    }

    public void setDefaultCommand(MenuCommand command) {
        this.defaultCommand = command;
        if (command != null) {
            // The default command also joins the list, so accepts() lets handleCommand pass it on.
            this.addCommand(command);
            this.assignSelectCommand(command);
        }
    }

    public void setCommandHandler(CommandHandler handler) {
        this.commandListener = handler;
    }

    protected void assignSelectCommand(MenuCommand command) {
    }

    /**
     * Gives the command to the item's handler; returns whether it was taken.
     */
    protected boolean handleCommand(MenuCommand command) {
        // Only commands added to this item reach its handler. Others return false so the caller
        // can try elsewhere.
        if (this.commandListener != null && this.accepts(command)) {
            this.commandListener.onCommand(command, this);
            return true;
        }
        return false;
    }

    public boolean isShown() {
        // True only while the item is on a page that is itself shown.
        return this.screen != null && this.screen.isShown();
    }

    public void activate() {
    }

    public void notifyStateChanged() {
    }

    public void requestRepaint() {
        if (this.screen != null) {
            this.screen.repaint();
        }
    }

    public void relayout(boolean repaint) {
        if (this.screen != null) {
            // Without a page there is nothing to lay out, so the call does nothing.
            this.screen.refreshLayout();
        }
    }
}
