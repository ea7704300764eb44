/*
 * Lets a screen be handed a FocusTarget through attachTo.
 */
package unnamed;

public interface Focusable {

    void attachTo(FocusTarget editedItem);

}
