package speedtest.model

/**
 * Captures the outcome of a Speed Test.
 * @property downloadSpeedInMegabitsPerSecond The download speed in Megabits Per Second.
 * @property uploadSpeedInMegabitsPerSecond The upload speed in Megabits Per Second.
 * @property timestampInMilliseconds The timestamp of the speed test in milliseconds.
 */
sealed class SpeedTestOutcome {

    /**
     * Idle carries no measurements, so speeds exist only on Result.
     */
    object Idle : SpeedTestOutcome()

    /**
     * Speeds are in megabits per second, the timestamp in milliseconds.
     */
    data class Result(
        val downloadSpeedInMegabitsPerSecond: Float,
        val uploadSpeedInMegabitsPerSecond: Float,
        val timestampInMilliseconds: Long,
        val nodeName: String
    ) : SpeedTestOutcome()

}
