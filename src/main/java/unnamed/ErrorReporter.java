package unnamed;

/**
 * Counts send failures; flush clears the count.
 */
public class ErrorReporter {

    /**
     * Static, so one count is shared by every caller of report.
     */
    private static int failures = 0;

    public static void report() {
        failures++;
    }

    public static void flush() {
        failures = 0;
    }
}
