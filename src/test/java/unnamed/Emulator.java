package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;

import org.microemu.Injected;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.util.MIDletResourceLoader;
import org.microemu.app.util.MIDletThread;
import org.microemu.app.util.MIDletTimer;
import org.microemu.log.Logger;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * The parts of MicroEmulator that the app's classes need outside the emulator window.
 */
public final class Emulator {

    /**
     * Installs an emulator whose RMS is a new, empty in-memory store set; javax.microedition.rms
     * reaches it through MIDletBridge. Other emulator calls answer null.
     */
    public static void freshRms() {
        final MemoryRecordStoreManager rms = new MemoryRecordStoreManager();
        // Only getRecordStoreManager is answered. Any other call returns null, and one with a
        // primitive return type throws NullPointerException.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(
                Emulator.class.getClassLoader(), new Class[] {MicroEmulator.class},
                (proxy, method, args) -> method.getName().equals("getRecordStoreManager") ? rms : null));
    }

    /**
     * A fresh copy of the main classes, loaded as the emulator loads a MIDlet: its
     * MIDletClassLoader rewrites Class.getResourceAsStream, so "x".getClass() finds the suite's
     * resources, which the plain JDK (9+) does not. Statics start unset in each copy.
     */
    public static ClassLoader midletLoader() throws Exception {
        MIDletClassLoader loader = new MIDletClassLoader(Emulator.class.getClassLoader());
        // These classes are left as the parent loads them and are not rewritten.
        loader.disableClassPreporcessing(Injected.class);
        loader.disableClassPreporcessing(MIDletThread.class);
        loader.disableClassPreporcessing(MIDletTimer.class);
        // Adding the main classes' location makes this loader define its own copy of them instead
        // of the test's.
        loader.addURL(LocaleStrings.class.getProtectionDomain().getCodeSource().getLocation());
        // The field is static, so the loader made last serves the resource lookups of every copy.
        MIDletResourceLoader.classLoader = loader;
        // Otherwise the loader warns, with a stack trace, for every class newer than CLDC's.
        Logger.removeAllAppenders();
        return loader;
    }

    /**
     * Calls a static method of a class of that loader; arguments are Strings (null too) or ints.
     * A method handle, because reflection's generated accessors need JDK-internal classes that the
     * MIDlet loader does not hand out.
     */
    public static Object call(ClassLoader loader, String className, String method, Object... args)
            throws Throwable {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            // Integer maps to int and anything else, null included, to String. For example, ("x",
            // 3) looks up m(String, int), so other argument types find no method.
            types[i] = args[i] instanceof Integer ? int.class : String.class;
        }
        // publicLookup reaches only public methods of public classes.
        return MethodHandles.publicLookup()
                .unreflect(loader.loadClass(className).getMethod(method, types))
                .invokeWithArguments(args);
    }
}
