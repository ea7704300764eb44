package unnamed;

/**
 * Outcome of sending an SMS and of waiting for a reply.
 */
public interface Listener {

    void onSent();

    void onSendFailed();

    /**
     * The wait for a reply ended without one arriving.
     */
    void onTimeout();
}
