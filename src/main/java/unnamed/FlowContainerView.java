/*
 * Lays a container's items out in rows, left to right. Each item is measured against the width
 * left on the current row and placed there, or moved to a new row when it would cross maxWidth.
 * The offsets written here become item positions in ItemContainer.layoutContent.
 */
package unnamed;

/**
 * Places the items of a container left to right, wrapping to a new row when one is full.
 */
public class FlowContainerView extends ContainerLayout {

    public FlowContainerView() {
        this.horizontalLayout = true;
        this.wrapLines = true;
    }

    protected void layout(FocusTarget container, int left, int maxWidth, int maxHeight) {
        FocusTarget[] items = ((ItemContainer) container).getItemArray();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < items.length; ++i) {
            FocusTarget item = items[i];
            int h = item.measure(maxWidth - x, maxWidth, maxHeight);
            // An item at the row start never wraps, so an item wider than maxWidth stands alone on
            // its row. Example: maxWidth 100, spacing 4, widths 60 and 50: the second item ends at
            // 64 + 50 = 114 > 100, so it moves to y = 60's row height + 4.
            if (x > 0 && x + item.width > maxWidth) {
                x = 0;
                y += rowHeight + this.spacing;
                rowHeight = 0;
            }
            item.offsetX = x;
            item.offsetY = y;
            x += item.width + this.spacing;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x - this.spacing);
        }
        this.totalWidth = widest;
        this.totalHeight = y + rowHeight;
        this.viewportHeight = maxHeight;
        this.pending = true;
    }
}
