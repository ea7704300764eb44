package unnamed;

/**
 * Rectangular border of the same width on all four sides.
 */
public class UniformLineBorder extends LineBorder {

    public UniformLineBorder(int color, int width) {
        // One width is passed for every side, so the order of LineBorder's side arguments does not
        // matter.
        super(color, width, width, width, width);
    }
}
