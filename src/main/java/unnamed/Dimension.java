package unnamed;

/**
 * The name the style definitions use for a length; it is a CssLength in every other respect.
 */
public class Dimension extends CssLength {

    /**
     * Both arguments pass to CssLength unchanged; this name adds no behaviour.
     */
    public Dimension(int value, boolean percent) {
        super(value, percent);
    }
}
