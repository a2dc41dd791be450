package app.sollerel.domain

/**
 * The period whose outages are asked for: the last 30 days, or the year up to the current month.
 */
enum class SolleRelPeriodDomainModel {
    Last30Days,
    Yearly
}
