package unnamed;

/**
 * The screen-change effect a screen style names (key 62).
 */
public class ScreenTransition {
}
