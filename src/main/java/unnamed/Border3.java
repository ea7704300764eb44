package unnamed;

/**
 * Rectangular border of the same width on all four sides.
 */
public class Border3 extends LineBorder {

    public Border3(int color, int width) {
        super(color, width, width, width, width);
    }
}
