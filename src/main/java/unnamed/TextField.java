/*
 * Holds the field's text, clipped to maxSize on every set, and draws it under its label, with
 * stars in place of the characters when the PASSWORD constraint bit is on. The fire key or a
 * release inside the field calls edit, which hands the field to the keypad screen; commit feeds
 * the typed text back through setText, so the same clipping and relayout apply.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An editable text item: its label above a box holding the text. Selecting it (the fire key or a
 * tap) opens the on-screen keypad on its text; OK there commits the typed text back here. The
 * constraints are lcdui TextField's.
 */
public class TextField extends EditSettings {
    private String text;
    private int maxSize;
    private int constraints;
    private int lineHeight;

    public TextField(String label, String text, int maxSize, int constraints) {
        super(label, 0, 0, null);
        this.maxSize = maxSize;
        this.constraints = constraints;
        this.focusFlags = 1;
        // This runs after maxSize is set, so the first text is clipped too; a null text becomes
        // empty.
        this.setText(text);
    }

    protected String getTypeName() {
        return "textfield";
    }

    public String getText() {
        return this.text;
    }

    /**
     * Keeps at most maxSize characters.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        // A maxSize of 0 or below means no limit; with maxSize 5, "abcdefg" becomes "abcde".
        if (this.maxSize > 0 && text.length() > this.maxSize) {
            text = text.substring(0, this.maxSize);
        }
        this.text = text;
        this.relayout(true);
    }

    public String getInitialText() {
        return this.text;
    }

    public int getKeyboardType() {
        return this.constraints;
    }

    public void commit(String text) {
        this.setText(text);
    }

    /**
     * Opens the keypad on this field; it returns to the field's page.
     */
    public void edit() {
        Page page = this.getPage();
        Display2.getDisplay().show(PersianKeypadScreen.open(this.label, this, page));
    }

    private String shownText() {
        // Only the PASSWORD bit is checked. Masked text keeps its length, so "abc" shows as "***".
        if ((this.constraints & javax.microedition.lcdui.TextField.PASSWORD) == 0) {
            return this.text;
        }
        StringBuffer stars = new StringBuffer();
        for (int i = 0; i < this.text.length(); ++i) {
            stars.append('*');
        }
        return stars.toString();
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        this.lineHeight = this.getRenderer().getLineHeight();
        // The field takes the whole available width, whatever the text's length; its height is one
        // line, plus one for the label when there is one.
        this.contentWidth = availWidth;
        this.contentHeight = this.label != null ? 2 * this.lineHeight : this.lineHeight;
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        TextRenderer renderer = this.getRenderer();
        g.setFont(renderer.getFont());
        g.setColor(this.style != null ? this.style.getColor() : 0);
        // With end alignment, both strings are anchored at their right edge, x + width.
        int anchor = this.isAlignEnd() ? Graphics.TOP | Graphics.RIGHT : Graphics.TOP | Graphics.LEFT;
        int tx = this.isAlignEnd() ? x + width : x;
        if (this.label != null) {
            g.drawString(this.label, tx, y, anchor);
            y += this.lineHeight;
        }
        g.drawString(this.shownText(), tx, y, anchor);
    }

    protected boolean keyPressed(int keyCode, int gameAction) {
        if (this.isFireKey(keyCode, gameAction)) {
            this.edit();
            return true;
        }
        return false;
    }

    /**
     * Every press is accepted; the keypad opens only on release, and only if the pointer is still
     * inside the field.
     */
    protected boolean pointerPressed(int x, int y) {
        return true;
    }

    protected boolean pointerReleased(int x, int y) {
        if (this.contains(x, y)) {
            this.edit();
            return true;
        }
        return false;
    }
}
