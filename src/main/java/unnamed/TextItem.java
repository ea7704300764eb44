/*
 * Wraps the label and text into lines at layout time and paints only those stored lines. A label
 * is joined to the text with a newline, so it wraps on its own line, and hiding the text leaves
 * only the label. Changing the text, its visibility or the style relayouts the item.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Read-only text, wrapped to the width by the style's text renderer (key 88); a label stands on
 * its own line above the text.
 */
public class TextItem extends FocusTarget {
    protected String text;
    public int maxWidth;
    private boolean textVisible = true;
    private String[] lines = new String[0];
    private int lineHeight;

    public TextItem(String label, String text) {
        this(label, text, null);
    }

    public TextItem(String label, String text, Attributes style) {
        super(label, 0, 0, style);
        this.text = text;
    }

    protected String getTypeName() {
        return "text";
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        this.relayout(true);
    }

    public void setTextVisible(boolean visible) {
        this.textVisible = visible;
        this.relayout(true);
    }

    public void setContentText(String text, Attributes style) {
        if (style != null) {
            // With a null style, the current style stays and only the text changes.
            this.explicitStyle = true;
            this.applyStyle(style);
        }
        this.setText(text);
    }

    public int measureText(String text) {
        return this.getRenderer().measureWidth(text);
    }

    private String shownText() {
        // Label "Name" with text "Ali" gives "Name\nAli"; with the text hidden it gives "Name";
        // with no label and the text hidden it gives null, which layout treats as empty.
        String shown = this.textVisible ? this.text : null;
        if (this.label == null) {
            return shown;
        }
        return shown == null ? this.label : this.label + "\n" + shown;
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        String shown = this.shownText();
        if (shown == null || shown.length() == 0) {
            // With no lines, paint draws nothing; contentWidth and contentHeight keep their
            // earlier values.
            this.lines = new String[0];
            return;
        }
        TextRenderer renderer = this.getRenderer();
        // maxWidth only narrows the wrap width: maxWidth 100 with availWidth 240 wraps at 100,
        // while 0 or anything from 240 up wraps at 240.
        int width = this.maxWidth > 0 && this.maxWidth < availWidth ? this.maxWidth : availWidth;
        this.lines = renderer.wrapText(shown, 0, renderer.getFont(), width, width);
        // The step between lines is the renderer's line height plus the style's left margin for
        // this width. Paint uses the same step.
        this.lineHeight = renderer.getLineHeight() + (this.style != null ? this.style.getMarginLeft(width) : 0);
        this.contentWidth = renderer.maxLineWidth(this, this.lines);
        this.contentHeight = this.lines.length * this.lineHeight;
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        if (this.lines.length == 0) {
            return;
        }
        TextRenderer renderer = this.getRenderer();
        g.setColor(this.style != null ? this.style.getColor() : 0);
        g.setFont(renderer.getFont());
        int align = this.style != null ? this.style.style : 0;
        renderer.drawLines(this, this.lines, 0, x, y + this.lineHeight, x, x + width, this.lineHeight, y + height, align, g);
    }
}
