package app.freeze

/**
 * The half of the day a twelve-hour freeze time falls in.
 */
enum class TimePeriods {
    MorningPeriod,
    AfternoonPeriod;

    /** The period's label after a twelve-hour time: AM for the morning, PM for the afternoon. */
    fun displayName(): String = if (this == MorningPeriod) "AM" else "PM"
}
