package app.freeze6

/**
 * Fixed clock units used to turn a time of day into milliseconds.
 */
object DateTimeConstants {
    const val HOURS_PER_DAY = 24
    const val MINUTES_PER_HOUR = 60
    const val SECONDS_PER_MINUTE = 60
    const val MILLISECONDS_PER_SECOND = 1000
}
