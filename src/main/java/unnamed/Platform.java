package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Facts about the device that the style media queries test.
 */
public final class Platform {

    /** 0 until first asked, then 1 for yes and 2 for no. */
    private static int pointerEvents;

    /**
     * Static use only.
     */
    private Platform() {
    }

    /**
     * Whether the screen takes pointer (touch) input, asked once from a throw-away Canvas. False
     * while no Canvas can be made.
     */
    public static boolean hasPointerEvents() {
        if (pointerEvents == 0) {
            try {
                // Canvas is abstract, so an empty paint is supplied; the probe is never shown.
                Canvas probe = new Canvas() {
                    protected void paint(Graphics g) {
                    }
                };
                pointerEvents = probe.hasPointerEvents() ? 1 : 2;
            } catch (Throwable t) {
                // no display yet: answer no, and ask again next time
                return false;
            }
        }
        return pointerEvents == 1;
    }

    /**
     * The vendor part of the "microedition.platform" property: its leading letters, so
     * "Nokia6300/05.00" gives "Nokia". Null when the property is not set.
     */
    public static String getVendor() {
        String platform = System.getProperty("microedition.platform");
        if (platform == null) {
            return null;
        }
        int end = 0;
        while (end < platform.length() && isLetter(platform.charAt(end))) {
            end++;
        }
        // When the property starts with a non-letter, such as a digit, the whole property is
        // returned.
        return end == 0 ? platform : platform.substring(0, end);
    }

    private static boolean isLetter(char c) {
        // ASCII letters only, so digits, '/' and accented letters end the vendor part.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
