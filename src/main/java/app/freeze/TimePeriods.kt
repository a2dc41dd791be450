package app.freeze

/**
 * The half of the day a twelve-hour freeze time falls in.
 */
enum class TimePeriods {
    MorningPeriod,
    AfternoonPeriod
}
