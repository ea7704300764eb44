package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A font with two spacing values (StyleRegistry.largeTextSettings and smallTextSettings). No code
 * reads them back, so what the two numbers mean is not fixed.
 */
public class TextSettings {

    public final Font font;
    public final int spacing;
    public final int padding;

    /**
     * Values are kept as given; no range is checked.
     */
    public TextSettings(Font font, int spacing, int padding) {
        this.font = font;
        this.spacing = spacing;
        this.padding = padding;
    }
}
