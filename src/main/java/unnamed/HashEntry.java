package unnamed;

/**
 * One entry of an ObjectHashMap bucket chain; the hash is kept for rehashing.
 */
class HashEntry {

    int hash;
    Object key;
    Object value;
    /**
     * Next entry in the same bucket. Null ends the chain.
     */
    HashEntry next;

    HashEntry(int hash, Object key, Object value) {
        this.hash = hash;
        this.key = key;
        this.value = value;
    }
}
