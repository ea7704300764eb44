package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the box with an ARGB colour, blended over what is already drawn. An alpha of 0 or 255
 * gives a plain opaque fill.
 */
public class ColorFill extends Component {

    private int argb;
    /** One row of the fill colour, rebuilt only when a wider box is painted. */
    private int[] row;

    public ColorFill(int argb) {
        this.argb = argb;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int alpha = argb >>> 24;
        if (alpha == 0 || alpha == 255) {
            g.setColor(argb & 0xFFFFFF);
            g.fillRect(x, y, width, height);
            return;
        }
        int[] data = row;
        if (data == null || data.length < width) {
            data = new int[width];
            for (int i = 0; i < width; i++) {
                data[i] = argb;
            }
            row = data;
        }
        for (int j = 0; j < height; j++) {
            g.drawRGB(data, 0, width, x, y + j, width, 1, true);
        }
    }
}
