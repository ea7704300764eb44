package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.io.IOException;

/**
 * Lists theaters loaded from RecordStorage, with commands for details, refreshing from the server,
 * going back and showing the log. Requests are built by RecordService and sent through
 * ServerRequest with this screen as the callback. processResponse takes code 5 as a new list and
 * rebuilds the screen, and code 6 as one theater's record and opens its details. A theater with
 * empty data sends a detail request instead of opening.
 */
public class TheaterListScreen extends BaseScreen {

	private Displayable2 previousScreen = null;
	private DataRecord[] theaters;
	private RecordService codec;

	public TheaterListScreen(Displayable2 previousScreen, String title) {
		super(title, 3);
		this.previousScreen = previousScreen;
		loadTheaters();
	}

	/**
	 * Rebuilds the header, items and commands from scratch. Storage is read only while theaters is
	 * null, so a list parsed from a response is kept.
	 */
	private void loadTheaters() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(LocalizedMessages.get("header.theaters"));
		buffer.append("\n");
		buffer.append(AppState.lastUpdateText(7));
		setHeader(buffer.toString());
		deleteAll();
		if (theaters == null) {
			theaters = RecordStorage.loadRecords();
		}
		for (int i = 0; theaters != null && i < theaters.length; i++) {
			addItem(theaters[i].getTitle(), null, StyleRegistry.listItemStyle);
		}
		setDefaultCommand(CommandRegistry.moreInfoCommand);
		addCommand(CommandRegistry.updateTheatersListCommand);
		addCommand(CommandRegistry.backCommand);
		addCommand(CommandRegistry.showLogCommand);
		setListener(this);
	}

	public void execute(MenuCommand cmd, Displayable2 disp) {
		if (cmd == CommandRegistry.moreInfoCommand) {
			// The selected index is used directly in theaters, so item order must match the array.
			showTheaterInfo(theaters[getSelectedIndex()]);
		} else if (cmd == CommandRegistry.updateTheatersListCommand) {
			sendRequest(false);
		} else if (cmd == CommandRegistry.backCommand) {
			showScreen(previousScreen);
		} else if (cmd == CommandRegistry.showLogCommand) {
			HonarNamaMIDlet.showLog(this);
		} else {
			// Any other command just redisplays this screen.
			showScreen(this);
		}
	}

	private void showTheaterInfo(DataRecord theater) {
		try {
			if ((theater.getData() == null) || (theater.getData().length() == 0)) {
				sendRequest(true);
			} else {
				showScreen(new DetailScreen(this, LocalizedMessages.get("header.theaterInfo"), theater));
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	private void sendRequest(boolean detail) {
		if (codec == null) {
			codec = new RecordService();
		}
		Packet request = null;
		// false asks for the whole list via a list request; true asks for the currently selected
		// theater's record.
		if (!detail) {
			request = codec.buildListRequest();
		} else {
			try {
				request = codec.buildRecordRequest(theaters[getSelectedIndex()]);
			} catch (IOException e) {
				return;
			}
		}
		// The request type, which is the packet's rolling id, is passed along with the encoded
		// bytes.
		new ServerRequest(request.toBytes(), this, request.getType());
	}

	public String processResponse(Packet response) {
		// Only codes 5 and 6 are handled. The codec used here is the one sendRequest created. A
		// failure shows a message only for status 43.
		if (response.getCode() == 5) {
			if (response.isSuccess()) {
				theaters = codec.parseRecords(response.getPayload());
				loadTheaters();
				HonarNamaMIDlet.showSuccess(null, LocalizedMessages.get("message.theaterListUpdate"), this);
			} else {
				if (response.getStatus() == 43) {
					showAlert(null, LocalizedMessages.get("info.43"), this);
				}
			}
		} else if (response.getCode() == 6) {
			if (response.isSuccess()) {
				showTheaterInfo(codec.applyNames(response.getPayload()));
			} else {
				if (response.getStatus() == 43) {
					showAlert(null, LocalizedMessages.get("info.43"), this);
				}
			}
		}
		return null;
	}

}
