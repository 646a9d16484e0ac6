/*
 * Stores key-value pairs in two hash maps that share one Entry per pair, so lookups work from
 * either side. put removes any pair already holding the key or the value before inserting, and
 * each remove deletes the entry from both maps.
 */
package app.player.source;

import java.util.HashMap;

// Keeps a one-to-one mapping: each key has one value and each value one key.
public class TwoWayMap<K, V> {
    public HashMap<K, Entry> keyToEntry = new HashMap<>();
    public HashMap<V, Entry> valueToEntry = new HashMap<>();

    public V getByKey(K key) {
        Entry entry = keyToEntry.get(key);
        if (entry == null) {
            return null;
        }
        return entry.getValue();
    }

    public K getKeyByValue(V value) {
        Entry entry = valueToEntry.get(value);
        if (entry == null) {
            return null;
        }
        return entry.getKey();
    }

    public K removeByValue(V value) {
        Entry entry = valueToEntry.remove(value);
        if (entry == null) {
            return null;
        }
        keyToEntry.remove(entry.getKey());
        return entry.getKey();
    }

    public boolean contains(K key) {
        return keyToEntry.containsKey(key);
    }

    public boolean containsValue(V value) {
        return valueToEntry.containsKey(value);
    }

    /**
     * Null keys or values are rejected and return false. A clash on either side evicts the old
     * pair: after put(a, 1), put(b, 1) removes a, so getKeyByValue(1) gives b and getByKey(a)
     * gives null.
     */
    public boolean put(K key, V value) {
        if (key != null && value != null) {
            Entry entry = new Entry(key, value);
            // Removing by key first and then by value also covers a new pair that clashes with two
            // different old entries at once.
            if (contains(key)) {
                remove(key);
            }
            if (containsValue(value)) {
                removeByValue(value);
            }
            keyToEntry.put(key, entry);
            valueToEntry.put(value, entry);
            return true;
        }
        return false;
    }

    public V remove(K key) {
        Entry entry = keyToEntry.remove(key);
        if (entry == null) {
            return null;
        }
        valueToEntry.remove(entry.getValue());
        return entry.getValue();
    }

    /**
     * Entry is an inner class, so it uses the enclosing map's K and V.
     */
    class Entry {
        public K key;
        public V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public void setKey(K key) {
            this.key = key;
        }

        public V getValue() {
            return value;
        }

        public void setValue(V value) {
            this.value = value;
        }
    }
}
