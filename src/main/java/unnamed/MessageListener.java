/*
 * Callback contract through which a Page is handed to an implementer.
 */
package unnamed;

public interface MessageListener {

    void onMessage(Page page);
}
