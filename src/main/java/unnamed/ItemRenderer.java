package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The view that a style names under key 39: it lays out, animates and paints the item it is
 * attached to.
 */
public abstract class ItemRenderer {
    public int size;
    public int cellSize;
    public FocusTarget owner;

    protected void applyStyle(Attributes style) {
    }

    protected void applyStyle(Attributes style, boolean force) {
    }

    /**
     * By default every item and style is taken; a subclass may refuse some.
     */
    protected boolean accepts(FocusTarget target, Attributes style) {
        return true;
    }

    protected void layout(FocusTarget target, int firstLineWidth, int availWidth, int availHeight) {
    }

    protected void paintContent(FocusTarget target, int x, int y, int width, int height, Graphics g) {
    }

    public void updateContent(long time, Animator animator) {
    }

    /**
     * Invalidates the owner's whole area in its own coordinates, from 0,0. A null owner asks for
     * nothing.
     */
    protected void requestRepaint(FocusTarget owner, Animator animator) {
        if (owner != null) {
            owner.invalidate(animator, 0, 0, owner.width, owner.height);
        }
    }
}
