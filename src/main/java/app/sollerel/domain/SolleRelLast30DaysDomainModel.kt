/*
 * Holds per-day outage statistics together with a time zone identifier.
 */
package app.sollerel.domain

data class SolleRelLast30DaysDomainModel(
    val dailyOutages: Collection<SolleRelDailyStatisticsDomainModel>,
    val timeZoneIdentifier: String
)
