package network.domain

/** The period of an LTE history request: the last 30 days or the last year. */
enum class NetworkSpeedHistoryRequest {
    Last30Days,
    LastYear
}
