package net.dalvetix

/**
 * succeeded is fixed per subtype; Unavailable counts as succeeded even though no measurement is
 * produced.
 */
sealed class SpeedTestOutcome constructor(val succeeded: Boolean) {
    object Completed : SpeedTestOutcome(succeeded = true)

    object NotStarted : SpeedTestOutcome(succeeded = false)

    object Stopped : SpeedTestOutcome(succeeded = false)

    object TimedOut : SpeedTestOutcome(succeeded = false)

    object Unavailable : SpeedTestOutcome(succeeded = true)

    /**
     * failureData defaults to an empty string when no detail is supplied.
     */
    data class Failed(
        val initializationFailed: Boolean,
        val failureData: String = "",
    ) : SpeedTestOutcome(succeeded = false)

    data class DownloadTestResult(val speedInMegabitsPerSecond: Float) : SpeedTestOutcome(succeeded = true)

    data class UploadTestResult(val speedInMegabitsPerSecond: Float) : SpeedTestOutcome(succeeded = true)
}
