/*
 * Sums up outages for a range: count, total milliseconds and intervals.
 */
package app.sollerel.domain

data class SolleRelEventsDomainModel(
    val range: SolleRelRange,
    val outageCount: Int,
    val totalOutageInMilliseconds: Long,
    val outageIntervals: Collection<SolleRelDurationDomainModel>
)
