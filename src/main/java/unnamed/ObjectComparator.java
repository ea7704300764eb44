package unnamed;

/**
 * Orders two objects: negative, zero or positive as first comes before, with or after second.
 */
public interface ObjectComparator {

    /**
     * A zero result ranks the two alike; it need not mean that they are equal.
     */
    int compare(Object first, Object second);
}
