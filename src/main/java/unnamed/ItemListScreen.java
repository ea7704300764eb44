/*
 * Screen listing the titles of stored contacts in the session's categories. Selecting an entry
 * opens a RecordListScreen for it. Any other command returns to the parent screen.
 */
package unnamed;

public class ItemListScreen extends AppForm {

	private Displayable2 parent;
	private Session session;
	private ContactInfo[] items;

	public ItemListScreen(Displayable2 parent, Session session) {
		super(session.getTitle(), 3);
		this.parent = parent;
		// loadRecords returns null when no record matches; the list is then empty.
		items = CinemaRecordStore.loadRecords(session.getCategories());
		this.session = session;
		layoutItems();
		setListener(this);
		showScreen(this);
	}

	public void layoutItems() {
		for (int i = 0; items != null && i < items.length; i++)
			addItem(items[i].getTitle(), null, StyleRegistry.listItemStyle);
		addCommand(CommandRegistry.backCommand);
		setDefaultCommand(CommandRegistry.selectCommand);
	}

	public void execute(MenuCommand command, Displayable2 displayable) {
		if (command == CommandRegistry.selectCommand) {
			// The selected index lines up with items because layoutItems added the titles in array
			// order.
			ContactInfo item = items[getSelectedIndex()];
			showScreen(new RecordListScreen(this, item.getTitle(), session, item));
		} else {
			showScreen(parent);
		}
	}

}
