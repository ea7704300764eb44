package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * Text engine named by a style (key 38). No bitmap fonts ship, so a name such as "tehranb_18" or
 * "arialb_14" (family letters, a trailing 'b' for bold, '_', pixel size) stands for the nearest
 * system font: up to 14 pixels small, up to 20 medium, larger sizes large. The family itself
 * is not used.
 */
public class TextEngine {

    /** One engine per name, shared by every style that names it. */
    private static final Hashtable engines = new Hashtable();

    private final Font font;
    /**
     * The last layouts split, keyed by their lines joined with '\n'. TextLayoutRenderer rebuilds
     * a layout from such joined lines when several items share it; the rebuilt layout takes its
     * alignment and spacing from here.
     */
    private final Hashtable recent = new Hashtable();

    private TextEngine(Font font) {
        this.font = font;
    }

    /**
     * Returns the engine for the name, made on first use. Null for a null or empty name.
     */
    public static TextEngine lookup(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        TextEngine engine = (TextEngine) engines.get(name);
        if (engine == null) {
            engine = new TextEngine(fontFor(name));
            engines.put(name, engine);
        }
        return engine;
    }

    /**
     * A name without a readable pixel size gets the medium size.
     */
    static Font fontFor(String name) {
        // The last '_' splits the name: "arialb_14" gives the family "arialb" and the size 14.
        int sep = name.lastIndexOf('_');
        String family = sep < 0 ? name : name.substring(0, sep);
        int pixels = -1;
        if (sep >= 0) {
            try {
                pixels = Integer.parseInt(name.substring(sep + 1));
            } catch (NumberFormatException e) {
                // A size that is not a number counts as none. A negative number also falls to
                // medium.
                pixels = -1;
            }
        }
        int size;
        if (pixels < 0) {
            size = Font.SIZE_MEDIUM;
        } else if (pixels <= 14) {
            size = Font.SIZE_SMALL;
        } else if (pixels <= 20) {
            size = Font.SIZE_MEDIUM;
        } else {
            size = Font.SIZE_LARGE;
        }
        // A one-letter family is never bold, so "b_12" stays plain. The 'b' may be upper or lower
        // case.
        boolean bold = family.length() > 1 && Character.toLowerCase(family.charAt(family.length() - 1)) == 'b';
        // The face is always proportional; only style and size vary.
        return Font.getFont(Font.FACE_PROPORTIONAL, bold ? Font.STYLE_BOLD : Font.STYLE_PLAIN, size);
    }

    public Font getFont() {
        return font;
    }

    public int getLineHeight() {
        return font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    /**
     * A layout of the text. Until it is configured it keeps the text's own line breaks; it is
     * drawn with the alignment and spacing of the last layout split into these same lines, or
     * else left-aligned with a spacing of 1. The mode is not used: the caller sets the colour on
     * the Graphics.
     */
    public TextLayout createLayout(String text, int mode) {
        // A null text is laid out as empty.
        TextLayout layout = new TextLayout(this, text == null ? "" : text);
        // The lookup works only if getText matches the joined-lines key that remember stores.
        TextLayout previous = (TextLayout) recent.get(layout.getText());
        if (previous != null) {
            layout.copyLook(previous);
        }
        return layout;
    }

    void remember(String joinedLines, TextLayout layout) {
        // At 64 entries the cache is emptied rather than trimmed, which keeps its size bounded.
        if (recent.size() >= 64) {
            recent.clear();
        }
        recent.put(joinedLines, layout);
    }

    /**
     * The same as createLayout; no caller shows what the flag means, so it changes nothing.
     */
    public TextLayout createFlaggedLayout(String text, int mode, boolean flag) {
        return createLayout(text, mode);
    }
}
