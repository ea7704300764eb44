package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Maps a pixel size onto the nearest system font.
 */
public final class Fonts {

    private Fonts() {
    }

    /**
     * Returns the plain proportional system font for a pixel size: up to 14 small, up to 20
     * medium, larger sizes large.
     */
    public static Font get(int pixelSize) {
        int size;
        // The bounds are inclusive, e.g. 14 gives small and 15 medium. The pixel height of each
        // size depends on the device.
        if (pixelSize <= 14) {
            size = Font.SIZE_SMALL;
        } else if (pixelSize <= 20) {
            size = Font.SIZE_MEDIUM;
        } else {
            size = Font.SIZE_LARGE;
        }
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, size);
    }
}
