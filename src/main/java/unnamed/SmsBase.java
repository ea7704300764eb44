package unnamed;

/**
 * An SMS to send on its own thread; run does the sending and tells the listener the outcome.
 */
public abstract class SmsBase implements Runnable {
    protected String address;
    protected String text;
    protected byte[] binaryPayload;
    protected Listener listener;

    public SmsBase(String address, String text, byte[] binaryPayload, Listener listener) {
        this.address = address;
        this.text = text;
        this.binaryPayload = binaryPayload;
        this.listener = listener;
    }

    public SmsBase(String address, String text, Listener listener) {
        this(address, text, null, listener);
    }

    public void send() {
        // Each call starts a fresh thread, so a second call sends again. The caller does not wait
        // for the outcome.
        new Thread(this).start();
    }
}
