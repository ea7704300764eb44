package unnamed;

import javax.microedition.lcdui.Graphics;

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

    public Shadow(int colorNear, int colorFar, int width, int offset, int orientation) {
        this.width = width;
        this.offset = offset;
        this.colors = ColorGradients.interpolate(colorNear, colorFar, width);
        boolean all = orientation == 4;
        boolean onLeft = all || orientation == 2 || orientation == 3;
        boolean onTop = all || orientation == 1 || orientation == 3;
        this.left = onLeft ? width : 0;
        this.right = (all || !onLeft) ? width : 0;
        this.top = onTop ? width : 0;
        this.bottom = (all || !onTop) ? width : 0;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        int xEnd = x + w - 1;
        int yEnd = y + h - 1;
        // Vertical bands take the full height; horizontal bands stop at the vertical ones, so no
        // pixel is blended twice.
        int hStart = x + left + offset;
        int hEnd = xEnd - right;
        int vStart = y + offset;
        for (int i = 0; i < width; i++) {
            int color = colors[i];
            if (left > 0 && vStart <= yEnd) {
                int cx = x + left - 1 - i;
                ColorGradients.drawLine(color, cx, vStart, cx, yEnd, g);
            }
            if (right > 0 && vStart <= yEnd) {
                int cx = xEnd - right + 1 + i;
                ColorGradients.drawLine(color, cx, vStart, cx, yEnd, g);
            }
            if (hStart <= hEnd) {
                if (top > 0) {
                    int cy = y + top - 1 - i;
                    ColorGradients.drawLine(color, hStart, cy, hEnd, cy, g);
                }
                if (bottom > 0) {
                    int cy = yEnd - bottom + 1 + i;
                    ColorGradients.drawLine(color, hStart, cy, hEnd, cy, g);
                }
            }
        }
    }
}
