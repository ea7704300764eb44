package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Underline: a line of the given width along the bottom of the box. Only the bottom inset is set.
 */
public class Stroke extends InsetRegion {

    private int color;

    public Stroke(int color, int width) {
        super(0, width, 0, 0);
        this.color = color;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        int yb = y + height - 1;
        // bottom is the width given to the constructor. The lines go upward from the last row,
        // inside the box.
        for (int i = 0; i < bottom; i++) {
            g.drawLine(x, yb - i, x + width - 1, yb - i);
        }
    }
}
