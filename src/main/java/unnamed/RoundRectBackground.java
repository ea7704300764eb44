/*
 * Fills the whole given box in one colour with rounded corners; arcWidth and arcHeight are the
 * full arc sizes passed to Graphics.fillRoundRect.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the box as a rectangle with rounded corners.
 */
public class RoundRectBackground extends Component {

    private int color;
    private int arcWidth;
    private int arcHeight;

    public RoundRectBackground(int color, int arcWidth, int arcHeight) {
        this.color = color;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }
}
