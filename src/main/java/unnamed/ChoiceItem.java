/*
 * A choice entry that draws an optional image beside the text it inherits from TextItem. Layout
 * narrows the text by the image's width plus a gap, then widens the content again and keeps it at
 * least as tall as the image. Painting mirrors that split: the image goes to the right edge of
 * right-aligned rows and to the left edge otherwise, with the text in the rest. setSelected
 * repaints at once, while activate and release only flip the pressed flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One entry of a ChoiceGroup: an optional image beside its text.
 */
public class ChoiceItem extends TextItem {
    public boolean selected;
    public boolean pressed;
    private Image image;
    private CommandHandler listener;

    public ChoiceItem(String text, Image image, int choiceType, Attributes style) {
        super(null, text, style);
        this.image = image;
        this.focusFlags = 1;
    }

    protected String getTypeName() {
        return "listitem";
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        this.requestRepaint();
    }

    public void activate() {
        this.pressed = true;
    }

    public void release() {
        this.pressed = false;
    }

    /**
     * The listener is both kept here and passed on as the item's command handler.
     */
    public void setListener(CommandHandler listener) {
        this.listener = listener;
        this.setCommandHandler(listener);
    }

    /**
     * Width reserved for the image plus a 4-pixel gap, or 0 with no image; a 16-pixel-wide image
     * reserves 20.
     */
    private int imageSpace() {
        return this.image == null ? 0 : this.image.getWidth() + 4;
    }

    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        int space = this.imageSpace();
        // The text is laid out in the width left after the image's space, so lines wrap before
        // reaching it.
        super.layoutContent(firstLineWidth - space, availWidth - space, availHeight);
        if (this.image != null) {
            this.contentWidth += space;
            // A tall image sets the row height: a 12-pixel text line beside a 20-pixel image gives
            // 20.
            this.contentHeight = Math.max(this.contentHeight, this.image.getHeight());
        }
    }

    /**
     * Right-to-left rows (alignment right) put the image at the right edge.
     */
    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        int space = this.imageSpace();
        if (this.image == null) {
            super.paintContent(x, y, width, height, g);
        } else if (this.isRightAligned()) {
            g.drawImage(this.image, x + width, y + height / 2, Graphics.RIGHT | Graphics.VCENTER);
            super.paintContent(x, y, width - space, height, g);
        } else {
            g.drawImage(this.image, x, y + height / 2, Graphics.LEFT | Graphics.VCENTER);
            super.paintContent(x + space, y, width - space, height, g);
        }
    }
}
