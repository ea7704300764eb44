package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the box with one opaque colour.
 */
public class SolidPaint extends Component {

    private ResolvedInt colorValue;
    private int color;

    /**
     * The value is resolved on every paint, so a mapped colour follows the current screen.
     */
    public SolidPaint(ResolvedInt color) {
        this.colorValue = color;
    }

    public SolidPaint(int color) {
        this.color = color;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        // colorValue is used when set; the int constructor leaves it null. setColor ignores the
        // alpha byte.
        g.setColor(colorValue != null ? colorValue.resolveValue() : color);
        g.fillRect(x, y, width, height);
    }
}
