/*
 * Dismisses an alert dialog: on any command it shows the screen given at construction through the
 * MIDlet instance.
 */
package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

public final class AlertDismissCommand implements ActionListener {

    private final Displayable2 screen;

    public AlertDismissCommand(final Displayable2 screen) {
        this.screen = screen;
    }

    public void onAction(MenuCommand cmd, Displayable2 sender) {
        HonarNamaMIDlet.getInstance().show(this.screen);
    }
}
