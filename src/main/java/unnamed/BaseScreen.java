package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

/**
 * A generic form that handles commands and server responses and shows an
 * error message when handling them fails.<br>
 *
 */
public abstract class BaseScreen extends AppForm implements ValueListener {

    /**
     * Creates a new <code>BaseScreen</code> with the given title and display
     * attributes.
     * 
     */
    public BaseScreen(String title, int attributes) {
        super(title, attributes);
    }

    public BaseScreen(String title, Attributes extras) {
        this(title, 3, extras);
    }

    public BaseScreen(String title, int attributes, Attributes extras) {
        super(title, attributes, extras);
        Counters.reset();
    }

    /**
     * Performs the necessary actions when a {@link MenuCommand} was selected on the form.
     *
     * @param command
     *                the command invoked.
     * @param source
     *                the screen on which the command was invoked.
     */
    public void onAction(MenuCommand command, Displayable2 source) {
        // Any exception from a command is caught. Its message is kept in errorMessage, and an
        // error leads the user to a new main menu.
        Counters.reset();
        try {
            execute(command, source);
        } catch (Exception ex) {
            this.errorMessage = ex.getMessage();
            showError(null, LocalizedMessages
                    .get("error.unknown"), HonarNamaMIDlet.getInstance()
                    .getNewMainMenu());
        }
    }

    /**
     * Passes a server response to {@link #processResponse(Packet)}.
     *
     * @param response
     *                the received response.
     */
    public void onResponse(Packet response) {
        try {
            // A failure while processing a response is handled the same way as a command failure.
            processResponse(response);
        } catch (Exception ex) {
            this.errorMessage = ex.getMessage();
            showError(null, LocalizedMessages
                    .get("error.unknown"), HonarNamaMIDlet.getInstance()
                    .getNewMainMenu());
        }
    }

    /**
     * Shows the error message for the given key on this screen.
     *
     * @param code
     *                the key of the error message.
     */
    public void onError(String code) {
        // The code is used as a key for the error text, not shown as it is.
        showError(null, LocalizedMessages.getError(code), this);
    }

    /**
     * Processes a response received from the server.
     *
     * @param response
     *                contains response data.
     */
    public abstract String processResponse(Packet response);
}
