/*
 * Display operations: deferred callbacks, color queries and switching screens.
 */
package unnamed;

public interface DisplayHost {

	void callLater(Runnable runnable);

	int getColor(int color);

	int numColors();

	void setCurrent(Display2 display2);

	void setScreen(Displayable2 screen);

}
