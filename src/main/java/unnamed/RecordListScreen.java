package unnamed;

import java.io.IOException;

public class RecordListScreen extends BaseScreen {

    private Displayable2 navigator;
    private ContactInfo account;
    private MessageCodec client;
    private Session query;

    public RecordListScreen(Displayable2 navigator, String title, Session query, ContactInfo account) {
        super(title, StyleRegistry.screenStyle);
        this.navigator = navigator;
        this.account = account;
        this.query = query;
        this.init();
    }

    private void init() {
        this.setLabel(this.account.toDisplayText(), StyleRegistry.labelStyle);
        this.addCommand(CommandRegistry.backCommand);
        this.addCommand(CommandRegistry.seanceInfoCommand);
        this.setListener(this);
    }

    public String getItemLabel(MenuCommand command) {
        return null;
    }

    /**
     * Any command other than the two known ones returns to the navigator like back.
     */
    public void execute(MenuCommand command, Displayable2 screen) {
        if (command == CommandRegistry.backCommand) {
            this.showScreen(this.navigator);
        } else if (command == CommandRegistry.seanceInfoCommand) {
            this.openCachedResult();
        } else {
            this.showScreen(this.navigator);
        }
    }

    private void openCachedResult() {
        // A stored schedule is shown directly; the network is used only when nothing is cached.
        ShowtimeInfo showtime = ScheduleStore.loadSchedule(this.query.getCode(), this.account.getCategory());

        if (showtime == null) {
            this.fetchRecords();
        } else {
            this.showScreen(new DetailScreen(this, null, this.query.getTitle(), this.account.getTitle(), showtime));
        }
    }

    private void fetchRecords() {
        try {
            this.client = new MessageCodec();
            Packet packet = this.client.buildHeader(this.query.getCode(), this.account.getCategory());
            // The request takes this screen as its callback; the reply arrives in processResponse.
            new ServerRequest(packet.toBytes(), this, packet.getType());
        } catch (IOException e) {
        }
    }

    public String processResponse(Packet packet) {
        String status = null;

        // Only code 2 replies are handled; status 43 shows a localized message and other failures
        // are ignored.
        if (packet.getCode() == 2) {
            if (packet.isSuccess()) {
                ShowtimeInfo showtime = this.client.parseLongs(packet.getPayload());
                this.showScreen(new DetailScreen(this, null, this.query.getTitle(), this.account.getTitle(), showtime));
            } else if (packet.getStatus() == 43) {
                this.showAlert(null, LocalizedMessages.get("info." + packet.getStatus()), this);
            }
        }

        // Always returns null.
        return status;
    }
}
