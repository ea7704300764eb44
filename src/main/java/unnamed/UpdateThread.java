/*
 * Runs the UI update loop. About every 50 ms it updates the current page and the registered tasks
 * through a shared Animator, and when the Animator reports a pending area it lays out and repaints
 * the page. After 3 minutes without activity, or when there is no page, it slows to 300 ms passes.
 * cleanupPending first drops the current page once the active display shows another one, and then
 * clears the styles on the next pass without a page.
 */
package unnamed;

public class UpdateThread extends Thread {
    protected static boolean cleanupPending;
    /**
     * Shared by all threads of this class; addTask creates the list on first use and skips
     * duplicates.
     */
    private static ObjectList handlers;
    /**
     * Last pass duration, including its sleep, minus 50 ms. Example: 20 ms of work followed by a
     * 30 ms sleep gives about 0.
     */
    long lastLag = -1;

    public void run() {
        long time = 50;

        Animator uc = new Animator();

        while (true) {
            try {
                Page display = StyleRegistry.currentPage;

                if (display != null) {

                    long uptime = System.currentTimeMillis();

                    // 180000 ms is 3 minutes since the page was last active.
                    if (uptime - display.lastActive < 180000L) {
                        display.update(uptime, uc);
                        if (handlers != null) {
                            Object[] objects = handlers.toArray();
                            for (int i = 0; i < objects.length; i++) {
                                UpdateTask task = (UpdateTask) objects[i];
                                // A null entry ends the pass over the tasks.
                                if (task == null)
                                    break;
                                task.update(uptime, uc);
                            }
                        }
                        if (uc.hasPending()) {
                            display.layout(
                                    uc.getX(),
                                    uc.getY(),
                                    uc.getWidth() + 1,
                                    uc.getHeight() + 1
                            );
                            // The accumulated area is cleared after layout, so the next pass
                            // collects only new changes.
                            uc.reset();
                            display.repaint();
                        }
                        long elapsed = System.currentTimeMillis() - uptime;
                        // Example: 20 ms of work sleeps 30 ms; work of 50 ms or more uses the
                        // MIN_VALUE marker to sleep only 10 ms.
                        if (elapsed >= 50)
                            time = Integer.MIN_VALUE;
                        else
                            time = 50 - elapsed;
                    } else {
                        // throttle down if inactive
                        if (time != 300) {
                            // The first inactive pass sets the delay and loops at once without
                            // sleeping; later inactive passes fall through and sleep 300 ms below.
                            time = 300;
                            continue;
                        }
                    }

                    // The page is dropped only after the active display has moved to another page;
                    // the styles are cleared later, in the no-page branch.
                    if (cleanupPending && StyleRegistry.activeDisplay.getPage() != display)
                        StyleRegistry.currentPage = null;

                    if (time == Integer.MIN_VALUE)
                        Thread.sleep(10); // yield
                    else
                        Thread.sleep(time);
                    this.lastLag = System.currentTimeMillis() - uptime - 50;
                } else {
                    // currentPage == null! delay again
                    if (cleanupPending) {
                        // Cleanup runs once, and the flag is reset so it does not repeat.
                        StyleRegistry.clearStyles();
                        cleanupPending = false;
                    }
                    time = 300;
                    Thread.sleep(time);
                }
            } catch (java.lang.InterruptedException e) {
            } catch (Throwable all) {
                // A failed pass still waits a frame, so a failure that repeats does not spin the
                // loop.
                try {
                    // Any failure in a pass is followed by a 50 ms wait before the loop continues.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Adding a task that is already registered leaves the list unchanged.
     */
    public static void addTask(UpdateTask up) {
        if (handlers == null)
            handlers = new ObjectList();
        if (!handlers.contains(up))
            handlers.add(up);
    }

    public static void removeTask(UpdateTask up) {
        if (handlers != null)
            handlers.remove(up);
    }
}
