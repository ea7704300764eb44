/*
 * Implements DisplayHost by forwarding each call to the MIDP Display obtained for one MIDlet;
 * instances come from create or the protected constructor.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Wrapper for <code>Display</code>.
 */
public class DisplayManager implements DisplayHost {
	Display display;

	protected DisplayManager(MIDlet midlet) {
		display = Display.getDisplay(midlet);
	}

	/**
	 * callSerially queues the runnable to run on the UI event thread after pending repaints.
	 */
	public void callLater(Runnable runnable) {
		display.callSerially(runnable);
	}

	public int getColor(int color) {
		return display.getColor(color);
	}

	public int numColors() {
		return display.numColors();
	}

	public void setCurrent(Display2 display2) {
		this.display.setCurrent(display2);
	}

	public void setScreen(Displayable2 screen) {
		// The cast means any Displayable2 that is not a Displayable throws ClassCastException
		// here.
		Displayable displayable = (Displayable) screen;
		display.setCurrent(displayable);
	}

	public void setDisplayable(Displayable d) {
		display.setCurrent(d);
	}

	public static DisplayManager create(MIDlet midlet) {
		return new DisplayManager(midlet);
	}
}
