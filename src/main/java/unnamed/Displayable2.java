package unnamed;

/**
 * A screen that Display2 can make current; the toolkit's counterpart of lcdui Displayable.
 */
public interface Displayable2 {
}
