package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One key of the on-screen keyboard (Container): its label centred in its cell. Pressing it (the
 * fire key while focused, or a tap) runs onToggle, which for a plain key types its key code into
 * the keypad; the special keys override it.
 */
public class Button extends FocusTarget {

    /**
     * A key's on/off state, which the shift key flips.
     */
    public static class State {
        private boolean on;

        public boolean isOn() {
            return this.on;
        }

        public void setOn(boolean on) {
            this.on = on;
        }
    }

    private Container container;
    private String keyCode;
    /**
     * Set by Container.setMap after the key is built; the keyboard's grid layout and its up and
     * down moves read them.
     */
    int row;
    int column;
    private State state = new State();

    public Button(Container parent, String label, String keyCode, Attributes style) {
        super(label, 0, 0, style);
        this.container = parent;
        this.keyCode = keyCode;
        // Non-zero, so the layouts count the key among the items that take focus.
        this.focusFlags = 1;
    }

    protected String getTypeName() {
        return "key";
    }

    public Container getContainer() {
        return this.container;
    }

    public Page getOwner() {
        return this.getPage();
    }

    public String getKeyCode() {
        return this.keyCode;
    }

    public int getRow() {
        return this.row;
    }

    public int getColumn() {
        return this.column;
    }

    public State getState() {
        return this.state;
    }

    /**
     * The key's action. The argument tells a long press; this keyboard always passes false.
     */
    protected void onToggle(boolean longPress) {
        PersianKeypadScreen keypad = this.container.getKeypad();
        // Off a PersianKeypadScreen there is no keypad, and a plain key types nothing.
        if (keypad != null) {
            keypad.setText(keypad.getText() + this.keyCode);
        }
    }

    /**
     * Presses the key: its own action, then the keyboard's (page changes).
     */
    public void activate() {
        this.onToggle(false);
        // The keyboard reads the key's state only after onToggle, so a shift key must change its
        // state there for the page to follow.
        this.container.keyActivated(this);
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        int lineHeight = this.getRenderer().getLineHeight();
        this.contentWidth = availWidth;
        // At least one text line tall, even when the cell given is lower.
        this.contentHeight = availHeight > lineHeight ? availHeight : lineHeight;
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        if (this.label == null || this.label.length() == 0) {
            return;
        }
        TextRenderer renderer = this.getRenderer();
        g.setFont(renderer.getFont());
        g.setColor(this.style != null ? this.style.getColor() : 0);
        // Centred vertically by the line height: a 30-pixel cell with 20-pixel lines draws at y +
        // 5.
        g.drawString(this.label, x + width / 2, y + (height - renderer.getLineHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
    }

    protected boolean keyPressed(int keyCode, int gameAction) {
        if (this.isFireKey(keyCode, gameAction)) {
            this.activate();
            return true;
        }
        return false;
    }

    protected boolean pointerPressed(int x, int y) {
        // Takes the press but does not act; the key fires on release, and only if the pointer is
        // still inside it.
        return true;
    }

    protected boolean pointerReleased(int x, int y) {
        if (this.contains(x, y)) {
            this.activate();
            return true;
        }
        return false;
    }
}
