/*
 * Keeps schedule state in plain in-memory fields behind the suspend ScheduleState interface, with
 * no real suspension or storage. Each setter overwrites its field and each getter reads it back.
 */
package testing.fake

class FakeScheduleState : ScheduleState {
    private var time: Long = 0
    private var enabled: Boolean = false
    private var count: Long = 0
    private val names: LinkedHashSet<String> = LinkedHashSet()

    override suspend fun getTime(): Long = time

    override suspend fun setTime(time: Long) {
        this.time = time
    }

    override suspend fun getCount(): Long = count

    override suspend fun setCount(count: Long) {
        this.count = count
    }

    override suspend fun resetCount() {
        count = 0
    }

    override suspend fun enable() {
        enabled = true
    }

    override suspend fun addName(name: String) {
        names.add(name)
    }

    /**
     * Returns the live set rather than a copy, so callers see later additions and can change it.
     * The set keeps insertion order, and addName ignores duplicates.
     */
    override suspend fun getNames(): LinkedHashSet<String> = names

    override suspend fun getEnabled(): Boolean = enabled
}
