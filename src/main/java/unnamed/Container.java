package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The on-screen keyboard: pages of keys (Buttons) in a grid, one page shown at a time. A page is
 * built from a map whose lines read "row,col=value"; the values [SHIFT], [DELETE], [SPACE] and
 * [MODE] make the special keys, any other value a key that types it. Page numbers: 0 Persian,
 * 1 shift, 2 numeric, 3 mode (phone number), 4 Latin.
 */
public class Container extends ItemContainer {
    /** Written by PersianKeypadScreen for the layout in use. */
    public static String persianMap;
    /**
     * Null until set elsewhere; a null map leaves its page unset, and selectPage then ignores that
     * page.
     */
    public static String latinMap;
    public static String numericMap;
    /** The shift page: capitals and signs. */
    public static String shiftMap =
            "0,0=A\n0,1=B\n0,2=C\n0,3=D\n0,4=E\n0,5=F\n"
            + "1,0=G\n1,1=H\n1,2=I\n1,3=J\n1,4=K\n1,5=L\n"
            + "2,0=M\n2,1=N\n2,2=O\n2,3=P\n2,4=Q\n2,5=R\n"
            + "3,0=S\n3,1=T\n3,2=U\n3,3=V\n3,4=W\n3,5=X\n"
            + "4,0=Y\n4,1=Z\n4,2=,\n4,3=?\n4,4=:\n4,5=/\n"
            + "5,0=(\n5,1=)\n5,2=+\n5,3=#\n5,4=$\n5,5=%\n"
            + "6,0=&\n6,1=;\n6,2='\n6,3=\"\n6,4=<\n6,5=>\n"
            + "7,0=[SHIFT]\n7,1=[SPACE]\n7,2=[DELETE]\n7,3=[MODE]\n";
    /** The phone-number pad. */
    public static String modeMap =
            "0,0=1\n0,1=2\n0,2=3\n"
            + "1,0=4\n1,1=5\n1,2=6\n"
            + "2,0=7\n2,1=8\n2,2=9\n"
            + "3,0=*\n3,1=0\n3,2=#\n"
            + "4,0=+\n4,1=[DELETE]\n";

    /**
     * Page numbers outside 0 to PAGES-1 are ignored by both setMap and selectPage.
     */
    private static final int PAGES = 5;
    /** The order [MODE] steps through the pages in. */
    private static final int[] MODE_ORDER = {0, 4, 2, 3};

    private Button[][] pages = new Button[PAGES][];
    /**
     * -1 means no page shown yet, so the first selectPage always builds the grid.
     */
    private int currentPage = -1;
    /** The letter page to return to when shift goes off. */
    private int letterPage = -1;

    public Container() {
        super(null, true, null, -1);
    }

    protected String getTypeName() {
        return "keyboard";
    }

    /**
     * The keypad screen the keyboard stands on.
     */
    public PersianKeypadScreen getKeypad() {
        Page page = this.getPage();
        return page instanceof PersianKeypadScreen ? (PersianKeypadScreen) page : null;
    }

    /**
     * Builds the page from a map string; a null map leaves the page unset.
     */
    public void setMap(int page, String map) throws IOException {
        if (map == null) {
            return;
        }
        ConfigProperties properties = new ConfigProperties();
        // getBytes("UTF-8") may throw UnsupportedEncodingException, an IOException, which is why
        // this method declares it.
        properties.load(new ByteArrayInputStream(map.getBytes("UTF-8")));
        this.setMap(page, properties);
    }

    /**
     * Builds the page from "row,col" keys; an entry whose key does not read as two numbers is
     * skipped. A position given twice holds one key.
     */
    public void setMap(int page, ConfigProperties map) {
        if (page < 0 || page >= PAGES) {
            return;
        }
        Object[] keys = map.keys();
        ObjectList buttons = new ObjectList();
        for (int i = 0; i < keys.length; ++i) {
            String key = (String) keys[i];
            // A key without a comma names no position and makes no key.
            int comma = key.indexOf(',');
            if (comma == -1) {
                continue;
            }
            Button button;
            try {
                int row = Integer.parseInt(key.substring(0, comma).trim());
                int column = Integer.parseInt(key.substring(comma + 1).trim());
                // Both numbers are parsed before createKey, so a position that fails to parse
                // creates no key.
                button = this.createKey(map.getValue(key));
                button.row = row;
                button.column = column;
            } catch (NumberFormatException e) {
                continue;
            }
            buttons.add(button);
        }
        Button[] sorted = new Button[buttons.size()];
        buttons.toArray(sorted);
        // The sorted order is the page's list order, which left and right step through and which
        // the focus index keeps across pages.
        sort(sorted, new ItemComparator());
        this.pages[page] = sorted;
        // Rebuilding the page on screen: currentPage is cleared first because selectPage ignores
        // the page already shown.
        if (page == this.currentPage) {
            this.currentPage = -1;
            this.selectPage(page);
        }
    }

    private Button createKey(String value) {
        if (value.equals("[SHIFT]")) {
            return new ToggleItem(this, "Shift", StyleRegistry.keyShiftStyle);
        } else if (value.equals("[DELETE]")) {
            return new BackspaceButton(this, "Del", StyleRegistry.keyDeleteStyle);
        } else if (value.equals("[SPACE]")) {
            return new BlankSeparatorItem(this, "", StyleRegistry.keySpaceStyle);
        } else if (value.equals("[MODE]")) {
            return new LanguagePanel(this, "Lang", StyleRegistry.keyModeStyle);
        }
        return new Button(this, value, value, StyleRegistry.keyStyle);
    }

    /**
     * Insertion sort, which is stable: keys the comparator ranks equal keep the order the map gave
     * them.
     */
    private static void sort(Object[] array, ObjectComparator comparator) {
        for (int i = 1; i < array.length; ++i) {
            Object item = array[i];
            int j = i - 1;
            while (j >= 0 && comparator.compare(array[j], item) > 0) {
                array[j + 1] = array[j];
                --j;
            }
            array[j + 1] = item;
        }
    }

    /**
     * Shows the page; a page with no map is ignored. The focus keeps its place in the list where
     * the new page allows.
     */
    public void selectPage(int page) {
        if (page < 0 || page >= PAGES || this.pages[page] == null || page == this.currentPage) {
            return;
        }
        // Taken before clear() so the new page can focus the same position.
        int focus = this.focusedIndex;
        this.clear();
        this.currentPage = page;
        // The shift page is never remembered; any other page, numeric and phone pad included, is
        // where shift-off and [MODE] count from.
        if (page != 1) {
            this.letterPage = page;
        }
        Button[] keys = this.pages[page];
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i] instanceof ToggleItem) {
                // A shift key shows on only on the shift page; keyActivated picks the next page
                // from that state after the key flips it.
                keys[i].getState().setOn(page == 1);
            }
            this.addItem(keys[i]);
        }
        if (focus >= 0 && keys.length > 0) {
            this.focusPending = true;
            // Applied at the next layout, once the new keys are in place; past the end it lands on
            // the last key, so index 20 on a 14-key page focuses 13.
            this.pendingFocusIndex = focus < keys.length ? focus : keys.length - 1;
        }
    }

    public void setPage(int page) {
        this.selectPage(page);
    }

    /**
     * After a key's own action: shift shows the shift page or returns to the letters, mode shows
     * the next page that is set.
     */
    void keyActivated(Button button) {
        if (button instanceof ToggleItem) {
            // Turning shift off before any letter page was shown passes -1, which selectPage
            // ignores, and the page stays.
            this.selectPage(button.getState().isOn() ? 1 : this.letterPage);
        } else if (button instanceof LanguagePanel) {
            // On the shift page, [MODE] counts from the letter page beneath it.
            int from = this.currentPage == 1 ? this.letterPage : this.currentPage;
            int index = 0;
            // A page missing from MODE_ORDER (none shown yet) leaves index at 4, and the search
            // starts from MODE_ORDER[1].
            while (index < MODE_ORDER.length && MODE_ORDER[index] != from) {
                ++index;
            }
            // Tries the other pages in order, wrapping round: from 2 with page 3 unset it goes to
            // 0. If none is set the page stays.
            for (int step = 1; step < MODE_ORDER.length; ++step) {
                int page = MODE_ORDER[(index + step) % MODE_ORDER.length];
                if (this.pages[page] != null) {
                    this.selectPage(page);
                    break;
                }
            }
        }
    }

    private int rowCount() {
        int rows = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            // The grid is as large as the highest row and column plus one: rows 0 to 7 make 8, and
            // gaps in the numbering still take space.
            rows = Math.max(rows, ((Button) this.items.get(i)).row + 1);
        }
        return rows;
    }

    private int columnCount() {
        int columns = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            columns = Math.max(columns, ((Button) this.items.get(i)).column + 1);
        }
        return columns;
    }

    /**
     * A grid as wide as the space given; the rows share its height, but none is lower than its
     * keys need.
     */
    protected void layoutContent(int firstLineWidth, int availWidth, int availHeight) {
        // Applies the focus selectPage deferred, or focuses the first key when none is focused or
        // the index is past the new page.
        if (this.focusPending || this.focusedIndex == -1 || this.focusedIndex >= this.items.size()) {
            int index = this.focusPending ? this.pendingFocusIndex : 0;
            this.focusPending = false;
            if (index >= 0 && index < this.items.size()) {
                this.focusItem(index, this.itemAt(index), 0, false);
            }
        }
        int rows = this.rowCount();
        int columns = this.columnCount();
        this.contentWidth = availWidth;
        if (rows == 0 || columns == 0) {
            this.contentHeight = 0;
            return;
        }
        // Integer division leaves the remainder unused at the right: 100 pixels over 6 columns
        // gives 16 each, 4 spare.
        int cellWidth = availWidth / columns;
        // With no height given the share is 0, and rows take the tallest key's height.
        int cellHeight = availHeight > 0 ? availHeight / rows : 0;
        int rowHeight = cellHeight;
        for (int i = 0; i < this.items.size(); ++i) {
            // All rows share one height, the larger of the share and the tallest key, so the grid
            // may be taller than availHeight.
            rowHeight = Math.max(rowHeight, this.itemAt(i).measure(cellWidth, cellWidth, cellHeight));
        }
        for (int i = 0; i < this.items.size(); ++i) {
            Button key = (Button) this.items.get(i);
            key.offsetX = key.column * cellWidth;
            // Positions come from row and column, not from the order in the list.
            key.offsetY = key.row * rowHeight;
            key.x = key.offsetX;
            key.y = key.offsetY;
        }
        this.contentHeight = rows * rowHeight;
    }

    protected void paintContent(int x, int y, int width, int height, Graphics g) {
        for (int i = 0; i < this.items.size(); ++i) {
            FocusTarget key = this.itemAt(i);
            key.paint(x + key.x, y + key.y, x + key.x, x + key.x + key.width, g);
        }
    }

    /**
     * Left and right step through the keys, up and down move to the nearest key of the next row.
     */
    protected boolean keyPressed(int keyCode, int gameAction) {
        // The focused key sees the key first, so fire presses it before any move is tried.
        if (this.focusedItem != null && this.focusedItem.keyPressed(keyCode, gameAction)) {
            return true;
        }
        int index = -1;
        if (gameAction == Canvas.LEFT || gameAction == Canvas.RIGHT) {
            // Left and right follow list order, not the grid; past either end the key is left
            // unhandled.
            index = this.focusedIndex + (gameAction == Canvas.LEFT ? -1 : 1);
        } else if ((gameAction == Canvas.UP || gameAction == Canvas.DOWN) && this.focusedItem != null) {
            Button from = (Button) this.focusedItem;
            int row = from.row + (gameAction == Canvas.UP ? -1 : 1);
            int distance = Integer.MAX_VALUE;
            for (int i = 0; i < this.items.size(); ++i) {
                Button key = (Button) this.items.get(i);
                // Strictly less, so on equal distance the earlier key in the list wins; with no
                // key in that row the move is unhandled.
                if (key.row == row && Math.abs(key.column - from.column) < distance) {
                    distance = Math.abs(key.column - from.column);
                    index = i;
                }
            }
        }
        if (index < 0 || index >= this.items.size()) {
            return false;
        }
        int step = gameAction == Canvas.LEFT || gameAction == Canvas.UP ? -1 : 1;
        this.focusItem(index, this.itemAt(index), step, true);
        return true;
    }
}
