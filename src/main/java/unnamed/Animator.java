package unnamed;

/**
 * Per-frame update context: collects the dirty rectangles that a page and its items report during
 * one pass of UpdateThread, as their union.
 */
public class Animator {
    private int left, top, right, bottom;
    private boolean pending;

    public void addRegion(int x, int y, int width, int height) {
        // The first region of a pass replaces the old bounds outright, since reset clears only the
        // flag.
        if (!pending) {
            left = x;
            top = y;
            right = x + width;
            bottom = y + height;
            pending = true;
            return;
        }
        left = Math.min(left, x);
        top = Math.min(top, y);
        right = Math.max(right, x + width);
        bottom = Math.max(bottom, y + height);
    }

    public boolean hasPending() {
        return pending;
    }

    public int getX() {
        return left;
    }

    public int getY() {
        return top;
    }

    public int getWidth() {
        // Width of the union: regions (0,0,10,10) and (20,5,5,5) give x 0 and width 25.
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public void reset() {
        pending = false;
    }
}
