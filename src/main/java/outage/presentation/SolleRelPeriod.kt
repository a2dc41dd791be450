package outage.presentation

/**
 * The period of the outage history the user picked: the last 30 days or the year.
 */
enum class SolleRelPeriod {
    Last30Days,
    Yearly
}
