package progress

/**
 * The phases of an ISP speed test by elapsed running time in milliseconds, over the 125 seconds a
 * started test counts as running: preparing, download, upload, then calculating the result.
 */
object SpeedTestDurationRanges {
    val preparing: LongRange = 0L..15_000L
    val download: LongRange = 15_000L..60_000L
    val upload: LongRange = 60_000L..105_000L
    val calculating: LongRange = 105_000L..125_000L
}
