package unnamed;

/**
 * A plain group of items, such as a page's content.
 */
public class ItemGroup extends ItemContainer {

    public ItemGroup(boolean focusable, Attributes style) {
        // Passes null and -1 to ItemContainer as they are; a group needs only focusability and a
        // style.
        super(null, focusable, style, -1);
    }

    public void add(FocusTarget item) {
        this.addItem(item);
    }

    public FocusTarget getParent() {
        return this.parent;
    }
}
