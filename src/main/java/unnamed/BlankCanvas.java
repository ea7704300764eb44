/*
 * Canvas subclass whose paint method draws nothing when called.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class BlankCanvas extends Canvas {
    protected void paint(final Graphics graphics) {
    }
}
