/*
 * Shows a message, with an optional icon and a gauge when present, as a dialog page and then
 * returns to another screen. onShow records the show time and, if no next screen was set,
 * remembers the display's current screen. update advances the message view and the gauge, and once
 * timeoutMillis is not -2 it fires the default action after that many milliseconds. onAction shows
 * the remembered screen once and clears it. Commands entered on the alert replace the default
 * command, which comes back once every entered command has been left again.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class AlertScreen extends Page implements ActionListener {
    /**
     * -2 means no timeout; update checks for this value before comparing elapsed time.
     */
    private int timeoutMillis;
    private long shownAt;
    private MessageView view;
    private Gauge ticker;
    protected Displayable2 nextScreen;
    /**
     * Counts commands entered and not yet left; when it drops back to 0 the default command is
     * re-entered.
     */
    private int showDepth;
    private Attributes defaultStyle;
    public static MenuCommand DEFAULT_COMMAND = StyleRegistry.alertDefaultCommand;

    /**
     * The title is the dialog's; the default command stands until a first command is entered,
     * and the alert handles its own actions until a listener is set.
     */
    public AlertScreen(String title) {
        super(title, null);
        this.timeoutMillis = -2;
        super.enter(DEFAULT_COMMAND);
        this.setListener(null);
    }

    /**
     * The icon stands above the message.
     */
    public void setIcon(ImageTextItem icon) {
        this.content.add(icon);
    }


    public void enter(MenuCommand command) {
        super.leave(DEFAULT_COMMAND);
        super.enter(command);
        ++this.showDepth;
        // Once a second command is entered the timeout is set to -2, so update no longer fires the
        // default action on its own.
        if (this.showDepth > 1) {
            this.timeoutMillis = -2;
        }

    }

    public void leave(MenuCommand command) {
        super.leave(command);
        --this.showDepth;
        if (this.showDepth == 0) {
            super.enter(DEFAULT_COMMAND);
        }

    }

    public void setListener(ActionListener listener) {
        if (listener == null) {
            super.setListener(this);
        } else {
            super.setListener(listener);
        }

    }




    private void createView(String message, Image image, Attributes style) {
        if (style == null) {
            this.view = new MessageView(message, image);
        } else {
            this.view = new MessageView(message, image, style);
        }

        this.view.offset = 0;
        this.content.add(this.view);
    }



    public void showMessage(String message) {
        this.setMessage(message, null);
    }

    public void setMessage(String message, Attributes style) {
        // A null style falls back to defaultStyle; an existing view keeps its current style when
        // both are null.
        if (style == null) {
            style = this.defaultStyle;
        }

        if (this.view == null) {
            this.createView(message, null, style);
        } else if (style != null) {
            this.view.setStyle(style);
        }


        this.view.setText(message);
    }

    protected String getTypeName() {
        return "alert";
    }

    public void update(long time, Animator event) {
        super.update(time, event);
        if (this.view != null) {
            this.view.update(time, event);
        }

        if (this.ticker != null) {
            this.ticker.update(time, event);
        }

        // Example: timeoutMillis 3000 and shownAt 1000 fire at the first update with time above
        // 4000, and again on every later update; onAction clearing nextScreen makes those repeats
        // do nothing.
        if (this.timeoutMillis != -2 && time - this.shownAt > this.timeoutMillis) {
            this.onAction(DEFAULT_COMMAND, this);
        }

    }

    public void onAction(MenuCommand command, Displayable2 source) {
        if (this.nextScreen == null) {
            return;
        }

        Displayable2 next = this.nextScreen;
        // Cleared before showing so that a repeated action, such as a further timeout tick, does
        // not show the screen again.
        this.nextScreen = null;
        StyleRegistry.activeDisplay.show(next);
    }

    public void onShow() {
        this.shownAt = System.currentTimeMillis();
        // Text set on the page is moved into the message view on the first show and then cleared
        // from the page.
        if (this.view == null && this.getText() != null) {
            this.showMessage(this.getText());
            this.setText(null);
        }

        if (this.nextScreen == null) {
            // The alert itself and a null screen are never taken as the screen to return to.
            Displayable2 current = StyleRegistry.activeDisplay.getCurrent();
            if (current != this && current != null) {
                this.nextScreen = current;
            }
        }

        super.onShow();
    }

    public void applyStyle(Attributes style) {
        super.applyStyle(style);

    }
}
