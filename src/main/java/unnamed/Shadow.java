package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shadow drawn as width lines per side, fading from colorNear (next to the content) to colorFar
 * (at the outer edge); both colours are ARGB and are blended. Orientation picks the sides:
 * 0 right and bottom, 1 right and top, 2 left and bottom, 3 left and top, 4 all four. Only the
 * shadowed sides get an inset. Each line starts offset pixels after the start of its side, so the
 * shadow looks displaced.
 */
public class Shadow extends InsetRegion {

    private int[] colors;
    private int width;
    private int offset;
    /**
     * The shadow of the last box size as an image with alpha (transparent inside). drawImage
     * blends on every MIDP implementation; MicroEmulator's drawRGB does not.
     */
    private Image shadow;
    private int shadowWidth;
    private int shadowHeight;

    public Shadow(int colorNear, int colorFar, int width, int offset, int orientation) {
        this.width = width;
        this.offset = offset;
        // There is one colour per line. Index 0 is drawn beside the content and the last index at
        // the outer edge.
        this.colors = ColorGradients.interpolate(colorNear, colorFar, width);
        boolean all = orientation == 4;
        boolean onLeft = all || orientation == 2 || orientation == 3;
        boolean onTop = all || orientation == 1 || orientation == 3;
        this.left = onLeft ? width : 0;
        // A shadow that is not on the left is on the right, and one that is not on the top is at
        // the bottom. Orientation 4 sets all four. Example: orientation 1 gives right and top
        // insets of width, left and bottom 0.
        this.right = (all || !onLeft) ? width : 0;
        this.top = onTop ? width : 0;
        this.bottom = (all || !onTop) ? width : 0;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        if (w <= 0 || h <= 0 || width <= 0) {
            return;
        }
        // The image is rebuilt only when the size changes, because colours and insets are fixed at
        // construction.
        if (shadow == null || shadowWidth != w || shadowHeight != h) {
            // The last argument keeps the alpha. Entries left 0 by build are fully transparent.
            shadow = Image.createRGBImage(build(w, h), w, h, true);
            shadowWidth = w;
            shadowHeight = h;
        }
        g.drawImage(shadow, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Vertical bands take the full height; horizontal bands stop at the vertical ones, so no pixel
     * belongs to two lines.
     */
    private int[] build(int w, int h) {
        int[] data = new int[w * h];
        // Example: w=20, left=0, right=3, offset=2 gives horizontal lines on columns 2 to 16,
        // stopping before the right band at 17.
        int hStart = left + offset;
        int hEnd = w - 1 - right;
        for (int i = 0; i < width; i++) {
            int color = colors[i];
            // Rows above offset stay empty, which moves the side bands down.
            for (int row = offset; row < h; row++) {
                // Columns count outward: i=0 is column left-1, next to the content.
                if (left > 0) {
                    set(data, w, h, left - 1 - i, row, color);
                }
                if (right > 0) {
                    set(data, w, h, w - right + i, row, color);
                }
            }
            for (int col = hStart; col <= hEnd; col++) {
                if (top > 0) {
                    set(data, w, h, col, top - 1 - i, color);
                }
                if (bottom > 0) {
                    set(data, w, h, col, h - bottom + i, color);
                }
            }
        }
        return data;
    }

    private static void set(int[] data, int w, int h, int col, int row, int color) {
        // This guards insets that are wider than the box itself.
        if (col >= 0 && col < w && row >= 0 && row < h) {
            data[row * w + col] = color;
        }
    }
}
