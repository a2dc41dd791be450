/*
 * Holds monthly outage items between start and end millisecond dates, plus a time zone.
 */
package app.sollerel.domain

data class SolleRelYearlyDomainModel(
    val startDateInMilliseconds: Long,
    val endDateInMilliseconds: Long,
    val monthlyOutages: Collection<SolleRelYearlyItemDomainModel>,
    val timeZoneIdentifier: String
)
