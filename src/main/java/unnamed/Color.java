package unnamed;

/**
 * The name the style definitions use for a colour value; it is a ResolvedInt in every other
 * respect.
 */
public class Color extends ResolvedInt {

    /**
     * Both arguments pass to ResolvedInt unchanged; this name adds no behaviour.
     */
    public Color(int value, boolean mapped) {
        super(value, mapped);
    }
}
