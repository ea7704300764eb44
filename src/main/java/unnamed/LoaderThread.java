/*
 * Runs Display2.load on its own thread; once it returns, resets the display's counter to 0 and
 * clears busy.
 */
package unnamed;

final class LoaderThread extends Thread {
    private final Display2 display;

    LoaderThread(final Display2 display) {
        this.display = display;
    }

    @Override
    public void run() {
        this.display.load();
        Display2.setCounter(this.display, 0);
        Display2.setBusy(this.display, false);
    }
}
