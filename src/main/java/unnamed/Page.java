/*
 * A screen that holds an ItemGroup as content, lays it out lazily and scrolls it vertically.
 * Changes and input mark the page dirty through refreshLayout and ask the display to repaint.
 * paint then measures the content to the page width and moves scrollY so the deepest focused item
 * is in view. It then clamps the scroll and paints the background, the shifted content and an
 * optional status strip. Keys go to the content first and scroll the page only when it does not
 * take them. Pointer y values are moved into content coordinates by adding scrollY.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A toolkit screen: a column of items in content, scrolled to keep the focused one in view,
 * painted over the background of its style, with its commands on the soft keys.
 */
public class Page extends ScreenBase {
    /** Time of the last user input; UpdateThread stops animating a page idle for 3 minutes. */
    public long lastActive;
    /**
     * Set from getTypeName before the style lookup, so a subclass overriding that method is given
     * its own style.
     */
    public String styleName;
    protected ItemGroup content;
    protected Attributes style;
    private String text;
    private String statusText;
    /**
     * Pixels the content is scrolled up; clampScroll keeps it between 0 and the content height
     * minus the view height.
     */
    protected int scrollY;
    /**
     * Starts true so that the first paint runs a layout.
     */
    private boolean dirty = true;

    public Page() {
        this(null, null);
    }

    public Page(String title, Attributes style) {
        this.title = title;
        this.styleName = this.getTypeName();
        this.content = new ItemGroup(false, StyleRegistry.defaultStyle);
        this.content.setScreen(this);
        // A null style falls back to the registry's style for this page, which is found through
        // the styleName set above.
        this.applyStyle(style != null ? style : StyleRegistry.getStyleFor(this));
        this.lastActive = System.currentTimeMillis();
    }

    protected String getTypeName() {
        return "form";
    }

    public void applyStyle(Attributes style) {
        this.style = style;
        this.refreshLayout();
    }

    public void setTitle(String title) {
        this.setScreenTitle(title);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStatusText(String text) {
        this.statusText = text;
        this.repaint();
    }

    public void addCommand(MenuCommand command) {
        this.enter(command);
    }

    public void removeCommand(MenuCommand command) {
        this.leave(command);
    }

    public void enter(MenuCommand command) {
        this.addScreenCommand(command);
    }

    public void leave(MenuCommand command) {
        this.removeScreenCommand(command);
    }

    /**
     * Fires a command as if it came from a soft key.
     */
    public void invokeCommand(MenuCommand command) {
        ActionListener listener = this.getListener();
        if (listener != null) {
            listener.onAction(command, this);
        }
    }

    /**
     * The focused item gets the command first, then the page's listener.
     */
    public void dispatchCommand(MenuCommand command) {
        // dispatch reports whether the focused item took the command; if not, the content is
        // tried, and then the listener.
        if (!command.dispatch(this.content.focusedItem, this) && !this.content.handleCommand(command)) {
            this.invokeCommand(command);
        }
    }

    public boolean isFireKey(int keyCode, int gameAction) {
        return gameAction == Canvas.FIRE;
    }

    protected void onActivated() {
        this.lastActive = System.currentTimeMillis();
        this.onShow();
    }

    public void onShow() {
    }

    public void refreshLayout() {
        this.dirty = true;
        this.repaint();
    }

    public void repaint() {
        Display2 display = Display2.getDisplay();
        // Does nothing while the page is not shown or there is no display.
        if (display != null && this.shown) {
            display.repaint();
        }
    }

    public void update(long time, Animator animator) {
        this.content.updateContent(time, animator);
        if (this.dirty) {
            // While a layout is pending, the whole page is marked as a region to repaint.
            animator.addRegion(0, 0, this.getWidth(), this.getHeight());
        }
    }

    /**
     * Lays out the whole content again; the region only tells that something changed.
     */
    public void layout(int x, int y, int width, int height) {
        this.dirty = false;
        int w = this.getWidth();
        int h = this.getHeight();
        this.content.measure(w, w, h);
        this.content.stretch(w);
        this.scrollToFocus(h);
    }

    private void scrollToFocus(int viewHeight) {
        int top = 0;
        FocusTarget item = this.content;
        // Follows the chain of focused items downward, adding each level's y, so top ends as the
        // focused leaf's offset from the content top.
        while (item instanceof ItemContainer && ((ItemContainer) item).focusedItem != null) {
            item = ((ItemContainer) item).focusedItem;
            top += item.y;
        }
        if (item == this.content) {
            return;
        }
        // Example: with a view 100 high, an item at top 150 and 30 high, and scrollY 0, 180
        // exceeds 100, so scrollY becomes 80 and the item sits at the bottom.
        if (top + item.height - this.scrollY > viewHeight) {
            this.scrollY = top + item.height - viewHeight;
        }
        // This test runs second, so an item taller than the view shows its top.
        if (top < this.scrollY) {
            this.scrollY = top;
        }
        this.clampScroll(viewHeight);
    }

    private void clampScroll(int viewHeight) {
        // Content shorter than the view gives a max of 0, so it does not scroll.
        int max = Math.max(0, this.content.height - viewHeight);
        this.scrollY = Math.max(0, Math.min(this.scrollY, max));
    }

    protected void paint(Graphics g) {
        int w = this.getWidth();
        int h = this.getHeight();
        if (this.dirty) {
            this.layout(0, 0, w, h);
        }
        // Clears to white first, so a background that paints only part of the page still covers
        // the previous frame.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, w, h);
        if (this.style != null && this.style.background != null) {
            this.style.background.paint(0, 0, w, h, g);
        }
        this.content.paint(0, -this.scrollY, 0, w, g);
        if (this.statusText != null) {
            Font font = Font.getDefaultFont();
            g.setColor(0xFFFFFF);
            // The status strip is one default-font line high at the bottom of the page, with the
            // text centred and anchored at its bottom edge.
            g.fillRect(0, h - font.getHeight(), w, font.getHeight());
            g.setColor(0);
            g.setFont(font);
            g.drawString(this.statusText, w / 2, h, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    private int gameAction(int keyCode) {
        try {
            return Display2.getDisplay().getGameAction(keyCode);
        } catch (Exception e) {
            return 0;
        }
    }

    protected void onKeyPressed(int keyCode) {
        this.lastActive = System.currentTimeMillis();
        int action = this.gameAction(keyCode);
        if (!this.content.keyPressed(keyCode, action)) {
            // UP or DOWN that the content did not take scrolls by a quarter of the page height,
            // for example 80 pixels on a page 320 high.
            if (action == Canvas.DOWN) {
                this.scrollY += this.getHeight() / 4;
            } else if (action == Canvas.UP) {
                this.scrollY -= this.getHeight() / 4;
            }
            this.clampScroll(this.getHeight());
        }
        // The layout this forces runs scrollToFocus, which can pull a manual scroll back so that
        // the focused item stays visible.
        this.refreshLayout();
    }

    protected void onKeyRepeated(int keyCode) {
        this.onKeyPressed(keyCode);
    }

    protected void onKeyReleased(int keyCode) {
        this.lastActive = System.currentTimeMillis();
        this.content.keyReleased(keyCode, this.gameAction(keyCode));
        this.repaint();
    }

    protected void onPointerPressed(int x, int y) {
        this.lastActive = System.currentTimeMillis();
        // Adding scrollY turns a screen y into a content y.
        this.content.pointerPressed(x, y + this.scrollY);
        this.repaint();
    }

    protected void onPointerDragged(int x, int y) {
        this.lastActive = System.currentTimeMillis();
        this.content.pointerDragged(x, y + this.scrollY);
        this.repaint();
    }

    protected void onPointerReleased(int x, int y) {
        this.lastActive = System.currentTimeMillis();
        this.content.pointerReleased(x, y + this.scrollY);
        this.repaint();
    }
}
