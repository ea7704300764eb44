package unnamed;

/**
 * Receives text edits and item selections.
 */
public interface ValueListener {

    public void onTextChanged(String newText);

    public void onItemSelected(Packet packet);
}
