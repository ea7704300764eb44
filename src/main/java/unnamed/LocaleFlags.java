package unnamed;

/**
 * A holder of static flags; localeReady starts out false.
 */
public class LocaleFlags {

    /**
     * Set once the locale pack and the messages have loaded.
     */
    public static boolean localeReady = false;
}
