package net.dalvetix

/**
 * isDataLoading (the name the speed-test screen reads it by) is fixed per subtype; Unavailable counts as
 * true even though no measurement is produced.
 */
sealed class SpeedTestOutcome constructor(val isDataLoading: Boolean) {
    object Completed : SpeedTestOutcome(isDataLoading = true)

    object NotStarted : SpeedTestOutcome(isDataLoading = false)

    object Stopped : SpeedTestOutcome(isDataLoading = false)

    object TimedOut : SpeedTestOutcome(isDataLoading = false)

    object Unavailable : SpeedTestOutcome(isDataLoading = true)

    /**
     * failureData defaults to an empty string when no detail is supplied.
     */
    data class Failed(
        val initializationFailed: Boolean,
        val failureData: String = "",
    ) : SpeedTestOutcome(isDataLoading = false)

    data class DownloadResult(val speedInMegabitsPerSecond: Float) : SpeedTestOutcome(isDataLoading = true)

    data class UploadResult(val speedInMegabitsPerSecond: Float) : SpeedTestOutcome(isDataLoading = true)
}
