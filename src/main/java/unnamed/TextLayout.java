package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Lines of one text laid out with a TextEngine's font. configure sets the widths, spacing and
 * alignment, splitLines wraps the text at spaces (breaking a word only when it is wider than a
 * line), and draw paints the lines.
 */
public class TextLayout {

    private final TextEngine engine;
    private final String text;
    private int firstLineWidth;
    private int lineWidth;
    private int lineSpacing = 1;
    private int anchor = Graphics.LEFT;
    private int maxLines = Integer.MAX_VALUE;
    private String suffix;
    private TextEngine suffixEngine;
    private String[] lines;

    TextLayout(TextEngine engine, String text) {
        this.engine = engine;
        this.text = text;
    }

    String getText() {
        return text;
    }

    /**
     * Takes the alignment and line spacing of another layout.
     */
    void copyLook(TextLayout other) {
        this.anchor = other.anchor;
        this.lineSpacing = other.lineSpacing;
    }

    /**
     * As in TextWrapper.wrap, width is the width of the first line and height the width of every
     * following line; a height of 0 or less means width. A width of 0 or less turns wrapping off.
     * The alignment is a Graphics constant (LEFT, HCENTER or RIGHT, as Attributes.getAlignment
     * gives).
     */
    public void configure(int width, int height, int lineSpacing, int alignment) {
        this.firstLineWidth = width;
        this.lineWidth = height > 0 ? height : width;
        this.lineSpacing = lineSpacing;
        // HCENTER is tested first, so a value with both bits set centres. Any other value, TOP or
        // BOTTOM bits included, falls back to LEFT.
        if ((alignment & Graphics.HCENTER) != 0) {
            this.anchor = Graphics.HCENTER;
        } else if ((alignment & Graphics.RIGHT) != 0) {
            this.anchor = Graphics.RIGHT;
        } else {
            this.anchor = Graphics.LEFT;
        }
        // Reconfiguring drops the line limit, the suffix and the previous split, so the next draw
        // splits again with the new widths.
        this.maxLines = Integer.MAX_VALUE;
        this.suffix = null;
        this.lines = null;
    }

    /**
     * As configure, and at most maxLines lines: when the text needs more, the last kept line is
     * shortened until it fits with the suffix ("..." when null, measured with suffixEngine when
     * given) appended.
     */
    public void configureWithEllipsis(int width, int height, int lineSpacing, int alignment,
            int maxLines, String suffix, TextEngine suffixEngine) {
        configure(width, height, lineSpacing, alignment);
        // A maxLines of 0 or less means no limit.
        this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        this.suffix = suffix == null ? "..." : suffix;
        this.suffixEngine = suffixEngine;
    }

    /**
     * Wraps the text and keeps the lines for draw. '\n' (or "\r\n") always starts a new line.
     */
    public String[] splitLines(String text) {
        Font font = engine.getFont();
        Vector out = new Vector();
        int length = text.length();
        int start = 0;
        boolean more = false;
        while (true) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = length;
            }
            // Drops the '\r' of a "\r\n" pair, so it never reaches a line.
            int stop = (end > start && text.charAt(end - 1) == '\r') ? end - 1 : end;
            more = wrapParagraph(text.substring(start, stop), font, out);
            // The first paragraph cut short by the limit ends the split. Later paragraphs are not
            // read.
            if (more) {
                break;
            }
            if (end == length) {
                break;
            }
            start = end + 1;
        }
        String[] result = new String[out.size()];
        out.copyInto(result);
        // Only the last kept line takes the suffix, fitted to that line's own width: the
        // first-line width when it is the only line.
        if (more && result.length > 0) {
            int last = result.length - 1;
            result[last] = ellipsize(result[last], font, last == 0 ? firstLineWidth : lineWidth);
        }
        this.lines = result;
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            if (i > 0) {
                joined.append('\n');
            }
            joined.append(result[i]);
        }
        engine.remember(joined.toString(), this);
        return result;
    }

    /**
     * Adds the paragraph's lines to out; returns true when the line limit cut it short.
     */
    private boolean wrapParagraph(String paragraph, Font font, Vector out) {
        int length = paragraph.length();
        int start = 0;
        do {
            // The limit is checked before each line. Text that fills exactly maxLines and has a
            // following paragraph, even an empty one, still counts as cut short.
            if (out.size() == maxLines) {
                return true;
            }
            int width = out.size() == 0 ? firstLineWidth : lineWidth;
            // A width of 0 or less, or a rest that fits, goes out whole. An empty paragraph adds
            // an empty line, so blank lines are kept.
            if (width <= 0 || font.substringWidth(paragraph, start, length - start) <= width) {
                out.addElement(paragraph.substring(start));
                return false;
            }
            // Longest run of characters that fits, and the last space in it.
            int end = start;
            int used = 0;
            int space = -1;
            while (end < length) {
                char c = paragraph.charAt(end);
                int w = font.charWidth(c);
                if (used + w > width) {
                    break;
                }
                used += w;
                if (c == ' ') {
                    space = end;
                }
                end++;
            }
            // A space just past the run that fits is also a break. A word that exactly fills the
            // line therefore stays whole, and the space is dropped.
            if (end < length && paragraph.charAt(end) == ' ') {
                space = end;
            }
            if (space > start) {
                out.addElement(paragraph.substring(start, space));
                start = space + 1;
            } else if (end == start) {
                // a single character wider than the line
                out.addElement(paragraph.substring(start, start + 1));
                // Every pass consumes at least one character, so the loop ends even on a line
                // narrower than any character.
                start++;
            } else {
                out.addElement(paragraph.substring(start, end));
                start = end;
            }
            // Spaces at a break are dropped, so no wrapped line starts with one.
            while (start < length && paragraph.charAt(start) == ' ') {
                start++;
            }
        } while (start < length);
        return false;
    }

    private String ellipsize(String line, Font font, int width) {
        String dots = suffix == null ? "..." : suffix;
        Font dotsFont = suffixEngine != null ? suffixEngine.getFont() : font;
        // Without a wrap width the suffix is added whole.
        if (width <= 0) {
            return line + dots;
        }
        int dotsWidth = dotsFont.stringWidth(dots);
        // A suffix wider than the line loses characters from its end until it fits on its own. It
        // may end up empty.
        while (dots.length() > 0 && dotsWidth > width) {
            dots = dots.substring(0, dots.length() - 1);
            dotsWidth = dotsFont.stringWidth(dots);
        }
        int end = line.length();
        // Characters come off the end until line plus suffix fit. For example, width 60, suffix 12
        // wide: the line keeps at most 48 pixels of text.
        while (end > 0 && font.substringWidth(line, 0, end) + dotsWidth > width) {
            end--;
        }
        // Trailing spaces go, so the suffix sits against the last word.
        while (end > 0 && line.charAt(end - 1) == ' ') {
            end--;
        }
        return line.substring(0, end) + dots;
    }

    /**
     * Draws the lines with the engine's font in the current colour. As in
     * TextRenderer.drawLinesCore, y is the bottom of the first line; x is the point the alignment
     * anchors to (left edge, centre or right edge). Each following line is the font height plus
     * the line spacing lower. A layout that was not split yet is split first; unconfigured, that
     * keeps the text's own lines.
     */
    public void draw(int x, int y, Graphics g) {
        // Lines from the last split are reused. An unconfigured layout has widths of 0, which
        // turns wrapping off.
        String[] drawn = lines != null ? lines : splitLines(text);
        Font font = engine.getFont();
        Font previous = g.getFont();
        g.setFont(font);
        int step = font.getHeight() + lineSpacing;
        for (int i = 0; i < drawn.length; i++) {
            g.drawString(drawn[i], x, y, Graphics.BOTTOM | anchor);
            y += step;
        }
        // The caller's font is put back after drawing.
        g.setFont(previous);
    }
}
