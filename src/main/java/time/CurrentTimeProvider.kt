package time

/** The current wall-clock time in epoch milliseconds, under the names the callers use. */
interface CurrentTimeProvider {
    fun getCurrentEpoch(): Long

    fun now(): Long = getCurrentEpoch()

    fun currentTimeMillis(): Long = getCurrentEpoch()

    fun currentTimeInMillis(): Long = getCurrentEpoch()

    fun currentTime(): Long = getCurrentEpoch()
}
