package unnamed;

import java.util.Hashtable;

/**
 * Key-based texts from the name/value section of the locale pack. A missing key returns the key
 * itself, also before load, so a text is never null.
 */
public class LocalizedMessages {

    private static Hashtable messages = new Hashtable();

    public static void load() {
        String[][] table = LocaleStrings.getNameValues();
        Hashtable loaded = new Hashtable();
        // table[0] holds the names and table[1] the values, index for index. A later duplicate
        // name overwrites the earlier one.
        for (int i = 0; i < table[0].length; i++) {
            loaded.put(table[0][i], table[1][i]);
        }
        // The new table replaces the old one whole, so get never sees a half-filled table.
        messages = loaded;
    }

    public static String get(String key) {
        String text = (String) messages.get(key);
        return text == null ? key : text;
    }

    /**
     * The text under "error." + code, or that of "error.unknown" when there is none; a null code
     * gives the latter.
     */
    public static String getError(String code) {
        String text = (String) messages.get("error." + code);
        return text == null ? get("error.unknown") : text;
    }

    /**
     * The text with its "{0}" replaced by param.
     */
    public static String formatOne(String key, String param) {
        String text = get(key);
        // Only the first "{0}" is replaced.
        int at = text.indexOf("{0}");
        if (at < 0)
            return text;
        // The 3 is the length of "{0}". For example, "Sent {0} items" with "5" gives "Sent 5
        // items". A null param inserts "null".
        return text.substring(0, at) + param + text.substring(at + 3);
    }
}
