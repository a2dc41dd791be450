/*
 * Pools reusable selector objects in a growable circular array guarded by the pool's own monitor.
 * acquire scans from where the last search stopped, fills empty slots on demand and hands out the
 * first item that accepts the pool; release returns one and resumes its waiters.
 */
package app.flow.internal

import kotlin.coroutines.resume

internal abstract class ObjectPool<S : ResumeSelector<*>> {

    private var items: Array<S?>? = null

    private var size: Int = 0

    private var nextIndex: Int = 0

    abstract fun createArray(): Array<S?>

    abstract fun create(): S

    fun acquire(): S = synchronized(this) {
        var items = items
        if (items == null) {
            items = createArray()
            this.items = items
        } else if (size >= items.size) {
            items = items.copyOf(2 * items.size)
            this.items = items
        }
        // The scan wraps to index 0 at the end, and the index after the returned item is saved as
        // the next start point.
        var i = nextIndex
        while (true) {
            var item = items[i]
            if (item == null) {
                item = create()
                items[i] = item
            }

            i++
            if (i >= items.size) {
                i = 0
            }

            if (item.canResume(this)) {
                nextIndex = i
                size++
                return item
            }
        }
    }

    fun release(suspendedValue: S) {
        val waiters = synchronized(this) {
            size--
            if (size == 0) {
                // No slot is in use any more, so the next search starts from the beginning.
                nextIndex = 0
            }
            suspendedValue.takeWaiters(this)
        }

        // Waiters are resumed after the synchronized block, so resumed code never runs while
        // holding the pool's lock.
        for (waiter in waiters) {
            waiter?.resume(Unit)
        }
    }
}
