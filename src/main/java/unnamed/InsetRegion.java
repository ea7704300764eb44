package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Border of a style (Attributes.border). The insets are the widths the border takes on each side of
 * the box; subclasses may change them after construction, for example to 0 on a side they do not
 * draw.
 */
public abstract class InsetRegion {

    /**
     * Widths in pixels. FocusTarget adds them to margins and padding when measuring and offsets
     * the content by top and left.
     */
    public int top;
    public int bottom;
    public int left;
    public int right;

    public InsetRegion() {
    }

    public InsetRegion(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    /**
     * Draws the border inside the box x, y, width, height.
     */
    public abstract void paint(int x, int y, int width, int height, Graphics g);
}
