package unnamed;

import java.util.Timer;

/**
 * Counts the seconds of a wait on a Timer; ElapsedTask tells the listener when time is up.
 */
public class ElapsedTimer {
    private final Listener listener;
    private final Timer timer = new Timer();
    private int seconds;

    public ElapsedTimer(Listener listener) {
        this.listener = listener;
        // The first tick comes one second after construction and then every second. ElapsedTask
        // reads and bumps the count through the static accessors.
        this.timer.schedule(new ElapsedTask(this), 1000, 1000);
    }

    static int incrementSeconds(ElapsedTimer elapsed) {
        // Returns the count as it was before the increment.
        return elapsed.seconds++;
    }

    static int getSeconds(ElapsedTimer elapsed) {
        return elapsed.seconds;
    }

    static Listener getListener(ElapsedTimer elapsed) {
        return elapsed.listener;
    }

    void stop() {
        this.timer.cancel();
    }
}
