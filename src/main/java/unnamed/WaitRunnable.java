package unnamed;

/**
 * Ends a timed WaitDialog: after the timeout in milliseconds, if the dialog is still shown, its
 * cancel command goes to the dialog's listener.
 */
public class WaitRunnable implements Runnable {
    private final WaitDialog dialog;
    private final int timeout;

    public WaitRunnable(WaitDialog dialog, int timeout) {
        this.dialog = dialog;
        this.timeout = timeout;
    }

    public void run() {
        try {
            // An interrupt ends the wait early. The check below still runs.
            Thread.sleep(this.timeout);
        } catch (InterruptedException e) {
        }
        // A dialog already closed or replaced gets no cancel.
        if (Display2.getDisplay().getCurrent() == this.dialog) {
            this.dialog.invokeCommand(CommandRegistry.cancelCommand);
        }
    }
}
