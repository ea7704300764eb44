package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Fills the box with an ARGB colour, blended over what is already drawn. An alpha of 0 or 255
 * gives a plain opaque fill.
 */
public class ColorFill extends Component {

    private int argb;
    /**
     * The fill as an image with alpha, kept for the last box size. It is drawn with drawImage
     * rather than drawRGB: drawImage blends on every MIDP implementation, while MicroEmulator's
     * drawRGB overwrites the pixels with the opaque colour.
     */
    private Image fill;
    private int fillWidth;
    private int fillHeight;

    public ColorFill(int argb) {
        this.argb = argb;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        // An empty box draws nothing; createRGBImage would also reject a zero size.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Unsigned shift, so an alpha of 128 or more stays positive.
        int alpha = argb >>> 24;
        if (alpha == 0 || alpha == 255) {
            g.setColor(argb & 0xFFFFFF);
            g.fillRect(x, y, width, height);
            return;
        }
        // The image is rebuilt whenever the box size changes, so a painter shared by boxes of
        // different sizes rebuilds on each switch.
        if (fill == null || fillWidth != width || fillHeight != height) {
            int[] data = new int[width * height];
            for (int i = 0; i < data.length; i++) {
                data[i] = argb;
            }
            fill = Image.createRGBImage(data, width, height, true);
            fillWidth = width;
            fillHeight = height;
        }
        g.drawImage(fill, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
