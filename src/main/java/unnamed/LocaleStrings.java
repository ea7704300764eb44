/*
 * Holds one locale pack in static fields: a string table, name/value pairs, groups of strings with
 * byte tables, the language code and name, number-formatting characters, and an optional bundle
 * name with three labels. getString loads a pack lazily on first use, trying the device locale,
 * then its first two letters, then the Persian pack. readLocale parses the binary pack in a fixed
 * order and overwrites the fields; loadResource feeds it a named resource. The Persian and
 * number-formatting defaults apply only until a pack is read.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LocaleStrings {
    private static short[][] keyTable;
    private static String[][] groupStrings;
    private static String[] strings;
    private static String[] keyNames;
    private static String[] keyValues;
    /**
     * loaded becomes true only after a full read; failed marks a load where no pack was found or
     * reading threw. While loaded is false, each getString call tries to load again.
     */
    private static boolean loaded, failed;

    public static String thirdLabel = null;
    public static String secondaryLabel = null;
    public static String primaryLabel = null;

    public static String bundleName = null;

    // number formatting
    public static String infinitySymbol = "\u221E";
    public static char perMilleSign = 0x2030;
    public static char percentSign = '%';
    public static char groupSeparator = ',';
    public static char decimalSeparator = '.';
    public static char monetaryDecimalSeparator = '.';
    public static char zeroDigit = '0';
    public static char minusSign = '-';

    // language
    public static String languageName = "Persian";
    public static String languageCode = "fa";

    private static void loadDefaultLocale() {
        try {
            InputStream in = null;

            String lang = System.getProperty("microedition.locale");

            // The system property may be null, in which case only the Persian pack is tried.
            if (lang != null) {
                // try /<locale>.loc first
                String file = "/" + lang + ".loc";
                in = file.getClass().getResourceAsStream(file);
                // if we did not find a localePack for given locale, try just /LANGCODE.loc
                if (in == null && lang.length() > 2) {
                    // Example: a locale of "en-US" with no "/en-US.loc" leads to "/en.loc".
                    String lang2 = "/" + lang.substring(0, 2) + ".loc";
                    in = lang2.getClass().getResourceAsStream(lang2);
                }
            }

            // fall back to the Persian pack
            if (in == null) {
                in = "/fa.loc".getClass().getResourceAsStream("/fa.loc");
            }
            if (in != null) {
                try {
                    readLocale(new DataInputStream(in));
                } finally {
                    // The stream is closed even when parsing throws; that exception then reaches
                    // the outer catch and sets failed.
                    in.close();
                }
                loaded = true;
                failed = false;
            } else {
                failed = true;
            }
        } catch (Exception ex) {
            failed = true;
        }
    }

    public final static String getString(int id) {
        if (!loaded) {
            loadDefaultLocale();
            // A failed load gives the empty string, and the next call tries again; an id outside
            // the table throws ArrayIndexOutOfBoundsException.
            if (failed) return "";
        }
        return strings[id];
    }

    /**
     * The name/value section of the loaded pack: names in [0], values in [1] at the same index.
     */
    public static String[][] getNameValues() {
        // The outer array is new, but its two inner arrays are the stored ones, so writing into
        // them changes the pack.
        return new String[][] {keyNames, keyValues};
    }

    public static void loadResource(String resourcePath) throws IOException {
        InputStream in = resourcePath.getClass().getResourceAsStream(resourcePath);
        // A missing resource is reported as an IOException with no message.
        if (in == null)
            throw new IOException();
        try {
            readLocale(new DataInputStream(in));
        } finally {
            in.close();
        }
    }

    /**
     * Pack layout: an int count and that many UTF strings; an int count and that many name/value
     * UTF pairs; an int group count, each group an unsigned byte n, n UTF strings and n - 1
     * unsigned bytes; then language code and name, seven chars, the infinity symbol, and a bundle
     * name followed by three labels only when it is non-empty.
     */
    public static void readLocale(DataInput in) throws IOException {
        try {
            String[] a;
            int len = in.readInt();
            a = new String[len];
            for (int i = 0; i < len; i++)
                a[i] = in.readUTF();
            // Each section is stored as soon as it is parsed, so a read that fails later leaves
            // earlier sections from the new pack and later ones from the old.
            strings = a;

//resource accessors
            len = in.readInt();
            String[] names = new String[len];
            String[] values = new String[len];
            for (int i = 0; i < len; i++) {
                names[i] = in.readUTF();
                values[i] = in.readUTF();
            }
            keyNames = names;
            keyValues = values;

//key table
            len = in.readInt();
            String[][] t = new String[len][];
            short[][] t2 = new short[len][];
            for (int i = 0; i < len; i++) {
                short keyCount = (short) in.readUnsignedByte();
                a = new String[keyCount];
                // Example: n = 3 reads three strings and then two bytes; n = 0 asks for a size of
                // -1, which throws and is rethrown as an IOException below.
                short[] b = new short[keyCount - 1];
                for (int j = 0; j < keyCount; j++)
                    a[j] = in.readUTF();
                for (short j = 0; j < keyCount - 1; j++)
                    b[j] = (short) in.readUnsignedByte();
                t[i] = a;
                t2[i] = b;
            }
            keyTable = t2;
            groupStrings = t;

//language
            languageCode = in.readUTF();
            languageName = in.readUTF();

//number formatting
            minusSign = in.readChar();
            zeroDigit = in.readChar();
            monetaryDecimalSeparator = in.readChar();
            decimalSeparator = in.readChar();
            groupSeparator = in.readChar();
            percentSign = in.readChar();
            perMilleSign = in.readChar();
            infinitySymbol = in.readUTF();

            String s = in.readUTF();
            if (s.length() > 0) {
                bundleName = s;
                primaryLabel = in.readUTF();
                secondaryLabel = in.readUTF();
                thirdLabel = in.readUTF();
            } else {
                // An empty bundle name clears the bundle name and all three labels.
                bundleName = primaryLabel = secondaryLabel = thirdLabel = null;
            }

            loaded = true;
            failed = false;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) { // package it in an IOException
            // Any other runtime failure during parsing reaches the caller as an IOException
            // carrying its text.
            throw new IOException(ex.toString());
        }
    }

}
