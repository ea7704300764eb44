/*
 * Reserves width pixels on each side and draws that many one-pixel outlines, each one pixel
 * further in. Width 3 on a 50x20 box draws rectangles of 49x19, 47x17 and 45x15.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Plain rectangle outline, drawn as width nested rectangles.
 */
public class PlainBorder extends InsetRegion {

    private int color;
    private int width;

    public PlainBorder(int color, int width) {
        super(width, width, width, width);
        this.color = color;
        this.width = width;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        g.setColor(color);
        for (int i = 0; i < width; i++) {
            g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
        }
    }
}
