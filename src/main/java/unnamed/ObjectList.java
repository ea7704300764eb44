/*
 * Keeps objects in an array whose first count slots are used. The array doubles when full. Slots
 * past count are set to null on remove and clear, so the array keeps no references to removed
 * objects. Indexes are checked only against count; a negative one reaches the array access and
 * throws there.
 */
package unnamed;

/**
 * Growable list of objects; duplicates are allowed.
 */
public class ObjectList {
    private Object[] data = new Object[8];
    private int count;

    public void add(Object o) {
        if (count == data.length) {
            // count equals the length here, which starts at 8 and is never 0, so capacity goes 8,
            // 16, 32 and so on.
            Object[] grown = new Object[count * 2];
            System.arraycopy(data, 0, grown, 0, count);
            data = grown;
        }
        data[count++] = o;
    }

    public int size() {
        return count;
    }

    public Object get(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return data[index];
    }

    public void set(int index, Object o) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        data[index] = o;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        // Shifts the tail left by one. Example: removing index 1 of 4 copies the two items at 2
        // and 3 down to 1 and 2, then clears slot 3.
        System.arraycopy(data, index + 1, data, index, count - index - 1);
        data[--count] = null;
    }

    /**
     * Removes the first copy only.
     */
    public void remove(Object o) {
        int index = indexOf(o);
        if (index != -1) {
            remove(index);
        }
    }

    public int indexOf(Object o) {
        for (int i = 0; i < count; i++) {
            // The identity test comes first, so a null argument finds a null entry; otherwise the
            // argument's equals is used.
            if (data[i] == o || (o != null && o.equals(data[i]))) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    public void clear() {
        for (int i = 0; i < count; i++) {
            data[i] = null;
        }
        count = 0;
    }

    /**
     * A snapshot copy, so the list may change while the copy is walked.
     */
    public Object[] toArray() {
        Object[] copy = new Object[count];
        System.arraycopy(data, 0, copy, 0, count);
        return copy;
    }

    /**
     * Fills the given array, which must be large enough, and returns it.
     */
    public Object[] toArray(Object[] target) {
        // A target shorter than count makes arraycopy throw. Entries of target past count keep
        // their old values.
        System.arraycopy(data, 0, target, 0, count);
        return target;
    }
}
