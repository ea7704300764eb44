/*
 * Drives the started MIDlet through the main menu: six titled items with icons, focus moved by
 * game keys, pause and resume, the guide and about pages, the exit confirmation and three kinds of
 * dialog. The screen-size check runs each size in a child JVM, because the emulator keeps its
 * first size for the whole JVM. That child runs main and prints one flags line, which flagsAt
 * reads back. The other tests start the MIDlet through Phone, and stop ends it after each test.
 */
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
    /**
     * Set only by the tests that start the MIDlet here; the screen-size test leaves it null, since
     * its MIDlets run in child processes.
     */
    private Phone phone;

    @After
    public void stop() throws Exception {
        if (phone != null) {
            phone.stop();
        }
    }

    /**
     * Looks the text up through the MIDlet's own LocalizedMessages class in the emulator's class
     * loader, so it sees the texts the MIDlet loaded.
     */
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
        Object list = Phone.get(phone.screen(), "list");
        // The first menu item's baseStyle is compared by identity with the StyleRegistry styles; a
        // style that is neither the small nor the large one prints as medium.
        Object menuItem = Phone.get(Phone.call(list, list.getClass(), "getItem", 0), "baseStyle");
        System.out.println("flags " + Phone.call(null, phone.type("AppState"), "isSmallScreen") + " "
                + Phone.call(null, phone.type("AppState"), "isLargeScreen") + " "
                + (menuItem == style(phone, "menuItemSmallStyle") ? "small" : menuItem == style(phone, "menuItemLargeStyle") ? "large" : "medium"));
        // Ends the child process at once, so the parent's read loop reaches the end of output and
        // its waitFor returns.
        System.exit(0);
    }

    private static String flagsAt(int width, int height) throws Exception {
        // Uses the same java binary and class path as this JVM and runs this class's main with the
        // two sizes as arguments; stderr is merged so one loop drains all output.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), MainMenuTest.class.getName(), "" + width, "" + height)
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;
        String flags = null;
        // Reads to the end of output and keeps what follows the last "flags " line, e.g. "true
        // false small"; with no such line null is returned and the assertion fails.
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
        // 176x220 sets only the small flag, 240x320 neither, 320x480 only the large one, and the
        // menu item style follows the flags.
        assertEquals("true false small", flagsAt(176, 220));
        assertEquals("false false medium", flagsAt(240, 320));
        assertEquals("false true large", flagsAt(320, 480));
    }

    @Test
    public void startsOnTheMainMenuAndKeysMoveTheFocus() throws Throwable {
        phone = Phone.start();
        // Phone records the first screen before it waits for the main menu, so this is the screen
        // shown at start.
        assertEquals("SplashScreen", phone.firstScreen);
        Object menu = phone.screen();
        assertEquals(text(phone, "header.main"), Phone.call(menu, menu.getClass(), "getTitle"));
        // A title equal to its key would mean the lookup found no text.
        assertFalse("header.main".equals(text(phone, "header.main")));
        String[] headers = {"header.movies", "header.theaters", "header.concerts", "header.proposeToFriends", "header.userGuide", "header.aboutUs"};
        Object list = Phone.get(menu, "list");
        assertEquals(6, ((Object[]) Phone.call(list, list.getClass(), "getItemArray")).length);
        for (int i = 0; i < 6; i++) {
            assertEquals(text(phone, headers[i]), Phone.call(menu, menu.getClass(), "titleFor", i));
            assertNotNull(Phone.get(Phone.call(list, list.getClass(), "getItem", i), "image"));
        }
        // Focus starts on row 0: two DOWN presses reach row 2, and one UP goes back to row 1.
        phone.key(phone.gameKey(Canvas.DOWN));
        phone.key(phone.gameKey(Canvas.DOWN));
        assertEquals(2, Phone.call(menu, menu.getClass(), "getSelectedIndex"));
        phone.key(phone.gameKey(Canvas.UP));
        assertEquals(1, Phone.call(menu, menu.getClass(), "getSelectedIndex"));
        // Pausing and resuming must leave the very same menu object on the display.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(menu, phone.screen());
    }

    /**
     * Returns the icon field of the first ImageTextItem in the screen's content, or null when it
     * holds none.
     */
    private Object iconOf(Object alert) throws Throwable {
        Object content = Phone.get(alert, "content");
        for (Object item : (Object[]) Phone.call(content, content.getClass(), "getItemArray")) {
            if (item.getClass().getSimpleName().equals("ImageTextItem")) {
                return Phone.get(item, "icon");
            }
        }
        return null;
    }

    @Test
    public void guideAndAboutPagesReturnToTheMenu() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        phone.select(4);
        Object guide = phone.waitFor("DetailScreen");
        assertEquals(text(phone, "header.userGuide"), Phone.call(guide, guide.getClass(), "getTitle"));
        assertTrue(phone.texts().contains((String) text(phone, "body.guide")));
        phone.command("backCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
        // select moves down from the current focus, which stayed on row 4, so one step reaches row
        // 5, the about page.
        phone.select(1);
        Object about = phone.waitFor("DetailScreen");
        assertTrue(phone.texts().contains((String) text(phone, "body.aboutUs")));
        assertNotNull(iconOf(about));
        phone.command("backCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
    }

    @Test
    public void exitAsksFirstAndYesEndsTheMidlet() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        phone.command("exitCommand");
        Object confirm = phone.waitFor("AlertScreen");
        assertNotNull(iconOf(confirm));
        assertTrue(phone.texts().contains((String) text(phone, "body.confirm.exit")));
        phone.command("noCommand");
        assertSame(menu, phone.waitFor("MainMenuScreen"));
        // report is called once here, and the private static failures count read after the exit
        // must still be 0.
        Phone.call(null, phone.type("ErrorReporter"), "report");
        Class<?> reporter = phone.type("ErrorReporter");
        phone.command("exitCommand");
        phone.waitFor("AlertScreen");
        Object midlet = MIDletBridge.getMIDletAccess().midlet;
        phone.command("yesCommand");
        // Polls at most 300 times 50 ms, about 15 seconds, until the emulator holds another MIDlet
        // instance, which marks the exit as done.
        for (int i = 0; i < 300 && midlet == MIDletBridge.getMIDletAccess().midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getMIDletAccess().midlet);
        assertEquals(0, java.lang.invoke.MethodHandles.privateLookupIn(reporter, java.lang.invoke.MethodHandles.lookup())
                .findStaticVarHandle(reporter, "failures", int.class).get());
    }

    @Test
    public void dialogsShowTheirIconAndMessageAndReturnToTheirContinuation() throws Throwable {
        phone = Phone.start();
        Object menu = phone.screen();
        // Loaded through the MainMenuScreen's loader, so the static dialog methods called below
        // belong to the running MIDlet.
        Class<?> midlet = phone.type("MainMenuScreen").getClassLoader().loadClass("com.braveTia.honarNama.HonarNamaMIDlet");
        for (String dialog : new String[] {"showSuccess", "showError", "showAlert"}) {
            // Each dialog gets a fresh main menu as the screen that back must lead to.
            Object continuation = Phone.call(Phone.call(null, midlet, "getInstance"), midlet, "getNewMainMenu");
            Phone.call(null, midlet, dialog, null, dialog + " message", continuation);
            Object alert = phone.waitFor("AlertScreen");
            assertNotNull(iconOf(alert));
            assertTrue(phone.texts().contains(dialog + " message"));
            phone.command("backCommand");
            assertSame(continuation, phone.waitFor("MainMenuScreen"));
        }
        // After the last dialog the display holds the last continuation, not the menu shown at
        // start.
        assertNotSame(menu, phone.screen());
    }
}
