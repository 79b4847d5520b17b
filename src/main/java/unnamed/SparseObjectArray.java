package unnamed;

/**
 * Maps int keys to objects in parallel arrays. Removed values are marked with TOMBSTONE and
 * dropped lazily: any read of size, key or value compacts first, so indexes always refer to live
 * entries.
 */
public class SparseObjectArray {
    /**
     * Marker for a removed value.
     */
    private static final Object TOMBSTONE = new Object();

    /**
     * Whether the contents of this array need to be compacted.
     * {@link #compact()} sets this flag to false when the compaction
     * finishes.
     */
    private boolean garbage = false;

    /**
     * The keys of the contained values.
     */
    private int[] keys;

    /**
     * The values of this array, possibly removed.
     */
    private Object[] values;

    /**
     * The number of used slots.
     */
    private int size;

    /**
     * Creates a new array with room for at least the given number of mappings.
     */
    public SparseObjectArray(int initialCapacity) {
        int initialSize = arrayCapacity(initialCapacity);
        keys = new int[initialSize];
        values = new Object[initialSize];
        size = 0;
    }

    /**
     * Creates a new array with a capacity of 10.
     */
    public SparseObjectArray() {
        this(10);
    }

    /**
     * Drops the removed values and moves the remaining ones to the front.
     */
    private void compact() {
        int currentSize = this.size;
        int[] keys = this.keys;
        Object[] values = this.values;

        // d is the next write slot. Live entries keep their relative order.
        int d = 0;
        for (int i = 0; i < currentSize; i++) {
            Object object = values[i];

            if (object != TOMBSTONE) {
                if (i != d) {
                    keys[d] = keys[i];
                    values[d] = object;
                }
                d++;
            }
        }

        garbage = false;
        this.size = d;
    }

    public int size() {
        if (this.garbage) {
            this.compact();
        }

        return this.size;
    }

    /**
     * The index must be below size(); only the array bounds are checked beyond that.
     */
    public int keyAt(int index) {
        if (this.garbage) {
            this.compact();
        }

        return keys[index];
    }

    public Object valueAt(int index) {
        if (this.garbage) {
            this.compact();
        }

        return values[index];
    }

    /**
     * Values are set to null so they can be collected. The capacity and the stale keys stay.
     */
    public void clear() {
        int currentSize = this.size;
        Object[] values = this.values;
        for (int i = 0; i < currentSize; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    /**
     * Returns the smallest 2^i - 12 that is at least the request, for i from 4 to 31. For example
     * 40 gives 52, which is 64 - 12. A request that fits none is returned unchanged.
     */
    static int idealCapacity(int request) {
        int capacity = request;
        for (int i = 4; i < 32; i++) {
            if (capacity <= (1 << i) - 12) {
                capacity = (1 << i) - 12;
                break;
            }
        }
        return capacity;
    }


    /**
     * Given a requested number of elements, computes an array size that fits
     * the allocation sizes computed by {@link #idealCapacity(int)}.
     */
    static int arrayCapacity(int request) {
        // For example 10 becomes 40, rounds up to 52, and divides back to 13 slots.
        return idealCapacity(request * 4) / 4;
    }
}
