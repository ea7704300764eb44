/*
 * Renders text through a TextEngine chosen by the string under attributes key 38, and falls back
 * to the base wrapping and drawing when there is no engine or the engine returns no layout.
 * Wrapping builds a layout, configures it with width, height, spacing and alignment, and keeps
 * both the layout and the returned line array. Drawing reuses that layout when it is handed the
 * same array object, and otherwise rebuilds a layout from the lines joined by newlines.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextLayoutRenderer extends TextRenderer {
    protected transient TextEngine engine;
    protected transient TextLayout layout;
    /**
     * The array last produced or drawn; drawing compares against it by identity, not content, to
     * decide whether the stored layout still matches.
     */
    private String[] lastLines;

    public TextLayoutRenderer() {
        this.multiline = true;
    }

    public int getLineHeight() {
        return this.engine == null ? super.getLineHeight() : this.engine.getLineHeight();
    }

    public int measureWidth(String text) {
        return this.engine == null ? super.measureWidth(text) : this.engine.stringWidth(text);
    }

    public String[] wrapText(String text, int mode, Font font, int width, int height) {
        if (this.engine == null) {
            return super.wrapText(text, mode, font, width, height);
        } else {
            this.layout = this.engine.createLayout(text, mode);
            if (this.layout == null) {
                return super.wrapText(text, mode, font, width, height);
            } else {
                // Without attributes, spacing is 1 and alignment LEFT; otherwise spacing comes
                // from getMarginLeft with height as the reference.
                int spacing = 1;
                int alignment = Graphics.LEFT;
                if (this.attributes != null) {
                    spacing = this.attributes.getMarginLeft(height);
                    alignment = this.attributes.getAlignment();
                }

                this.layout.configure(width, height, spacing, alignment);
                String[] lines = this.layout.splitLines(text);
                this.lastLines = lines;
                return lines;
            }
        }
    }

    public String[] wrapTextEllipsis(String text, int mode, Font font, int width, int height, int lineCount, String suffix, int options) {
        // Without an engine or a layout this falls back to plain wrapping, so lineCount, suffix
        // and options are not applied on that path.
        if (this.engine == null) {
            return super.wrapText(text, mode, font, width, height);
        } else {
            this.layout = this.engine.createLayout(text, mode);
            if (this.layout == null) {
                return super.wrapText(text, mode, font, width, height);
            } else {
                int spacing = 1;
                int alignment = Graphics.LEFT;
                if (this.attributes != null) {
                    spacing = this.attributes.getMarginLeft(height);
                    alignment = this.attributes.getAlignment();
                }

                this.layout.configureWithEllipsis(width, height, spacing, alignment, lineCount, suffix, this.engine);
                String[] lines = this.layout.splitLines(text);
                this.lastLines = lines;
                return lines;
            }
        }
    }

    /**
     * Same as wrapTextEllipsis, except that the layout is created through createFlaggedLayout with
     * flag.
     */
    public String[] wrapTextEllipsisFlag(String text, int mode, Font font, int width, int height, int lineCount, String suffix, int options, boolean flag) {
        if (this.engine == null) {
            return super.wrapText(text, mode, font, width, height);
        } else {
            this.layout = this.engine.createFlaggedLayout(text, mode, flag);
            if (this.layout == null) {
                return super.wrapText(text, mode, font, width, height);
            } else {
                int spacing = 1;
                int alignment = Graphics.LEFT;
                if (this.attributes != null) {
                    spacing = this.attributes.getMarginLeft(height);
                    alignment = this.attributes.getAlignment();
                }

                this.layout.configureWithEllipsis(width, height, spacing, alignment, lineCount, suffix, this.engine);
                String[] lines = this.layout.splitLines(text);
                this.lastLines = lines;
                return lines;
            }
        }
    }

    /**
     * attributes must not be null, since getString is called on it. When key 38 is absent, the
     * engine from an earlier call is kept.
     */
    public void setAttributes(Attributes attributes) {
        super.setAttributes(attributes);
        String engineName = attributes.getString(38);
        if (engineName != null) {
            this.engine = TextEngine.lookup(engineName);
        }

    }

    public void drawLinesCore(String[] lines, int mode, int x, int y, int left, int right, int lineHeight, int bottom, int align, Graphics graphics) {
        // A different array object, even one with equal content, gets a fresh layout built from
        // its lines.
        if (lines != this.lastLines && this.engine != null) {
            StringBuffer buffer = new StringBuffer();

            for (int index = 0; index < lines.length; ++index) {
                buffer.append(lines[index]);
                if (index != lines.length - 1) {
                    buffer.append('\n');
                }
            }

            this.layout = this.engine.createLayout(buffer.toString(), mode);
            this.lastLines = lines;
        }

        if (this.layout == null) {
            super.drawLinesCore(lines, mode, x, y, left, right, lineHeight, bottom, align, graphics);
        } else {
            // The layout draws all lines from one point, so x becomes the middle of left to right
            // for centring or right for right alignment; otherwise the caller's x is kept.
            if ((align & 3) == 3) {
                x = left + (right - left) / 2;
            } else if ((align & 2) == 2) {
                x = right;
            }

            // Bit 32 lifts y by one engine line height, or by half of it when bit 16 is also set.
            // Example: a line height of 12 and align 48 give y minus 6.
            if ((align & 32) == 32) {
                int engineLineHeight = this.engine.getLineHeight();
                if ((align & 48) == 48) {
                    y -= engineLineHeight / 2;
                } else {
                    y -= engineLineHeight;
                }
            }

            this.layout.draw(x, y, graphics);
        }
    }

    public void drawLinesFlagged(String[] lines, int mode, int x, int y, int left, int right, int lineHeight, int bottom, int align, Graphics graphics, boolean flag) {
        if (lines != this.lastLines && this.engine != null) {
            StringBuffer buffer = new StringBuffer();

            for (int index = 0; index < lines.length; ++index) {
                buffer.append(lines[index]);
                if (index != lines.length - 1) {
                    buffer.append('\n');
                }
            }

            this.layout = this.engine.createFlaggedLayout(buffer.toString(), mode, flag);
            this.lastLines = lines;
        }

        if (this.layout == null) {
            // Without a layout this draws through the base drawLinesCore, since the base
            // drawLinesFlagged draws nothing.
            super.drawLinesCore(lines, mode, x, y, left, right, lineHeight, bottom, align, graphics);
        } else {
            if ((align & 3) == 3) {
                x = left + (right - left) / 2;
            } else if ((align & 2) == 2) {
                x = right;
            }

            if ((align & 32) == 32) {
                int engineLineHeight = this.engine.getLineHeight();
                if ((align & 48) == 48) {
                    y -= engineLineHeight / 2;
                } else {
                    y -= engineLineHeight;
                }
            }

            this.layout.draw(x, y, graphics);
        }
    }

    /**
     * mode is ignored; text is drawn with the Graphics font and colour as they currently stand.
     */
    public void drawText(String text, int mode, int x, int y, int anchor, Graphics graphics) {
        graphics.drawString(text, x, y, anchor);
    }
}
