/*
 * Lays the items of an ItemContainer out in one horizontal row, scrolling it sideways so the
 * focused item stays in view. Drawing is clipped when the row is wider than the space. layout
 * places the items and records the row size, overflow flag, viewport width and mirroring, which
 * itemFocused and paintItems read later. With hideLabels set, item labels are taken off the items
 * during layout and shown in the page status text when the item gets focus.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ClippingListContainer extends ContainerLayout {
    private boolean mirrored;
    private boolean hideLabels;
    private String[] savedLabels;
    private boolean overflow;
    private int viewportWidth;

    public ClippingListContainer() {
        super.horizontalLayout = false;
        super.verticalLayout = true;
        super.wrapLines = false;
    }

    /**
     * Items go left to right with spacing between them but none after the last, and the row height
     * is that of the tallest item. Example: with spacing 4 and maxWidth 160, a focused item at 150
     * of width 40 ends at 194, so the scroll offset becomes 160 - 194 = -34.
     */
    @Override
    protected void layout(final FocusTarget focusTarget, final int left, final int maxWidth, final int maxHeight) {
        final ItemContainer container = (ItemContainer)focusTarget;
        final int focusedIndex = container.getFocusedIndex();
        int max = 0;
        int offset = 0;
        final FocusTarget[] items = container.getItemArray();
        // savedLabels is rebuilt only when its length no longer matches the item count, keeping
        // labels indexed by item position.
        if (this.hideLabels && (this.savedLabels == null || this.savedLabels.length != items.length)) {
            this.savedLabels = new String[items.length];
        }
        int widthLimit = maxWidth;
        String label = null;
        for (int i = 0; i < items.length; ++i) {
            final FocusTarget item = items[i];
            if (this.hideLabels) {
                label = item.getLabel();
                if (label != null) {
                    this.savedLabels[i] = label;
                    item.setLabel(null);
                }
                else if (item instanceof TextItem) {
                    final TextItem textItem = (TextItem)item;
                    label = textItem.getText();
                    if (label != null) {
                        this.savedLabels[i] = label;
                        textItem.setTextVisible(false);
                    }
                }
            }
            final int itemHeight = item.measure(widthLimit, widthLimit, maxHeight);
            final int itemWidth = item.width;
            if (itemHeight > max) {
                max = itemHeight;
            }
            final boolean last = i == items.length - 1;
            // A right-aligned last item is moved to the right edge when the row still fits.
            if (last && item.isRightAligned() && offset + item.width < maxWidth) {
                offset = maxWidth - item.width;
            }
            final int start = offset;
            item.offsetX = offset;
            item.offsetY = 0;
            offset += itemWidth + (last ? 0 : this.spacing);
            if (i == focusedIndex) {
                if (start + this.getScrollOffset() < 0) {
                    this.setScrollOffset(-start, true);
                }
                else if (offset + this.getTargetScrollOffset() > maxWidth) {
                    this.setScrollOffset(maxWidth - offset, true);
                }
                super.activeItem = item;
            }
            if (item.focusFlags != 0) {
                super.focusMode = 3;
            }
        }
        // Vertical alignment needs the tallest height, so it runs in a second pass once max is
        // known.
        for (int j = 0; j < items.length; ++j) {
            final FocusTarget item = items[j];
            if (item.isVCenterAligned()) {
                final int shift = max - item.height >> 1;
                item.offsetY += shift;
            }
            else if (item.isBottomAligned()) {
                final int shift = max - item.height;
                item.offsetY += shift;
            }
        }
        super.totalHeight = max;
        // overflow marks a row wider than maxWidth; itemFocused scrolls and paintItems clips only
        // then.
        if (offset > maxWidth) {
            this.overflow = true;
        }
        else {
            this.overflow = false;
        }
        super.totalWidth = offset;
        this.viewportWidth = maxWidth;
        // Mirroring is on only when the container layout has both bits 0x2 and 0x800 set.
        if ((container.getLayout() & 0x2) == 0x2 && (container.getLayout() & 0x800) == 0x800) {
            this.mirrored = true;
        }
        else {
            this.mirrored = false;
        }
    }

    /**
     * Scrolls the row so the focused item lies between 0 and viewportWidth. Example: an item at
     * offsetX 200 of width 30 in a 160 viewport at scroll 0 gives offset 160 - 200 - 30 = -70.
     * Returns null when no item is given.
     */
    @Override
    public Attributes itemFocused(final int index, final FocusTarget focusTarget, final int direction, final Attributes attributes) {
        if (this.hideLabels) {
            final Page page = super.getOwnerPage();
            if (page != null) {
                page.setStatusText(this.savedLabels[index]);
            }
        }
        if (focusTarget != null) {
            if (this.overflow && focusTarget != null) {
                if (this.getTargetScrollOffset() + focusTarget.offsetX < 0) {
                    this.setScrollOffset(-focusTarget.offsetX, true);
                }
                else if (this.getTargetScrollOffset() + focusTarget.offsetX + focusTarget.width > this.viewportWidth) {
                    this.setScrollOffset(this.viewportWidth - focusTarget.offsetX - focusTarget.width, true);
                }
            }
            return super.itemFocused(index, focusTarget, direction, attributes);
        }
        return null;
    }

    @Override
    protected void applyLayoutStyle(final Attributes attributes) {
        super.applyLayoutStyle(attributes);
        final Boolean hide = attributes.getBoolean(37);
        if (hide != null) {
            this.hideLabels = hide.booleanValue();
        }
    }

    /**
     * A mirrored row starts at right minus the row width. The clip is narrowed to the row while
     * drawing and then reset to the given clip values.
     */
    @Override
    protected void paintItems(final ItemContainer container, final FocusTarget[] items, int left, final int top, final int bottom, int right, final int clipX, final int clipY, final int clipWidth, final int clipHeight, final Graphics graphics) {
        if (this.mirrored) {
            left = right - super.totalWidth;
        }
        if (this.overflow) {
            graphics.clipRect(left, top, right - left + 1, super.totalHeight + 1);
        }
        super.paintItems(container, items, left + super.getScrollOffset(), top, bottom, right, clipX, clipY, clipWidth, clipHeight, graphics);
        if (this.overflow) {
            graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        }
    }
}
