package unnamed;

/**
 * An interface that must be implemented by classes that want to listen to
 * {@link MenuCommand} events.
 *
 */
public interface CommandHandler {

    /**
     * Called when a command is selected.
     *
     * @param c the command that was selected.
     * @param source the source on which <code>c</code> was executed.
     */
    public void onCommand(MenuCommand c, FocusTarget source);
}
