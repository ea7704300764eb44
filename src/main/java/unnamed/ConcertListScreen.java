/*
 * Screen listing concerts: it fills its list from local storage and, on request, fetches the whole
 * list or one concert's details from a server. sendRequest hands an encoded packet to
 * ServerRequest with this screen as receiver. The reply arrives in processResponse, which decodes
 * it with the same ReservationCodec and either rebuilds the list or opens a DetailScreen. The
 * concerts array follows the row order, so the selected index picks the concert.
 */
package unnamed;

import java.io.IOException;

public class ConcertListScreen extends BaseScreen {
    private Displayable2 previous;
    private ReservationCodec concertLoader;
    private ResultItem[] concerts = null;

    public ConcertListScreen(Displayable2 prev, String label) {
        super(label, 3);

        previous = prev;

        reload();

        setListener(this);
        showScreen(this);
    }

    public void reload() {
        StringBuffer text = new StringBuffer();

        text.append(LocalizedMessages.get("header.concerts"));

        text.append("\n");

        text.append(AppState.lastUpdateText(6));

        setHeader(text.toString());

        // Storage is read only when no list is held, so after a server reply the parsed list is
        // shown instead.
        if (concerts == null) {
            concerts = ConcertStorage.loadConcerts();
        }

        for (int i = 0; concerts != null && i < concerts.length; i++) {
            addItem(concerts[i].getText(), null, StyleRegistry.listItemStyle);
        }

        setDefaultCommand(CommandRegistry.moreInfoCommand);
        addCommand(CommandRegistry.concertsListCommand);
        addCommand(CommandRegistry.backCommand);
    }

    public void execute(MenuCommand cmd, Displayable2 d) {
        if (cmd == CommandRegistry.backCommand) {
            showScreen(previous);
        } else if (cmd == CommandRegistry.concertsListCommand) {
            sendRequest(true);
        } else if (cmd == CommandRegistry.moreInfoCommand) {
            // Finished concerts open their details from the stored record; others ask the server
            // first.
            if (concerts[getSelectedIndex()].isFinished()) {
                showScreen(new DetailScreen(this, LocalizedMessages.get("header.aboutConcert"), concerts[getSelectedIndex()]));
            } else {
                sendRequest(false);
            }
        }
    }

    private void sendRequest(boolean wholeList) {
        // The codec is created on first use and kept for parsing the reply.
        if (concertLoader == null) {
            concertLoader = new ReservationCodec();
        }

        Packet req = null;

        if (wholeList) {
            req = concertLoader.buildListRequest();
        } else {
            try {
                req = concertLoader.buildRecordRequest(concerts[getSelectedIndex()]);
            } catch (IOException e) {
                // If the detail request cannot be built, nothing is sent.
                return;
            }
        }

        new ServerRequest(req.toBytes(), this, req.getType());
    }

    public String processResponse(Packet response) {
        if (response.getCode() == 3) {
            if (response.isSuccess()) {
                concerts = concertLoader.parseRecords(response.getPayload());

                // Rows are removed before reload appends them again, so a refresh does not
                // duplicate the list.
                deleteAll();
                reload();
                showScreen(this);
            } else if (response.getStatus() == 43) {
                showAlert(null, LocalizedMessages.get("info.43"), this);
            }
        } else if (response.getCode() == 4) {
            if (response.isSuccess()) {
                ResultItem item = concertLoader.parseRecord(response.getPayload());

                showScreen(new DetailScreen(this, LocalizedMessages.get("header.aboutConcert"), item));
            } else if (response.getStatus() == 43) {
                showAlert(null, LocalizedMessages.get("info.43"), this);
            }
        }

        return null;
    }  
}
