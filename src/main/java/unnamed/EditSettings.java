package unnamed;

/**
 * The side of an editable item that the on-screen keypad (PersianKeypadScreen) works with: the text
 * it starts from, the keyboard type, the key page to show first, and where the typed text goes when
 * OK is pressed.
 */
public abstract class EditSettings extends FocusTarget {

    public EditSettings(String label, int layout, int mode, Attributes style) {
        super(label, layout, mode, style);
    }

    /**
     * The text the keypad opens with. Whatever is typed there comes back through commit.
     */
    public abstract String getInitialText();

    /**
     * The lcdui TextField constraint in the low 16 bits, modifier flags such as PASSWORD above
     * them.
     */
    public abstract int getKeyboardType();

    /**
     * The key page shown first; -1 keeps the one the keyboard type picks.
     */
    public int getDefaultPage() {
        // By default this keeps the page the keyboard type picks. Override it to force a starting
        // page.
        return -1;
    }

    /**
     * Takes the text typed on the keypad.
     */
    public abstract void commit(String text);
}
