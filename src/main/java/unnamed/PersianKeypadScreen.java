/*
 * Provides a single shared on-screen keyboard screen for editing one text value. open reuses one
 * instance and init reloads it: title, settings and callback, a row holding the input field and an
 * OK button, key-map text chosen by screen orientation, the paged key container, and the starting
 * text. Key maps are built as "row,col=value" lines in static fields of Container, which
 * buildKeyMap then installs as pages. OK commits the text to the settings and shows the callback
 * screen again; a size change regenerates and rebuilds the maps.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class PersianKeypadScreen extends BorderPanel implements CommandHandler {
    /**
     * Compared only with "FARSI": when equal, free-text input starts on the Persian page, and
     * otherwise on the Latin page.
     */
    public static String defaultLanguage = "FARSI";
    /**
     * 33 letters; both layouts consume exactly all of them, as 30 in a grid plus 3 in the next
     * row.
     */
    char[] persianLetters = {
            '\u0622', '\u0627', '\u0628', '\u067e', '\u062a', '\u062b', '\u062c', '\u0686', '\u062d', '\u062e',
            '\u062f', '\u0630', '\u0631', '\u0632', '\u0698', '\u0633', '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0639', '\u063a', '\u0641', '\u0642', '\u06a9', '\u06af', '\u0644', '\u0645', '\u0646', '\u0647', '\u0648', '\u06cc'};
    /**
     * 42 entries: 26 letters, 10 digits and 6 symbols.
     */
    char[] latinLetters = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            '@', '-', '_', '*', '!', '.',
    };

    /**
     * onCommand recognises OK by identity, so only this instance triggers a commit.
     */
    MenuCommand okCommand = new MenuCommand("", Command.ITEM, 0);
    ItemGroup commandGroup;
    TextItem okButton;
    TextItem inputField;

    EditSettings settings;
    Displayable2 callback;
    Container keyMap;
    String text;
    /**
     * One screen serves every caller; each open replaces the previous settings, callback and text
     * through init.
     */
    static PersianKeypadScreen instance;

    public static PersianKeypadScreen open(String title, EditSettings settings, Displayable2 callback) {
        if (instance == null) {
            instance = new PersianKeypadScreen();
        }
        if (title == null) {
            // Ensures setTitle always receives a non-null string.
            title = " ";
        }
        instance.init(title, settings, callback);
        return instance;
    }

    PersianKeypadScreen() {
        super(null, StyleRegistry.panelStyle);
    }

    void init(String title, EditSettings settings, Displayable2 callback) {
        setTitle(title);
        this.settings = settings;
        this.callback = callback;
        // Order matters: the OK row must exist before setText writes into inputField, and
        // chooseKeyMap must fill the static map strings before buildKeyMap reads them.
        buildCommands();
        chooseKeyMap(getWidth(), getHeight());
        buildKeyMap();
        setText(settings.getInitialText());
    }

    void buildCommands() {
        // Slot 16 holds a group with the input field followed by the OK button, and this instance
        // handles the OK command.
        clearSlot(16);
        okButton = new TextItem(null, "OK", StyleRegistry.okButtonStyle);
        okButton.addCommand(okCommand);
        okButton.setCommandHandler(this);
        inputField = new TextItem(null, "", StyleRegistry.inputFieldStyle);
        commandGroup = new ItemGroup(false, StyleRegistry.groupStyle);
        commandGroup.add(inputField);
        commandGroup.add(okButton);
        setSlot(16, commandGroup);
    }

    void buildKeyMap() {
        clearSlot(-1);
        keyMap = new Container();

        keyMap.setCommandHandler(this);
        // Masking with 0xffff keeps the constraint type and drops modifier flags such as PASSWORD,
        // so a password field is still treated as ANY.
        int type = settings.getKeyboardType() & 0xffff;
        // All these labels stay null, so addKeyLabel always installs the built-in map strings.
        String perm = null;
        String enm = null;
        String numm = null;
        String sym = null;
        String autm = null;
        // Pages: 0 Persian, 4 Latin, 1 shift, 2 numeric, 3 mode. Each is installed only for the
        // listed types; for example, EMAILADDR gets pages 4 and 1 and starts on 4.
        addKeyLabel(0, Container.persianMap, perm, type == TextField.ANY);
        addKeyLabel(4, Container.latinMap, enm, type == TextField.ANY || type == TextField.EMAILADDR);
        addKeyLabel(1, Container.shiftMap, sym, type == TextField.ANY || type == TextField.EMAILADDR);
        addKeyLabel(2, Container.numericMap, numm, type == TextField.NUMERIC || type == TextField.DECIMAL);
        addKeyLabel(3, Container.modeMap, autm, type == TextField.PHONENUMBER);
        if (type == TextField.ANY) {
            if (defaultLanguage.equals("FARSI")) keyMap.selectPage(0);
            else keyMap.selectPage(4);
        } else if (type == TextField.EMAILADDR) {
            keyMap.selectPage(4);
        } else if (type == TextField.NUMERIC) {
            keyMap.selectPage(2);
        } else if (type == TextField.DECIMAL) {
            keyMap.selectPage(2);
        } else if (type == TextField.PHONENUMBER) {
            keyMap.selectPage(3);
        }
        setContent(keyMap);
        // After the content is set, the settings' default page is applied on top of the page
        // chosen above.
        keyMap.setPage(settings.getDefaultPage());
    }

    void addKeyLabel(int page, String def, String label, boolean active) {
        if (active) {
            try {
                if (label != null) {
                    // A custom label is parsed as UTF-8 properties; an IOException is ignored and
                    // leaves the page without a map.
                    keyMap.setMap(page, new ConfigProperties(label, "UTF-8"));
                } else {
                    keyMap.setMap(page, def);
                }
            } catch (IOException e) {
            }
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String newText) {
        text = newText;
        // The password flag is tested on the full value, since the masked type above has lost it.
        // Example: "abc" is shown as "***" while text keeps "abc".
        if ((settings.getKeyboardType() & TextField.PASSWORD) != 0) {
            String disp = "";
            for (int i = 0; i < text.length(); i++) {
                disp = disp + "*";
            }
            setDisplayText(disp);
        } else {
            setDisplayText(text);
        }
    }

    /**
     * Trimming runs only when the field has a positive maxWidth. It keeps the end of the text
     * visible; for example, "abcdef" with two characters too many shows "cdef".
     */
    public void setDisplayText(String disp) {
        // drop leading characters until the text fits the field
        if (inputField.measureText(disp) > inputField.maxWidth && inputField.maxWidth > 0) {
            do {
                disp = disp.substring(1, disp.length());
            } while (inputField.measureText(disp) > inputField.maxWidth);
        }
        inputField.setText(disp);
    }

    public void onCommand(MenuCommand cmd, FocusTarget src) {
        // Any other command reaching this handler, including those from keyMap, is ignored.
        if (cmd == okCommand) {
            settings.commit(text);
            Display2.getDisplay().show(callback);
            // The callback is shown first; only a Focusable callback is then attached to the
            // settings.
            if (callback instanceof Focusable) {
                ((Focusable) callback).attachTo(settings);
            }
        }
    }

    /**
     * A new screen size picks the tall or wide layout again and rebuilds the whole key map.
     */
    public void sizeChanged(int w, int h) {
        chooseKeyMap(w, h);
        buildKeyMap();
        super.sizeChanged(w, h);
    }

    private void chooseKeyMap(int width, int height) {
        // A square screen counts as tall.
        if (width <= height)
            loadTallKeyMaps();
        else
            loadWideKeyMaps();
    }

    // key maps for a width not larger than the height
    private void loadTallKeyMaps() {
        // For types other than ANY, EMAILADDR, NUMERIC and DECIMAL nothing is written, so the
        // static maps keep whatever an earlier call left.
        int type = settings.getKeyboardType() & 0xffff;

        // Persian and Latin maps are built together for free text and e-mail; the numeric types
        // set only numericMap.
        if (type == TextField.ANY || type == TextField.EMAILADDR) {
            Container.persianMap = "";
            // c walks through persianLetters in order: six rows of six take 30 letters, and row 5
            // columns 0 to 2 take the last 3.
            int c = 0;
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 6; j++) {
                    Container.persianMap += ("" + i + "," + j + "=" + persianLetters[c++] + "\n");
                }
            }
            for (int i = 0; i < 3; i++) {
                Container.persianMap += ("5," + i + "=" + persianLetters[c++] + "\n");
            }
            // Rows 5 to 7 finish the grid with the digits 1 to 0 and the bracketed space, delete
            // and mode keys.
            Container.persianMap +=
                    "5,3=" + "1" + "\n"
                            + "5,4=" + "2" + "\n"
                            + "5,5=" + "3" + "\n"
                            + "6,0=" + "4" + "\n"
                            + "6,1=" + "5" + "\n"
                            + "6,2=" + "6" + "\n"
                            + "6,3=" + "7" + "\n"
                            + "6,4=" + "8" + "\n"
                            + "6,5=" + "9" + "\n"
                            + "7,0=" + "0" + "\n"
                            + "7,1=" + "[SPACE]" + "\n"
                            + "7,2=" + "[DELETE]" + "\n"
                            + "7,3=" + "[MODE]" + "\n";
            // Encoding to UTF-8 and decoding again yields an equal string; an exception would only
            // be printed, leaving the map as built.
            try {
                byte[] bytearray = Container.persianMap.getBytes("UTF-8");
                Container.persianMap = new String(bytearray, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Six columns per row: letters in rows 0 to 4, digits across rows 4 and 5, symbols in
            // row 6, and shift, space, delete and mode in row 7.
            Container.latinMap =
                    "0,0=" + "a" + "\n"
                            + "0,1=" + "b" + "\n"
                            + "0,2=" + "c" + "\n"
                            + "0,3=" + "d" + "\n"
                            + "0,4=" + "e" + "\n"
                            + "0,5=" + "f" + "\n"
                            + "1,0=" + "g" + "\n"
                            + "1,1=" + "h" + "\n"
                            + "1,2=" + "i" + "\n"
                            + "1,3=" + "j" + "\n"
                            + "1,4=" + "k" + "\n"
                            + "1,5=" + "l" + "\n"
                            + "2,0=" + "m" + "\n"
                            + "2,1=" + "n" + "\n"
                            + "2,2=" + "o" + "\n"
                            + "2,3=" + "p" + "\n"
                            + "2,4=" + "q" + "\n"
                            + "2,5=" + "r" + "\n"
                            + "3,0=" + "s" + "\n"
                            + "3,1=" + "t" + "\n"
                            + "3,2=" + "u" + "\n"
                            + "3,3=" + "v" + "\n"
                            + "3,4=" + "w" + "\n"
                            + "3,5=" + "x" + "\n"
                            + "4,0=" + "y" + "\n"
                            + "4,1=" + "z" + "\n"
                            + "4,2=" + "0" + "\n"
                            + "4,3=" + "1" + "\n"
                            + "4,4=" + "2" + "\n"
                            + "4,5=" + "3" + "\n"
                            + "5,0=" + "4" + "\n"
                            + "5,1=" + "5" + "\n"
                            + "5,2=" + "6" + "\n"
                            + "5,3=" + "7" + "\n"
                            + "5,4=" + "8" + "\n"
                            + "5,5=" + "9" + "\n"
                            + "6,0=" + "@" + "\n"
                            + "6,1=" + "-" + "\n"
                            + "6,2=" + "_" + "\n"
                            + "6,3=" + "*" + "\n"
                            + "6,4=" + "!" + "\n"
                            + "6,5=" + "." + "\n"
                            + "7,0=" + "[SHIFT]" + "\n"
                            + "7,1=" + "[SPACE]" + "\n"
                            + "7,2=" + "[DELETE]" + "\n"
                            + "7,3=" + "[MODE]" + "\n"
            ;
        } else if (type == TextField.NUMERIC) {
            // A phone-style grid of three columns whose last row holds 0, a "000" key and delete;
            // the final entry has no trailing newline.
            Container.numericMap =
                    "0,0=" + "1" + "\n"
                            + "0,1=" + "2" + "\n"
                            + "0,2=" + "3" + "\n"
                            + "1,0=" + "4" + "\n"
                            + "1,1=" + "5" + "\n"
                            + "1,2=" + "6" + "\n"
                            + "2,0=" + "7" + "\n"
                            + "2,1=" + "8" + "\n"
                            + "2,2=" + "9" + "\n"
                            + "3,0=" + "0" + "\n"
                            + "3,1=" + "000" + "\n"
                            + "3,2=" + "[DELETE]"
            ;
        } else if (type == TextField.DECIMAL) {
            // Same grid as the numeric map, with "." in place of "000".
            Container.numericMap =
                    "0,0=" + "1" + "\n"
                            + "0,1=" + "2" + "\n"
                            + "0,2=" + "3" + "\n"
                            + "1,0=" + "4" + "\n"
                            + "1,1=" + "5" + "\n"
                            + "1,2=" + "6" + "\n"
                            + "2,0=" + "7" + "\n"
                            + "2,1=" + "8" + "\n"
                            + "2,2=" + "9" + "\n"
                            + "3,0=" + "0" + "\n"
                            + "3,1=" + "." + "\n"
                            + "3,2=" + "[DELETE]"
            ;
        }
    }

    // key maps for a width larger than the height
    private void loadWideKeyMaps() {
        int type = settings.getKeyboardType() & 0xffff;

        if (type == TextField.ANY || type == TextField.EMAILADDR) {
            Container.persianMap = "";
            int c = 0;
            // Three rows of ten hold the first 30 letters, and row 3 columns 0 to 2 hold the last
            // 3.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 10; j++) {
                    Container.persianMap += ("" + i + "," + j + "=" + persianLetters[c++] + "\n");
                }
            }
            for (int i = 0; i < 3; i++) {
                Container.persianMap += ("3," + i + "=" + persianLetters[c++] + "\n");
            }
            // Row 3 continues with digits 1 to 7, and row 4 holds 8, 9, 0 and the space, delete
            // and mode keys.
            Container.persianMap +=
                    "3,3=" + "1" + "\n"
                            + "3,4=" + "2" + "\n"
                            + "3,5=" + "3" + "\n"
                            + "3,6=" + "4" + "\n"
                            + "3,7=" + "5" + "\n"
                            + "3,8=" + "6" + "\n"
                            + "3,9=" + "7" + "\n"
                            + "4,0=" + "8" + "\n"
                            + "4,1=" + "9" + "\n"
                            + "4,2=" + "0" + "\n"
                            + "4,3=" + "[SPACE]" + "\n"
                            + "4,4=" + "[DELETE]" + "\n"
                            + "4,5=" + "[MODE]" + "\n";
            try {
                byte[] bytearray = Container.persianMap.getBytes("UTF-8");
                Container.persianMap = new String(bytearray, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            int counter = 0;
            Container.latinMap = "";
            // Four rows of ten take the first 40 latinLetters entries: a to z, 0 to 9, and @ - _
            // *; "!" and "." are placed in row 4 by the block below.
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 10; j++) {
                    Container.latinMap += ("" + i + "," + j + "=" + latinLetters[counter++] + "\n");
                }
                Container.latinMap +=
                        "4,0=" + "!" + "\n"
                                + "4,1=" + "." + "\n"
                                + "4,2=" + "[SHIFT]" + "\n"
                                + "4,3=" + "[SPACE]" + "\n"
                                + "4,4=" + "[DELETE]" + "\n"
                                + "4,5=" + "[MODE]" + "\n"
                ;
            }
        } else if (type == TextField.NUMERIC) {
            // Three rows of four columns in the wide layout, ending with 0, "000" and delete.
            Container.numericMap =
                    "0,0=" + "1" + "\n"
                            + "0,1=" + "2" + "\n"
                            + "0,2=" + "3" + "\n"
                            + "0,3=" + "4" + "\n"
                            + "1,0=" + "5" + "\n"
                            + "1,1=" + "6" + "\n"
                            + "1,2=" + "7" + "\n"
                            + "1,3=" + "8" + "\n"
                            + "2,0=" + "9" + "\n"
                            + "2,1=" + "0" + "\n"
                            + "2,2=" + "000" + "\n"
                            + "2,3=" + "[DELETE]"
            ;
        } else if (type == TextField.DECIMAL) {
            // Same wide grid with "." in place of "000".
            Container.numericMap =
                    "0,0=" + "1" + "\n"
                            + "0,1=" + "2" + "\n"
                            + "0,2=" + "3" + "\n"
                            + "0,3=" + "4" + "\n"
                            + "1,0=" + "5" + "\n"
                            + "1,1=" + "6" + "\n"
                            + "1,2=" + "7" + "\n"
                            + "1,3=" + "8" + "\n"
                            + "2,0=" + "9" + "\n"
                            + "2,1=" + "0" + "\n"
                            + "2,2=" + "." + "\n"
                            + "2,3=" + "[DELETE]"
            ;
        }
    }
}
