package unnamed;

import java.io.File;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

import contentserver.ContentServer;
import contentserver.ServerData;

/**
 * The MIDlet started as the README starts it, in MicroEmulator's no-window mode inside this JVM,
 * with an in-memory record store and the content server stand-in; keys and soft-key commands go
 * in through the emulator's display. The MIDlet's classes live in the emulator's MIDlet class
 * loader, so they are reached by name.
 */
final class Phone {
    private final ContentServer server;
    /**
     * Kept from start so stop() can reach StyleRegistry through the loader of this run.
     */
    private Class<?> styles;
    /** The screen shown when the MIDlet had started. */
    String firstScreen;

    private Phone(ContentServer server) {
        this.server = server;
    }

    static Phone start() throws Throwable {
        return start(240, 320);
    }

    /**
     * The emulator keeps the size of the first start for the whole JVM.
     */
    static Phone start(int width, int height) throws Throwable {
        // The relative path needs the project root as working directory. The same port 5000 is
        // reused by the SMS tests.
        ContentServer server = ContentServer.start(ServerData.load(new File("stubs/server-data.txt")), "5000");
        // The JAD is taken from the parent of the test classes' location.
        String jad = new File(Phone.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .getParentFile() + "/HonarNama.jad";
        // Otherwise the emulator logs, with a stack trace, every class newer than CLDC's it loads.
        Logger.removeAllAppenders();
        Headless.main(new String[] {"--rms", "memory", "--device", device(width, height),
                "--propertiesjad", jad, "com.braveTia.honarNama.HonarNamaMIDlet"});
        Phone phone = new Phone(server);
        phone.styles = phone.type("StyleRegistry");
        // Read before waiting for the menu, so the first screen is the one shown at start.
        phone.firstScreen = phone.screenName();
        phone.waitFor("MainMenuScreen");
        return phone;
    }

    /**
     * The emulator's resizable device with another screen size; in the no-window mode the size
     * of --resizableDevice does not reach a canvas shown with its soft keys. Written next to the
     * test classes, where the emulator finds descriptors.
     */
    private static String device(int width, int height) throws Exception {
        String name = "devices/" + width + "x" + height + ".xml";
        String xml;
        try (java.io.InputStream in = Headless.class.getResourceAsStream("/org/microemu/device/resizable/device.xml")) {
            xml = new String(in.readAllBytes(), "UTF-8");
        }
        // The descriptor is written elsewhere, so the image path is made absolute. The size
        // replacements only match the bundled file's exact text, including its newline and
        // indentation; if they miss, 176x220 stays. The second screen keeps the 44-pixel
        // difference, e.g. 320 gives 276.
        xml = xml.replace("src=\"normal.png\"", "src=\"/org/microemu/device/resizable/normal.png\"")
                .replace("<width>176</width>\n            <height>220</height>", "<width>" + width + "</width>\n            <height>" + height + "</height>")
                .replace("<width>176</width>\n            <height>176</height>", "<width>" + width + "</width>\n            <height>" + (height - 44) + "</height>");
        // Written under the test classes' location, so the relative name returned below resolves
        // there.
        File file = new File(new File(Phone.class.getProtectionDomain().getCodeSource().getLocation().toURI()), name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));
        return name;
    }

    /**
     * Stops the content server and idles the MIDlet's update loop: the emulator would paint the
     * next test's MIDlet from the repaints that loop goes on asking for.
     */
    void stop() throws Exception {
        this.server.stop();
        // The server is stopped first, then the page is cleared.
        this.styles.getField("currentPage").set(null, null);
    }

    DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    Class<?> type(String name) throws Exception {
        // Loads through the loader of whichever MIDlet runs now, so classes from an earlier MIDlet
        // are different types.
        return MIDletBridge.getMIDletAccess().midlet.getClass().getClassLoader().loadClass("unnamed." + name);
    }

    /** The screen on Display2. */
    Object screen() throws Throwable {
        Object display = call(null, type("Display2"), "getDisplay");
        // Null until Display2 has a display.
        return display == null ? null : call(display, display.getClass(), "getCurrent");
    }

    String screenName() throws Throwable {
        Object screen = screen();
        return screen == null ? null : screen.getClass().getSimpleName();
    }

    Object waitFor(String screenName) throws Throwable {
        // Polls every 50 ms for up to 15 s, then syncs so the screen has been painted once after
        // it appeared.
        long end = System.currentTimeMillis() + 15000;
        while (!screenName.equals(screenName())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited for " + screenName + ", showing " + screenName());
            }
            Thread.sleep(50);
        }
        this.sync();
        return screen();
    }

    int gameKey(int gameAction) {
        // Needs a Canvas on screen; key codes for game actions come from that canvas.
        return ((Canvas) display().getCurrent()).getKeyCode(gameAction);
    }

    void key(int keyCode) throws Throwable {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        this.sync();
    }

    /**
     * Waits until the emulator's event thread has handled the events sent so far, then paints the
     * canvas there as the emulator would; a paint from this thread would race the key handling.
     */
    void sync() throws Throwable {
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events already queued, so key and command handling are done
        // before the paint.
        display().getDisplay().callSerially(() -> {
            try {
                Displayable canvas = display().getCurrent();
                display().paint(Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics());
            } catch (Throwable e) {
                failure[0] = e;
            }
            done.countDown();
        });
        done.await(15, TimeUnit.SECONDS);
        if (failure[0] != null) {
            // A paint failure from the event thread is raised in the test thread.
            throw failure[0];
        }
    }

    /** Presses the soft key of a command of CommandRegistry, such as "backCommand", on the event thread. */
    void command(String field) throws Throwable {
        Command command = (Command) type("CommandRegistry").getField(field).get(null);
        display().getDisplay().callSerially(() -> display().commandAction(command, display().getCurrent()));
        this.sync();
    }

    /** Moves down to row index of the current list and selects it. */
    void select(int index) throws Throwable {
        // Moves from the current focus, not from row 0.
        for (int i = 0; i < index; i++) {
            key(gameKey(Canvas.DOWN));
        }
        key(gameKey(Canvas.FIRE));
    }

    static Object get(Object target, String field) throws Throwable {
        Class<?> type = target.getClass();
        // Walks up the superclasses. A field absent from the whole chain ends in a
        // NullPointerException once type becomes null.
        while (true) {
            try {
                Field f = type.getDeclaredField(field);
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup()).unreflectGetter(f).invoke(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    /** Calls a public method of target (or a static one of type when target is null). */
    static Object call(Object target, Class<?> type, String method, Object... args) throws Throwable {
        // Takes the first public method with that name and argument count; types are not checked.
        for (Method m : type.getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // The receiver goes first for an instance method, e.g. two arguments and a target
                // make three slots.
                Object[] all = new Object[args.length + (target == null ? 0 : 1)];
                if (target != null) {
                    all[0] = target;
                }
                System.arraycopy(args, 0, all, target == null ? 0 : 1, args.length);
                return MethodHandles.publicLookup().unreflect(m).invokeWithArguments(all);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** The texts of the current screen's items, one a line, in order. */
    String texts() throws Throwable {
        StringBuilder b = new StringBuilder();
        collectTexts(get(screen(), "content"), b);
        return b.toString();
    }

    private static void collectTexts(Object item, StringBuilder b) throws Throwable {
        for (Method m : item.getClass().getMethods()) {
            // Items with null text add nothing; containers add their children's texts in array
            // order.
            if (m.getName().equals("getText") && m.getParameterCount() == 0 && call(item, item.getClass(), "getText") != null) {
                b.append(call(item, item.getClass(), "getText")).append('\n');
            } else if (m.getName().equals("getItemArray")) {
                for (Object child : (Object[]) call(item, item.getClass(), "getItemArray")) {
                    collectTexts(child, b);
                }
            }
        }
    }

    /** The value of a static field of a class of the MIDlet. */
    Object staticField(String type, String field) throws Throwable {
        Class<?> c = type(type);
        // The handle's type is the field's declared type, so any field type can be read.
        return MethodHandles.privateLookupIn(c, MethodHandles.lookup()).findStaticVarHandle(c, field, c.getDeclaredField(field).getType()).get();
    }
}
