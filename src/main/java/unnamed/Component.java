package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Background painter of a style (Attributes.background). One instance may be shared by several
 * styles, so a painter keeps no state that belongs to a single item.
 */
public abstract class Component {

    /**
     * Fills the box x, y, width, height.
     */
    public abstract void paint(int x, int y, int width, int height, Graphics g);

    /**
     * Called when the styles are cleared (Attributes.invalidateBackground). Painters that cache
     * something drop it here; the default keeps nothing, so it does nothing.
     */
    public void invalidate() {
    }
}
