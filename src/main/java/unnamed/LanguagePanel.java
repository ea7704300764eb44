package unnamed;

public class LanguagePanel extends Button {

    public LanguagePanel(Container parent, String label, Attributes attrs) {
        super(parent, label, "lang", attrs);
    }

    /**
     * The longPress argument is not used; the owner page always relays itself out.
     */
    protected void onToggle(boolean longPress) {
        Page owner = getOwner();
        owner.refreshLayout();
    }

}
