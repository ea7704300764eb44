/*
 * Asks for a mobile number, checks it, and sends an informational text message to that number by
 * SMS while a wait dialog is showing. Building the form in the constructor also displays it. The
 * send command validates the input and starts the sender, whose callbacks show a success or error
 * alert that returns to the parent screen.
 */
package unnamed;

public class MobileInputForm extends AppForm implements Listener {
    private Displayable2 parent;
    /**
     * Numeric input, at most 11 digits, prefilled with the required 09 prefix.
     */
    private TextField mobileField = new TextField(LocalizedMessages.get("label.mobile"),
            "09", 11, javax.microedition.lcdui.TextField.NUMERIC);


    public MobileInputForm(Displayable2 parent, String title) {
        super(title);
        this.parent = parent;
        this.buildForm();
    }

    private void buildForm() {

        this.appendItem(this.mobileField);

        this.addText(LocalizedMessages.get("label.proposeContent") + "\n" + LocalizedMessages.formatOne("message.info", "www.content-portal.example"), StyleRegistry.textStyle);

        this.addCommand(CommandRegistry.backCommand);
        this.addCommand(CommandRegistry.sendCommand);
        this.setListener(this);
        this.showScreen(this);
    }

    public String validateInput(MenuCommand command) {


        String error = null;

        // Checks run in order: empty, shorter than 11, then a prefix other than 09. Example:
        // 08123456789 has 11 digits, fails the prefix test, and the field is reset to 09.
        if (this.mobileField.getText().length() == 0) {
            error = LocalizedMessages.formatOne("error.isRequired", LocalizedMessages.get("param.mobile"));
        } else if (this.mobileField.getText().length() < 11) {
            error = LocalizedMessages.formatOne("error.invalid", LocalizedMessages.get("param.mobile"));
        } else {
            if (this.mobileField.getText().length() < 11 || !this.mobileField.getText().substring(0, 2).equals("09")) {
                error = LocalizedMessages.formatOne("error.invalid", LocalizedMessages.get("param.mobile"));
                this.mobileField.setText("09");
            }

        }

        return error;
    }

    public void execute(MenuCommand command, Displayable2 source) {
        if (command == CommandRegistry.backCommand) {

            this.showScreen(this.parent);
        } else if (command == CommandRegistry.sendCommand) {
            this.submit();
        } else {
            this.showScreen(this.parent);
        }
    }
    public void submit() {
        String error = this.validateInput(CommandRegistry.sendCommand);
        if (error != null) {
            // The form itself is passed as the screen to return to, so the user can correct the
            // number.
            this.showError(null, error, this);
            return;
        }
        String content = LocalizedMessages.formatOne("message.info", "www.content-portal.example");
        this.showScreen(new WaitDialog((byte) 0, this,300));
        SmsSender sender = new SmsSender(this.mobileField.getText(), content, this);
        sender.send();
    }

    public String getHint(Packet packet) {
        return null;

    }
    public void onSent() {
        this.showSuccess(null, LocalizedMessages.get("alert.successSent"), parent);


    }

    public void onTimeout() {

    }

    public void onSendFailed() {
        this.showError(null, LocalizedMessages.get("alert.failedInSent"), parent);


    }
}
