package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;

/**
 * One request to the content server and its reply. The constructor opens the reply port, shows
 * the wait dialog and sends the request to the server's number (the MIDlet attribute
 * Server-Number); once sent, SmsReceiver takes messages until the reply, its idle timeout or a
 * cancel, and the reply goes to the screen's processResponse.
 */
public class ServerRequest implements Listener, ActionListener, ValueListener, Runnable {
    private final ValueListener callback;
    private final byte type;
    private MessageConnection connection;
    private SmsReceiver receiver;
    private WaitDialog dialog;
    private boolean cancelled;

    public ServerRequest(byte[] request, ValueListener callback, byte type) {
        this.callback = callback;
        this.type = type;
        try {
            // If this fails, only the callback hears of it: no dialog is shown and nothing is
            // sent.
            this.connection = (MessageConnection) Connector.open("sms://:59103");
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        this.receiver = new SmsReceiver(type, this, this, this.connection);
        this.dialog = new WaitDialog((byte) 0, this);
        HonarNamaMIDlet.getInstance().show(this.dialog);
        String server = HonarNamaMIDlet.getInstance().getAppProperty("Server-Number");
        // The outcome of the send comes back through onSent or onSendFailed.
        new SmsSender(server, null, request, this).send();
    }

    public void onSent() {
        // The countdown starts only once the request is sent, so the timeout measures the wait for
        // the reply.
        this.dialog.startCountdown();
        this.receiver.start(this.type, this, this);
        new Thread(this).start();
    }

    /**
     * Each run of the receiver takes one message; it stops expecting this type once the reply
     * or an error has been handled.
     */
    public void run() {
        // expectedType is static and shared by all requests. The loop ends as soon as it no longer
        // equals this request's type.
        while (SmsReceiver.expectedType == this.type) {
            this.receiver.run();
        }
        this.close();
    }

    public void onSendFailed() {
        this.close();
        // close runs first, so the timer and port are released before the callback hears of the
        // failure.
        this.onError(null);
    }

    /**
     * Closing the connection ends the waiting receive, which reports the error.
     */
    public void onTimeout() {
        this.close();
    }

    /**
     * Cancel: the receiver stops, and what it still reports is dropped.
     */
    public void onAction(MenuCommand command, Displayable2 source) {
        // This is set before close, so errors that the closing causes in the receiver are dropped
        // by onResponse and onError.
        this.cancelled = true;
        SmsReceiver.reset();
        this.close();
        HonarNamaMIDlet.getInstance().show((Displayable2) this.callback);
    }

    public void onResponse(Packet packet) {
        if (!this.cancelled) {
            this.callback.onResponse(packet);
        }
    }

    public void onError(String code) {
        if (!this.cancelled) {
            this.callback.onError(code);
        }
    }

    private void close() {
        // This is null when no countdown was started. close can run more than once per request.
        Timer timer = WaitDialog.getTimer(this.dialog);
        if (timer != null) {
            timer.cancel();
        }
        try {
            this.connection.close();
        } catch (IOException e) {
        }
    }
}
