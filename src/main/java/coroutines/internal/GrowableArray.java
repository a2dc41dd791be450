package coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class GrowableArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int initialCapacity) {
        array = new AtomicReferenceArray(initialCapacity);
    }

    public final int size() {
        // Reports capacity, not how many slots hold values.
        return array.length();
    }

    /**
     * @noinspection unchecked
     */
    public final T get(int idx) {
        // Reading the volatile field once keeps the bounds check and the read on the same array.
        AtomicReferenceArray array0 = array;
        return idx < array0.length() ? (T) array0.get(idx) : null;
    }

    public final void set(int idx, T value) {
        AtomicReferenceArray<T> tail = array;
        int tailSize = tail.length();
        if (idx < tailSize) {
            tail.set(idx, value);
        } else {
            // The new size is the larger of idx + 1 and double the old length. With length 4,
            // set(5) gives 8 and set(9) gives 10; with length 0, set(0) gives 1.
            int newSize = RangesKt.coerceAtLeast(idx + 1, tailSize * 2);
            AtomicReferenceArray newTail = new AtomicReferenceArray(newSize);
            for (int i = 0; i < tailSize; i++) {
                newTail.set(i, tail.get(i));
            }

            newTail.set(idx, value);
            // Assigned only after the copy and the new value are in place, so readers of the field
            // see a filled array.
            array = newTail;
        }
    }
}
