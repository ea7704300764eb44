package unnamed;

/**
 * Receives a server reply, or the error code of a request that failed.
 */
public interface ValueListener {

    public void onError(String code);

    public void onResponse(Packet response);
}
