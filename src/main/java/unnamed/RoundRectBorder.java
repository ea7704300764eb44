package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Rounded rectangle border, drawn as width nested outlines. The alpha byte of the colour is
 * ignored.
 */
public class RoundRectBorder extends InsetRegion {

    private int color;
    private int width;
    private int arcWidth;
    private int arcHeight;

    public RoundRectBorder(int argb, int width, int arcWidth, int arcHeight) {
        super(width, width, width, width);
        // Only the low 24 bits are kept, the 0xRRGGBB value setColor uses.
        this.color = argb & 0xFFFFFF;
        this.width = width;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        g.setColor(color);
        for (int i = 0; i < width; i++) {
            // Each outline moves in one pixel per side. The -1 is there because drawRoundRect
            // covers width+1 pixels: w=10, i=1 spans x+1 to x+8.
            g.drawRoundRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, arcWidth, arcHeight);
        }
    }
}
