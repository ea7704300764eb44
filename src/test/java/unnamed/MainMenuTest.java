package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The MIDlet's start: the main menu, its six items with their icons, the size flags of each
 * screen size, the keys, pause and resume, the static pages and exit.
 */
public class MainMenuTest {
    private Phone phone;

    @After
    public void stop() {
        if (phone != null) {
            phone.stop();
        }
    }

    private static Object text(Phone phone, String key) throws Throwable {
        return Phone.call(null, phone.type("LocalizedMessages"), "get", key);
    }

    private static Object style(Phone phone, String field) throws Throwable {
        return phone.type("StyleRegistry").getField(field).get(null);
    }

    /**
     * Started in a JVM of its own, since the emulator keeps its first screen size: prints the
     * size flags and the menu item style the start picked.
     */
    public static void main(String[] args) throws Throwable {
        Phone phone = Phone.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        Object menuItem = style(phone, "menuItemStyle");
        System.out.println("flags " + Phone.call(null, phone.type("AppState"), "isPremium") + " "
                + Phone.call(null, phone.type("AppState"), "isRtl") + " "
                + (menuItem == style(phone, "menuItemSmallStyle") ? "small" : menuItem == style(phone, "menuItemLargeStyle") ? "large" : "medium"));
        System.exit(0);
    }

    private static String flagsAt(int width, int height) throws Exception {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), MainMenuTest.class.getName(), "" + width, "" + height)
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;
        String flags = null;
        while ((line = out.readLine()) != null) {
            if (line.startsWith("flags ")) {
                flags = line.substring(6);
            }
        }
        p.waitFor();
        return flags;
    }

    @Test
    public void screenSizePicksTheIconsAndMenuStyle() throws Exception {
        assertEquals("true false small", flagsAt(176, 220));
        assertEquals("false false medium", flagsAt(240, 320));
        assertEquals("false true large", flagsAt(320, 480));
    }

    @Test
    public void startsOnTheMainMenuAndKeysMoveTheFocus() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        assertEquals(text(phone, "header.main"), Phone.call(menu, menu.getClass(), "getTitle"));
        assertFalse("header.main".equals(text(phone, "header.main")));
        String[] headers = {"header.movies", "header.theaters", "header.concerts", "header.proposeToFriends", "header.userGuide", "header.aboutUs"};
        Object list = Phone.get(menu, "list");
        assertEquals(6, ((Object[]) Phone.call(list, list.getClass(), "getItemArray")).length);
        for (int i = 0; i < 6; i++) {
            assertEquals(text(phone, headers[i]), Phone.call(menu, menu.getClass(), "titleFor", i));
            assertNotNull(Phone.get(Phone.call(list, list.getClass(), "getItem", i), "image"));
        }
        phone.key(phone.gameKey(Canvas.DOWN));
        phone.key(phone.gameKey(Canvas.DOWN));
        assertEquals(2, Phone.call(menu, menu.getClass(), "getSelectedIndex"));
        phone.key(phone.gameKey(Canvas.UP));
        assertEquals(1, Phone.call(menu, menu.getClass(), "getSelectedIndex"));
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(menu, phone.screen());
    }
}
