/*
 * Screen for one contact entry of a session that shows that session's showtimes on request. The
 * info command first looks in ScheduleStore using the session code and the contact's category. On
 * a miss it sends a request with this screen as the callback. processResponse then parses the
 * reply with the same MessageCodec and opens a DetailScreen.
 */
package unnamed;

import java.io.IOException;

public class RecordListScreen extends BaseScreen {

    private Displayable2 previousScreen;
    private ContactInfo cinema;
    /**
     * Set by requestShowtimes; processResponse relies on it, so a reply must come after a request.
     */
    private MessageCodec client;
    private Session movie;

    public RecordListScreen(Displayable2 previousScreen, String title, Session movie, ContactInfo cinema) {
        super(title, StyleRegistry.screenStyle);
        this.previousScreen = previousScreen;
        this.cinema = cinema;
        this.movie = movie;
        this.init();
    }

    private void init() {
        this.setLabel(this.cinema.toDisplayText(), StyleRegistry.labelStyle);
        this.addCommand(CommandRegistry.backCommand);
        this.addCommand(CommandRegistry.seanceInfoCommand);
        this.setListener(this);
    }

    public String getItemLabel(MenuCommand command) {
        return null;
    }

    /**
     * Any command other than the two known ones returns to the previous screen like back.
     */
    public void execute(MenuCommand command, Displayable2 screen) {
        if (command == CommandRegistry.backCommand) {
            this.showScreen(this.previousScreen);
        } else if (command == CommandRegistry.seanceInfoCommand) {
            this.showShowtimes();
        } else {
            this.showScreen(this.previousScreen);
        }
    }

    private void showShowtimes() {
        ShowtimeInfo showtime = ScheduleStore.loadSchedule(this.movie.getCode(), this.cinema.getCategory());

        if (showtime == null) {
            this.requestShowtimes();
        } else {
            this.showScreen(new DetailScreen(this, null, this.movie.getTitle(), this.cinema.getTitle(), showtime));
        }
    }

    private void requestShowtimes() {
        // An IOException while building the request is caught, and nothing is sent or shown.
        try {
            this.client = new MessageCodec();
            Packet packet = this.client.buildShowtimesRequest(this.movie.getCode(), this.cinema.getCategory());
            // The request takes this screen as its callback; the reply arrives in processResponse.
            new ServerRequest(packet.toBytes(), this, packet.getType());
        } catch (IOException e) {
        }
    }

    public String processResponse(Packet packet) {
        // Only packets with code 2 are handled. A failed reply with status 43 shows the localized
        // "info.43" text, and every other reply is ignored. The method always returns null.
        if (packet.getCode() == 2) {
            if (packet.isSuccess()) {
                ShowtimeInfo showtime = this.client.parseShowtimes(packet.getPayload());
                this.showScreen(new DetailScreen(this, null, this.movie.getTitle(), this.cinema.getTitle(), showtime));
            } else if (packet.getStatus() == 43) {
                this.showAlert(null, LocalizedMessages.get("info." + packet.getStatus()), this);
            }
        }

        return null;
    }
}
