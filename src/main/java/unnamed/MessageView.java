/*
 * Adds an optional image above a TextItem's wrapped text. Layout widens the content to fit the
 * image and adds the image's height. Painting shifts everything up by offset, then draws the image
 * centred and the text below it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The message of an alert: wrapped text under an optional image; offset is how far it is
 * scrolled (0 = top).
 */
public class MessageView extends TextItem {
    /**
     * Pixels subtracted from y when painting, so a larger value shows content further down.
     */
    public int offset;
    private Image image;

    public MessageView(String text, Image image) {
        this(text, image, null);
    }

    public MessageView(String text, Image image, Attributes style) {
        super(null, text, style);
        this.image = image;
    }

    protected String getTypeName() {
        return "alert";
    }

    public void setStyle(Attributes style) {
        this.explicitStyle = true;
        this.applyStyle(style);
    }

    public void update(long time, Animator animator) {
        this.updateContent(time, animator);
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        super.layoutContent(firstLineWidth, availWidth, availHeight);
        if (this.image != null) {
            // Example: text 100 wide and 40 high with a 120x30 image gives content 120 wide and 70
            // high.
            this.contentWidth = Math.max(this.contentWidth, this.image.getWidth());
            this.contentHeight += this.image.getHeight();
        }
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        y -= this.offset;
        if (this.image != null) {
            g.drawImage(this.image, x + width / 2, y, Graphics.HCENTER | Graphics.TOP);
            y += this.image.getHeight();
            // The text gets only the height left below the image.
            height -= this.image.getHeight();
        }
        super.paintContent(x, y, width, height, g);
    }
}
