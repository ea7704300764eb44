/*
 * A screen whose paint method draws nothing at all.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class BlankDrawable extends ScreenBase {
    public void paint(Graphics g) {
    }
}
