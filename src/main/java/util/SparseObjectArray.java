package util;

/**
 * Keeps int keys in ascending order in the first count slots. A removed value is replaced by
 * DELETED and only dropped later by gc().
 */
@SuppressWarnings("unchecked")
public class SparseObjectArray<E> implements Cloneable {
    /**
     * Marker stored in place of a removed value.
     */
    public static final Object DELETED = new Object();
    /**
     * Set when DELETED entries wait to be compacted by gc().
     */
    public boolean garbage = false;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SparseObjectArray() {
        int initialCapacity = ArrayUtils.idealSize(10);

        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(int key, E value) {
        // A key that is not above the last key goes through put, so order is kept and an existing
        // key has its value replaced.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }
        // Compacting is tried only when the arrays are full, because it may free room and avoid
        // growing.
        if(garbage && count >= keys.length) {
            gc();
        }

        int pos = count;

        if (pos >= keys.length) {
            int n = ArrayUtils.idealSize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            // Copying the whole old length is enough because count never exceeds keys.length.
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }

    /**
     * Creates a copy of all key/value pairs in this array.
     */
    @Override
    public SparseObjectArray<E> clone() {
        SparseObjectArray<E> clone = null;
        try {
            // super.clone() shares the arrays, so both are cloned to keep later puts on the copy
            // from changing this one. The values themselves stay shared.
            clone = (SparseObjectArray<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            // Cannot happen because this class implements Cloneable.
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Drops DELETED entries and moves the remaining pairs to the front.
     */
    public final void gc() {
        // o is the write index. Survivors keep their order, so keys stay sorted. For example, keys
        // [1,3,5] with values [a,DELETED,c] become [1,5] with count 2.
        int n = count;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the vacated slot so it no longer holds a reference to the moved
                    // value.
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        count = o;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E get(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(keys, count, key);

        // A slot holding DELETED counts as absent even though its key is still found.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Returns the key from the {index}th key/value pair.
     */
    public int keyAt(int index) {
        // Compacts first so index counts only live pairs. index must be below size().
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified Object,
     * replacing the previous mapping if there was one.
     */
    public void put(int key, E value) {
        int i = ArrayUtils.binarySearch(keys, count, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is the complement of the insertion point.
            i = ~i;

            // A DELETED slot at the insertion point is reused without shifting. Its neighbours
            // already bracket the key, so order holds.
            if (i < count && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbage && count >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearch(keys, count, key);
            }

            int n =count + 1;
            if (n > keys.length) {
                int m =ArrayUtils.idealSize(n);
                int[] nkeys = new int[m];
                Object[] nvalues = new Object[m];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one. For example, keys [2,8] with put 5 give i = 1 and end
            // as [2,5,8].
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /**
     * Returns the number of key/value pairs in the array.
     */
    public int size() {
        if (garbage) {
            gc();
        }
        return count;
    }

    /**
     * Returns the value from the {index}th key/value pair.
     */
    public E valueAt(int index) {
        if (garbage) {
            gc();
        }
        return (E)values[index];
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        // size() compacts first, so count below covers only live pairs.
        if (size() <= 0) {
            return "{}";
        }

        // Sizes the builder at about 28 characters per pair.
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i=0; i<count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // Printing this map through its own toString would recurse without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
    /**
     * The number of used slots in the arrays.
     */
    public int count;
    /**
     *Keys are saved in order from small to large with an array
     */
    public int[] keys ;

    /**
     * Value corresponding to the key
     */
    public Object[] values ;

}
