package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The one canvas the application draws on. It shows one ScreenBase at a time, forwards paint,
 * keys, pointer and size changes to it, and soft-key commands to its listener.
 */
public class Display2 extends Canvas implements CommandListener {
    /**
     * setFullScreen and the size getters use it directly, so getDisplay(midlet) must have run
     * before them.
     */
    private static Display2 instance;

    ScreenBase currentScreen;
    /**
     * The usable height while the soft-key bar is shown.
     */
    public int usableHeight;
    private DisplayHost host;
    private ActionListener listener;
    private int counter;
    private boolean busy;

    private Display2(MIDlet midlet) {
        this.host = DisplayManager.create(midlet);
        this.setCommandListener(this);
        // Follows the canvas height from here on through sizeChanged.
        this.usableHeight = this.getHeight();
    }

    /**
     * Creates the display once: records it in StyleRegistry, applies the styles of its screen
     * size and starts the update loop.
     */
    public static Display2 getDisplay(MIDlet midlet) {
        // Only the first call builds the display; a later call's midlet is ignored and no second
        // update thread starts.
        if (instance == null) {
            instance = new Display2(midlet);
            StyleRegistry.activeDisplay = instance;
            StyleRegistry.display = instance;
            StyleRegistry.midlet = midlet;
            // Styles are applied before the update loop starts.
            StyleRegistry.applyDeviceStyles();
            new UpdateThread().start();
        }
        return instance;
    }

    public static Display2 getDisplay() {
        return instance;
    }

    public static void setFullScreen(boolean fullScreen) {
        instance.setFullScreenMode(fullScreen);
    }

    public static int getDisplayWidth() {
        return instance.getWidth();
    }

    public static int getDisplayHeight() {
        return instance.getHeight();
    }


    static void setCounter(Display2 display, int counter) {
        display.counter = counter;
    }

    static void setBusy(Display2 display, boolean busy) {
        display.busy = busy;
    }

    void load() {
    }

    /**
     * The new screen becomes current before the old one is deactivated, so that commands both
     * share stay on the canvas.
     */
    public void show(Displayable2 screen) {
        ScreenBase previous = this.currentScreen;
        ScreenBase next = (ScreenBase) screen;
        this.currentScreen = next;
        // Showing the screen already current does not deactivate it; it is only activated again.
        if (previous != null && previous != next) {
            previous.deactivate();
        }
        next.activate();
        if (next instanceof Page) {
            // Screens that are not a Page leave StyleRegistry.currentPage at the last Page shown.
            StyleRegistry.currentPage = (Page) next;
        }
        // Once the canvas is shown, the commands above already reach its soft keys; setting it
        // current again would have the event thread update them while this thread changes them.
        if (!this.isShown()) {
            this.host.setCurrent(this);
        }
        this.repaint();
    }

    public void show() {
        this.host.setCurrent(this);
    }

    public Displayable2 getCurrent() {
        return this.currentScreen;
    }

    public Page getPage() {
        return this.currentScreen instanceof Page ? (Page) this.currentScreen : null;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public int resolve(int color) {
        return this.host.getColor(color);
    }

    public int getColorCount() {
        return this.host.numColors();
    }

    public void commandAction(Command command, Displayable displayable) {
        // Commands other than MenuCommand are dropped; the listener gets the current screen, not
        // the displayable the platform passed.
        if (this.listener != null && command instanceof MenuCommand) {
            this.listener.onAction((MenuCommand) command, this.currentScreen);
        }
    }

    protected void paint(Graphics g) {
        if (this.currentScreen != null) {
            this.currentScreen.paint(g);
        }
    }

    protected void keyPressed(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.onKeyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.onKeyReleased(keyCode);
        }
    }

    protected void keyRepeated(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.onKeyRepeated(keyCode);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (this.currentScreen != null) {
            this.currentScreen.onPointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (this.currentScreen != null) {
            this.currentScreen.onPointerReleased(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (this.currentScreen != null) {
            this.currentScreen.onPointerDragged(x, y);
        }
    }

    protected void sizeChanged(int width, int height) {
        this.usableHeight = height;
        if (this.currentScreen != null) {
            this.currentScreen.sizeChanged(width, height);
        }
    }
}
