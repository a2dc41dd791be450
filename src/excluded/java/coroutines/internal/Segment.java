package coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class Segment<S extends Segment<S>> extends SegmentBase<S> {

    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");

    private volatile int cleanedAndPointers;

    public final long index;

    public abstract int maxSlots();

    public Segment(long index, S prev, int pointers) {
        super(prev);
        this.index = index;
        // Shifting left by 16 stores the pointer count above the low 16 bits.
        cleanedAndPointers = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointers == maxSlots() && !isTail();
    }

    public final boolean release() {
        // Subtracting 65536 drops one pointer. With maxSlots 32, low bits 32 and one pointer,
        // 65568 becomes 32, so this returns true unless the segment is the tail.
        return updater.addAndGet(this, -65536) == maxSlots()
                && !isTail();
    }

    public final boolean tryAcquire() {
        int curr;
        do {
            curr = cleanedAndPointers;
            int alive = curr == maxSlots() && !isTail() ? 0 : 1;
            if (alive == 0) {
                return false;
            }
        } while (!updater.compareAndSet(this, curr, curr + 65536));

        return true;
    }
}
