package unnamed;

/**
 * Lists the stored cinemas for the session's categories and opens the selected one.
 */
public class ItemListScreen extends AppForm {

	private Displayable2 parent;
	private Session session;
	private ContactInfo[] items;

	public ItemListScreen(Displayable2 parent, Session session) {
		super(session.getTitle(), 3);
		this.parent = parent;
		// Assumes at least one record matches; loadRecords returns null when none do.
		items = CinemaRecordStore.loadRecords(session.getCategories());
		this.session = session;
		layoutItems();
		setListener((ActionListener) this);
		showScreen(this);
	}

	public void layoutItems() {
		for (int i = 0; i < items.length; i++)
			addItem(items[i].getTitle(), null, StyleRegistry.listItemStyle);
		addCommand(CommandRegistry.backCommand);
		setDefaultCommand(CommandRegistry.selectCommand);
	}

	public void execute(MenuCommand command, Displayable2 displayable) {
		if (command == CommandRegistry.selectCommand) {
			ContactInfo item = items[getSelectedIndex()];
			showScreen(new RecordListScreen(this, item.getTitle(), session, item));
		} else {
			showScreen(parent);
		}
	}

}
