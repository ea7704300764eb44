/*
 * Sends every menu action to the page's dispatchCommand and ignores the displayable.
 */
package unnamed;

class EventForwarder implements ActionListener {
    private final Page page;

    EventForwarder(Page page) {
        this.page = page;
    }

    public void onAction(MenuCommand cmd, Displayable2 display) {
        page.dispatchCommand(cmd);
    }
}
