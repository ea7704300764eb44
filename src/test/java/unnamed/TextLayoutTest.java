/*
 * Tests how text is wrapped and shortened with an ellipsis by installing a proxy device before
 * each test, whose font manager measures each character as 6 pixels, lines as 10 high and the
 * baseline at 8, so any width in a test is a character count times 6. After each test, the
 * previously set device is written back through reflection. The split helper builds a TextLayout
 * for the "tehranb_18" engine and configures it with an ellipsis only when a line limit above zero
 * is given.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;

/**
 * Wrapping and ellipsis of TextLayout, with a stand-in font manager in which every character is
 * 6 pixels wide.
 */
public class TextLayoutTest {

    private Device previous;

    @Before
    public void fixedWidthFont() {
        // Saved so that restore can put back whatever device was set before this test.
        previous = DeviceFactory.getDevice();
        final FontManager fonts = (FontManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {FontManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    // The string is the second argument, so "aaa bb" measures 6 × 6 = 36 pixels.
                    case "stringWidth": return ((String) args[1]).length() * 6;
                    case "charWidth": return 6;
                    // The fourth argument is the character count, so only that many characters are
                    // measured.
                    case "charsWidth": return (Integer) args[3] * 6;
                    case "getHeight": return 10;
                    case "getBaselinePosition": return 8;
                    default: return null;
                    }
                });
        // The device answers only getFontManager, with the proxy above, and returns null for any
        // other method.
        DeviceFactory.setDevice((Device) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Device.class},
                (proxy, method, args) -> method.getName().equals("getFontManager") ? fonts : null));
    }

    @After
    public void restore() throws Exception {
        // setDevice does not take null, and other tests start the emulator only when no device is
        // set, so the field is put back directly.
        Field device = DeviceFactory.class.getDeclaredField("device");
        device.setAccessible(true);
        // The field is static, so no instance is passed.
        device.set(null, previous);
    }

    private static String[] split(String text, int width, int maxLines) {
        TextLayout layout = TextEngine.lookup("tehranb_18").createLayout(text, 0);
        if (maxLines > 0) {
            layout.configureWithEllipsis(width, width, 1, Graphics.RIGHT, maxLines, null, null);
        } else {
            layout.configure(width, width, 1, Graphics.RIGHT);
        }
        return layout.splitLines(text);
    }

    @Test
    public void wrapsAtSpacesAndBreaksOnlyOverlongWords() {
        // Width 36 holds six characters: "aaa bb" fills it exactly and "ccc" moves to the next
        // line.
        assertArrayEquals(new String[] {"aaa bb", "ccc"}, split("aaa bb ccc", 36, 0));
        // Width 30 holds five characters, so the 11-letter word is cut into 5, 5 and 1.
        assertArrayEquals(new String[] {"abcde", "fghij", "k"}, split("abcdefghijk", 30, 0));
        // With width 0, line feeds still split the text, and the empty line between them is kept.
        assertArrayEquals(new String[] {"a", "", "b c"}, split("a\n\nb c", 0, 0));
    }

    @Test
    public void ellipsisOnlyWhenTextIsLeftOver() {
        // Two lines hold all four words, so nothing is left over and no ellipsis is added.
        assertArrayEquals(new String[] {"aa bb", "cc dd"}, split("aa bb cc dd", 30, 2));
        assertArrayEquals(new String[] {"aa..."}, split("aa bb cc dd", 30, 1));
    }

    /** TextWrapper, as items without a text engine wrap: a trailing line feed ends the last line. */
    @Test
    public void wrapperDropsTheTrailingLineFeed() {
        Font font = TextEngine.lookup("tehranb_18").getFont();
        assertArrayEquals(new String[] {"ab", "cd", ""}, TextWrapper.wrap("ab\ncd\n", font, 60, 60));
    }

    /** The last kept line, a following one, is shortened to the following lines' width. */
    @Test
    public void wrapperShortensTheLastLineToItsOwnWidth() {
        Font font = TextEngine.lookup("tehranb_18").getFont();
        assertArrayEquals(new String[] {"aa", "bb cc d..."},
                TextWrapper.wrapLines("aa bb cc dd ee ff gg", font, 30, 60, 2, null, 0));
    }

    @Test
    public void engineNamesMapOntoSystemFonts() {
        // As asserted here, suffix 14 maps to small, 18 to medium and 24 to large, and only the
        // names with "b" before the underscore are bold.
        Font font = TextEngine.lookup("tehranb_18").getFont();
        assertEquals(Font.SIZE_MEDIUM, font.getSize());
        assertEquals(Font.STYLE_BOLD, font.getStyle());
        assertEquals(Font.SIZE_SMALL, TextEngine.lookup("arialb_14").getFont().getSize());
        assertEquals(Font.SIZE_LARGE, TextEngine.lookup("tehran_24").getFont().getSize());
        assertEquals(Font.STYLE_PLAIN, TextEngine.lookup("tehran_24").getFont().getStyle());
    }
}
