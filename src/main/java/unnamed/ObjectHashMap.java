/*
 * Hash table that maps keys to values through an array of chained HashEntry nodes and rejects null
 * keys and values. Every operation masks the sign bit off the hash. It then picks a bucket by bit
 * mask when the table length is a power of two, and by remainder otherwise. put grows the table
 * before inserting once the fill percentage passes loadFactor. keys() and values() walk the
 * buckets and their chains in the same order, so their arrays line up.
 */
package unnamed;

public class ObjectHashMap {

    HashEntry[] buckets;
    int count;
    /**
     * Chooses mask or remainder indexing; rehash keeps the length a power of two while this is
     * true.
     */
    private final boolean powerOfTwo;
    /**
     * A percentage, compared against count*100 divided by the table length.
     */
    private final int loadFactor;

    public ObjectHashMap() {
        this(16, 75);
    }

    public ObjectHashMap(int capacity, int loadFactor) {
        if (capacity <= 0) {
            throw new IllegalArgumentException();
        }
        // The table length is capacity*100/loadFactor: 16 at 75 gives 21 buckets, which is not a
        // power of two, so remainder indexing is used. 12 at 75 gives 16 buckets and mask
        // indexing. The loop only finds a power of two to compare against; the array itself gets
        // target slots.
        int target = capacity * 100 / loadFactor;
        int size = 1;
        while (target > size) {
            size <<= 1;
        }
        this.powerOfTwo = (size == target);
        this.buckets = new HashEntry[target];
        this.loadFactor = loadFactor;
    }

    public Object put(Object key, Object value) {
        if ((key == null) || (value == null)) {
            throw new IllegalArgumentException("HashMap cannot accept null key [" + key + "] or value [" + value + "].");
        }
        // This check runs before the insert. With 21 buckets and loadFactor 75, count 16 gives
        // 1600/21 = 76, so the 17th put rehashes first.
        if (this.count * 100 / this.buckets.length > this.loadFactor) {
            this.rehash();
        }
        int hashCode = key.hashCode();
        int index;
        if (this.powerOfTwo == true) {
            // Subtraction binds tighter than &, so the hash is masked with length-1.
            index = hashCode & 0x7fffffff & this.buckets.length - 1;
        } else {
            index = (hashCode & 0x7fffffff) % this.buckets.length;
        }
        HashEntry entry = this.buckets[index];
        if (entry == null) {
            this.buckets[index] = new HashEntry(hashCode, key, value);
            this.count++;
            return null;
        } else {
            HashEntry last = entry;
            // An equal key has its value replaced and the old value returned, with count
            // unchanged. Otherwise the new entry is appended at the tail of the chain.
            do {
                if (entry.key.equals(key)) {
                    Object temp = entry.value;
                    entry.value = value;
                    return temp;
                }
                last = entry;
                entry = entry.next;
            } while (entry != null);
            last.next = new HashEntry(hashCode, key, value);
            this.count++;
            return null;
        }
    }

    public Object get(Object key) {
        if (key == null) {
            throw new IllegalArgumentException();
        }
        int index;
        if (this.powerOfTwo == true) {
            index = key.hashCode() & 0x7fffffff & this.buckets.length - 1;
        } else {
            index = ((key.hashCode() & 0x7fffffff) % this.buckets.length);
        }
        HashEntry entry = this.buckets[index];
        if (entry == null) {
            return null;
        }
        do {
            if (entry.key.equals(key)) {
                return entry.value;
            }
            entry = entry.next;
        } while (entry != null);
        return null;
    }

    public Object remove(Object key) {
        if (key == null) {
            throw new IllegalArgumentException();
        }
        int index;
        if (this.powerOfTwo == true) {
            index = key.hashCode() & 0x7fffffff & this.buckets.length - 1;
        } else {
            index = (key.hashCode() & 0x7fffffff) % this.buckets.length;
        }
        HashEntry entry = this.buckets[index];
        if (entry == null) {
            return null;
        }
        // prev tracks the predecessor, so that a match can be unlinked whether it is the bucket
        // head or lies mid-chain.
        HashEntry prev = null;
        do {
            if (entry.key.equals(key)) {
                if (prev == null) {
                    this.buckets[index] = entry.next;
                } else {
                    prev.next = entry.next;
                }
                this.count--;
                return entry.value;
            }
            prev = entry;
            entry = entry.next;
        } while (entry != null);
        return null;
    }

    public int size() {
        return this.count;
    }

    public Object[] values() {
        Object[] collection = new Object[this.count];
        return this.copyValues(collection);
    }

    /**
     * The caller's array needs at least count slots; values are written in bucket order, then
     * chain order.
     */
    public Object[] copyValues(Object[] collection) {
        int index = 0;
        for (int i = 0; i < this.buckets.length; i++) {
            HashEntry last = buckets[i];
            while (last != null) {
                collection[index++] = last.value;
                last = last.next;
            }
        }
        return collection;
    }

    public Object[] keys() {
        Object[] collection = new Object[this.count];
        return this.copyKeys(collection);
    }

    public Object[] copyKeys(Object[] collection) {
        int index = 0;
        for (int i = 0; i < this.buckets.length; i++) {
            HashEntry last = buckets[i];
            while (last != null) {
                collection[index++] = last.key;
                last = last.next;
            }
        }
        return collection;
    }

    /**
     * Lists only the values, one per line, after Object's default text.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(this.count * 23);
        sb.append(super.toString()).append("{\n");
        Object[] entries = this.values();
        for (int i = 0; i < entries.length; i++) {
            sb.append(entries[i]);
            sb.append('\n');
        }
        sb.append('}');
        return sb.toString();
    }

    private void rehash() {
        int newSize;
        if (powerOfTwo) {
            // Power-of-two tables double in size; other lengths become 2n-1, so 21 becomes 41.
            newSize = this.buckets.length << 1;
        } else {
            newSize = (this.buckets.length << 1) - 1;
        }
        HashEntry[] newBuckets = new HashEntry[newSize];
        for (int i = 0; i < this.buckets.length; i++) {
            HashEntry last = buckets[i];
            while (last != null) {
                int newIndex;
                if (powerOfTwo == true) {
                    // The stored hash is reused, so the key's hashCode is not called again.
                    newIndex = last.hash & 0x7fffffff & newSize - 1;
                } else {
                    newIndex = (last.hash & 0x7fffffff) % newSize;
                }
                HashEntry newLast = newBuckets[newIndex];
                if (newLast == null) {
                    newBuckets[newIndex] = last;
                } else {
                    while (newLast.next != null) {
                        newLast = newLast.next;
                    }
                    newLast.next = last;
                }
                // next is cleared after advancing, so the moved entry ends its new chain and does
                // not carry its old successors along.
                HashEntry temp = last;
                last = last.next;
                temp.next = null;
            }
        }
        this.buckets = newBuckets;
    }
}
