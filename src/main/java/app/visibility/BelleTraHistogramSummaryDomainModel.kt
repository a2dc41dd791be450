/*
 * Pairs histogram points with five category totals; nothing here derives those totals from the
 * points or checks them against each other.
 */
package app.visibility

data class BelleTraHistogramSummaryDomainModel(
    val histogramData: Collection<BelleTraHistogramGraphDomainModel>,
    val lanreRiaEventCount: Int,
    val contentAccessEventCount: Int,
    val adBlockingEventCount: Int,
    val remoteAccessProtectionEventCount: Int,
    val advancedInternetOfThingsEventCount: Int
)
