/*
 * Base for text renderers: it keeps the Attributes that supply the font, measures with that font
 * or the platform default, wraps text through TextWrapper, and draws wrapped lines one at a time
 * through the abstract drawText. Methods that take a FocusTarget ignore it and forward to the
 * plain variants, and the hook methods are empty for subclasses to override.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class TextRenderer {
    protected transient Attributes attributes;
    protected boolean multiline;

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
        // Subclass hooks are told about the new attributes with changed set to false.
        this.onAttributesChanged(attributes, false);
    }

    public void onAttach(FocusTarget target) {
    }

    public void onDetach(FocusTarget target) {
    }

    public void onAttributesChanged(Attributes attributes, boolean changed) {
    }

    public boolean isScrollable() {
        return false;
    }

    public void paintBackground(FocusTarget target, long time, Animator animator) {
        // isScrollable returns false here, so the base class never fills the background.
        if (this.isScrollable()) {
            target.fillBackground(animator, 0, 0, target.width, target.height);
        }

    }

    public void drawLines(FocusTarget target, String[] lines, int mode, int x, int y, int left, int right, int lineHeight, int bottom, int align, Graphics graphics) {
        this.drawLinesCore(lines, mode, x, y, left, right, lineHeight, bottom, align, graphics);
    }

    public void drawLinesWithFlag(FocusTarget target, String[] lines, int mode, int x, int y, int left, int right, int lineHeight, int bottom, int align, Graphics graphics, boolean flag) {
        this.drawLinesFlagged(lines, mode, x, y, left, right, lineHeight, bottom, align, graphics, flag);
    }

    public void drawLinesCore(String[] lines, int mode, int x, int y, int left, int right, int lineHeight, int bottom, int align, Graphics graphics) {
        boolean alignRight = false;
        boolean alignCenter = false;
        int centerX = 0;
        // The two low align bits pick the alignment: both set centre between left and right, bit 2
        // alone right-aligns, and anything else draws at x.
        if ((align & 3) == 3) {
            alignCenter = true;
            centerX = left + (right - left) / 2;
        } else if ((align & 2) == 2) {
            alignRight = true;
        }

        int lineX;
        // Example: y 20 and lineHeight 12 put the bottoms of three lines at 20, 32 and 44; bottom
        // is not used to stop drawing.
        for (int index = 0; index < lines.length; ++index) {
            lineX = x;
            int lineY = y;
            int anchor;
            if (alignRight) {
                lineX = right;
                // Each anchor is BOTTOM, so y is each line's bottom edge.
                anchor = Graphics.BOTTOM | Graphics.RIGHT;
            } else if (alignCenter) {
                lineX = centerX;
                anchor = Graphics.BOTTOM | Graphics.HCENTER;
            } else {
                anchor = Graphics.BOTTOM | Graphics.LEFT;
            }

            this.drawText(lines[index], mode, lineX, lineY, anchor, graphics);
            // only the first line starts at x, the following ones start at left
            x = left;
            y += lineHeight;
        }
    }

    /**
     * Draws nothing, so drawLinesWithFlag produces no output unless a subclass overrides this.
     */
    public void drawLinesFlagged(String[] lines, int mode, int x, int y, int left, int right, int lineHeight, int bottom, int align, Graphics graphics, boolean flag) {
    }

    public abstract void drawText(String text, int mode, int x, int y, int anchor, Graphics graphics);

    public void onReset() {
    }

    public void onDispose() {
    }

    public int measureWidth(String text) {
        return this.getFont().stringWidth(text);
    }

    public int getLineHeight() {
        return this.getFont().getHeight();
    }

    protected Font getFont() {
        // attributes.getFont caches its font, so the second call returns the same object; null
        // attributes or no font keys give the default font.
        return this.attributes != null && this.attributes.getFont() != null ? this.attributes.getFont() : Font.getDefaultFont();
    }

    public String[] wrapText(String text, int mode, Font font, int width, int height) {
        return TextWrapper.wrap(text, font, width, height);
    }

    public String[] wrapTextEllipsis(String text, int mode, Font font, int width, int height, int lineCount, String suffix, int options) {
        return TextWrapper.wrapLines(text, font, width, height, lineCount, suffix, options);
    }

    /**
     * flag is ignored here.
     */
    public String[] wrapTextEllipsisFlag(String text, int mode, Font font, int width, int height, int lineCount, String suffix, int options, boolean flag) {
        return TextWrapper.wrapLines(text, font, width, height, lineCount, suffix, options);
    }

    public String[] wrapTextFor(FocusTarget target, String text, int mode, Font font, int width, int height, int lineCount, String suffix, int options) {
        return this.wrapTextEllipsis(text, mode, font, width, height, lineCount, suffix, options);
    }

    public String[] wrapTextForFlag(FocusTarget target, String text, int mode, Font font, int width, int height, int lineCount, String suffix, int options, boolean flag) {
        return this.wrapTextEllipsisFlag(text, mode, font, width, height, lineCount, suffix, options, flag);
    }

    /**
     * Returns 0 for an empty array; widths come from measureWidth, so a subclass's own measuring
     * is used.
     */
    public int maxLineWidth(FocusTarget target, String[] lines) {
        int maxWidth = 0;

        for (int index = 0; index < lines.length; ++index) {
            int width = this.measureWidth(lines[index]);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        return maxWidth;
    }
}
