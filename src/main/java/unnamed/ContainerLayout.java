/*
 * Stacks a container's items top to bottom, each measured and stretched to the full width, with
 * spacing between items but none after the last. Layout records the total height, widest item and
 * viewport height, and sets the pending flag for an animation to take. paintItems paints only the
 * items whose rows cross the clip's vertical span. The scroll offset and its target always hold
 * the same value, because setting one sets both.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The view of a container: places its items and paints them. This base stacks the items from
 * top to bottom, each as wide as the container.
 */
public class ContainerLayout extends ItemRenderer {
    protected boolean horizontalLayout;
    protected boolean verticalLayout = true;
    protected boolean wrapLines;
    protected int spacing;
    protected FocusTarget activeItem;
    protected int focusMode;
    protected int totalHeight;
    protected int totalWidth;
    public int viewportHeight;
    /** Set by each layout, until an animation takes it. */
    protected boolean pending;
    private int scrollOffset;
    private int targetScrollOffset;

    protected void layout(FocusTarget container, int left, int maxWidth, int maxHeight) {
        FocusTarget[] items = ((ItemContainer) container).getItemArray();
        int top = 0;
        int widest = 0;
        for (int i = 0; i < items.length; ++i) {
            FocusTarget item = items[i];
            int h = item.measure(maxWidth, maxWidth, maxHeight);
            item.stretch(maxWidth);
            item.offsetX = 0;
            item.offsetY = top;
            // With heights 10, 20 and 30 and spacing 2, the offsets are 0, 12 and 34 and the total
            // height is 64.
            top += h + (i == items.length - 1 ? 0 : this.spacing);
            if (item.width > widest) {
                widest = item.width;
            }
            // One focusable item is enough to set mode 3; no line here sets it back.
            if (item.focusFlags != 0) {
                this.focusMode = 3;
            }
        }
        this.totalHeight = top;
        this.totalWidth = widest;
        this.viewportHeight = maxHeight;
        this.pending = true;
    }

    /**
     * Returns the style the focused item takes.
     */
    public Attributes itemFocused(int index, FocusTarget item, int direction, Attributes style) {
        // The item is recorded as the active one and the style comes back unchanged.
        this.activeItem = item;
        return style;
    }

    protected void applyStyle(Attributes style) {
        this.applyLayoutStyle(style);
    }

    protected void applyLayoutStyle(Attributes style) {
    }

    protected void paintItems(ItemContainer container, FocusTarget[] items, int left, int top, int bottom, int right, int clipX, int clipY, int clipWidth, int clipHeight, Graphics g) {
        for (int i = 0; i < items.length; ++i) {
            FocusTarget item = items[i];
            int itemTop = top + item.offsetY;
            // Only the vertical extent is tested: an item starting below the clip's bottom or
            // ending above its top is skipped.
            if (itemTop > clipY + clipHeight || itemTop + item.height < clipY) {
                continue;
            }
            item.paint(left + item.offsetX, itemTop, left + item.offsetX, left + item.offsetX + item.width, g);
        }
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public int getTargetScrollOffset() {
        return this.targetScrollOffset;
    }

    public void setScrollOffset(int offset, boolean animate) {
        // The animate flag has no effect here; the offset and its target both jump to the new
        // value.
        this.scrollOffset = offset;
        this.targetScrollOffset = offset;
    }

    public void reset() {
        this.setScrollOffset(0, false);
    }

    /**
     * The step is added to the current offset and takes effect at once, with no limit to the
     * content height.
     */
    public void scrollBy(int step) {
        this.setScrollOffset(this.scrollOffset + step, false);
    }

    public Page getOwnerPage() {
        return this.owner != null ? this.owner.getPage() : null;
    }
}
