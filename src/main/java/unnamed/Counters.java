/*
 * Keeps a static counter that reset sets back to zero.
 */
package unnamed;

public class Counters {

    private static long timestamp = 0;
    private static int counter = 0;

    public static void reset() {
        counter = 0;
    }

}
