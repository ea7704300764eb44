/*
 * A button whose label is a single space and whose toggle handler does nothing.
 */
package unnamed;

public class BlankSeparatorItem extends Button {

    public BlankSeparatorItem(Container parent, String contextMsg, Attributes theme) {
        super(parent, contextMsg, " ", theme);
    }

    protected void onToggle(boolean pushed) {
    }
}
