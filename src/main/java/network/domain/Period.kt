package network.domain

/**
 * The period an ISP usage summary covers: the current day, the default period (the last week) or
 * the last month.
 */
sealed class Period {
    object Day : Period()

    object DefaultPeriod : Period()

    object Month : Period()
}
