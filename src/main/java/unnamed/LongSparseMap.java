/*
 * Maps long keys to values using two parallel arrays kept sorted by key, so lookups binary-search
 * the first size slots. Removal marks a slot with the shared TOMBSTONE sentinel and sets garbage,
 * which defers any shifting. compact then squeezes those slots out, and it runs before index-based
 * reads and before inserts that find the arrays full. Inserts shift the tail one slot right and
 * grow both arrays together when they are full.
 */
package unnamed;

public class LongSparseMap<E> implements Cloneable {

    /**
     * Identity sentinel for removed slots; reads turn it into the default value, so it is never
     * returned to callers.
     */
    private static final Object TOMBSTONE = new Object();

    private long[] keys;
    private Object[] values;
    /**
     * Number of used slots, counting tombstones until compact runs; only keys[0..size) is
     * searched.
     */
    private int size;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Zero capacity uses the shared empty arrays; the first insert replaces them because size >=
     * keys.length already holds at 0.
     */
    public LongSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ArrayHelpers.EMPTY_LONGS;
            values = ArrayHelpers.EMPTY_OBJECTS;
        }
        else {
            int capacity = ArrayHelpers.idealLongArraySize(initialCapacity);
            keys = new long[capacity];
            values = new Object[capacity];
        }
        size = 0;
    }

    public LongSparseMap() {
        this(10);
    }

    public LongSparseMap<E> copy() {
        try {
            // super.clone copies the fields, including size and garbage; the arrays are then
            // cloned so the copy can insert or remove without touching this map, although the
            // value objects themselves are shared.
            final LongSparseMap longSparseArray = (LongSparseMap) super.clone();
            longSparseArray.keys = keys.clone();
            longSparseArray.values = values.clone();
            return longSparseArray;
        }
        catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public E get(long key) {
        return getOrDefault(key, null);
    }
    /**
     * A tombstoned key can still be found by the search until compact runs, so a match is checked
     * and reported as absent.
     */
    public E getOrDefault(long key, E valueIfKeyNotFound) {
        int index = ArrayHelpers.binarySearch(keys, size, key);
        return index < 0 || values[index] == TOMBSTONE ? valueIfKeyNotFound : (E) values[index];
    }

    /**
     * The key stays in place so the order holds; size drops only when compact runs.
     */
    public void remove(long key) {
        int index = ArrayHelpers.binarySearch(keys, size, key);
        if (index >= 0 && values[index] != TOMBSTONE) {
            values[index] = TOMBSTONE;
            garbage = true;
        }
    }

    /**
     * The index is a raw slot position and no compaction runs first, so it refers to the slots as
     * they are laid out now.
     */
    public void removeAt(int index) {
        if (values[index] != TOMBSTONE) {
            values[index] = TOMBSTONE;
            garbage = true;
        }
    }

    /**
     * Example: keys [2,4,6], values [a,T,c] with size 3 become keys [2,6], values [a,c] with size
     * 2; the vacated value slot is nulled so it holds no reference.
     */
    private void compact() {
        int count = size;
        long[] keyArray = keys;
        Object[] valueArray = values;
        int target = 0;
        for (int i = 0; i < count; i++) {
            Object value = valueArray[i];
            if (value != TOMBSTONE) {
                if (i != target) {
                    keyArray[target] = keyArray[i];
                    valueArray[target] = value;
                    valueArray[i] = null;
                }
                target++;
            }
        }
        this.garbage = false;
        size = target;
    }

    /**
     * True while a tombstone sits inside the first size slots; compact and clear reset it.
     */
    private boolean garbage = false;

    public void put(long key, E value) {
        int i = ArrayHelpers.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is the complement of the insertion point. For example, with
            // keys [3,7,9] and 7 tombstoned, put(5) gets insertion point 1, which holds the
            // tombstone, so 5 overwrites it and [3,5,9] stays sorted without a shift.
            i = ~i;
            if (i < size && values[i] == TOMBSTONE) {
                keys[i] = key;
                values[i] = value;
            } else {
                // Compacting only when the arrays are full avoids growing them while tombstones
                // could free space. Compaction moves entries, so the insertion point is searched
                // again.
                if (garbage && size >= keys.length) {
                    compact();
                    i = ~ArrayHelpers.binarySearch(keys, size, key);
                }
                if (size >= keys.length) {
                    // Both arrays grow together so keys and values stay aligned by index.
                    int newCapacity = ArrayHelpers.idealLongArraySize(size + 1);
                    long[] nkeys = new long[newCapacity];
                    Object[] nvalues = new Object[newCapacity];
                    System.arraycopy(keys, 0, nkeys, 0, keys.length);
                    System.arraycopy(values, 0, nvalues, 0, values.length);

                    keys = nkeys;
                    values = nvalues;
                }
                // Opens index i by shifting the size - i entries after it one slot right.
                if (size - i != 0) {
                    System.arraycopy(keys, i, keys, i + 1, size - i);
                    System.arraycopy(values, i, values, i + 1, size - i);
                }
                keys[i] = key;
                values[i] = value;
                size++;
            }
        }
    }

    /**
     * Compacts first, so the count excludes removed entries.
     */
    public int size() {
        if (garbage) {
            compact();
        }
        return size;
    }

    /**
     * Indexes run over the compacted order, from 0 to size()-1.
     */
    public long keyAt(int index) {
        if (garbage) {
            compact();
        }
        return keys[index];
    }

    public E valueAt(int index) {
        if (garbage) {
            compact();
        }
        return (E) values[index];
    }

    /**
     * Compacts so that a found index matches keyAt and valueAt; a missing key gives a negative
     * result.
     */
    public int indexOfKey(long key) {
        if (garbage) {
            compact();
        }
        return ArrayHelpers.binarySearch(keys, size, key);
    }

    public void clear() {
        // Values are nulled so the map drops its references; keys are left as they are, because
        // size 0 hides them.
        int size = this.size;
        Object[] valueArray = values;
        for (int i = 0; i < size; i++) {
            valueArray[i] = null;
        }
        this.size = 0;
        garbage = false;
    }

    public void append(long key, E value) {
        // A key at or below the current last key needs a sorted insert, so it goes through put; a
        // larger key skips the search and goes at the end.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }
        if (garbage && size >= keys.length) {
            compact();
        }
        int i = size;
        if (i >= keys.length) {
            int newCapacity = ArrayHelpers.idealLongArraySize(i + 1);
            long[] newKeys = new long[newCapacity];
            Object[] newValues = new Object[newCapacity];
            System.arraycopy(keys, 0, newKeys, 0, keys.length);
            System.arraycopy(values, 0, newValues, 0, values.length);
            keys = newKeys;
            values = newValues;
        }
        keys[i] = key;
        values[i] = value;
        size = i + 1;
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop below, which reads the size field, sees only live
        // entries.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(size * 28);
        stringBuilder.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(keyAt(i));
            stringBuilder.append('=');
            E value = valueAt(i);
            // A map that contains itself would recurse forever when appended, so a marker is
            // printed instead.
            if (value != this) {
                stringBuilder.append(value);
            } else {
                stringBuilder.append("(this Map)");
            }
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
