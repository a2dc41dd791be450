package app.domain

/**
 * The period an LTE usage request covers: the last 30 days or a year.
 */
enum class NetworkSpeedHistoryRequestModel {
    Last30Days,
    Yearly
}
