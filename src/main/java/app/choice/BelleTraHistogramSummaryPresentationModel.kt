/*
 * Pairs histogram buckets with per-category totals and an overall count; nothing here computes or
 * checks that these totals agree with the buckets.
 */
package app.choice

data class BelleTraHistogramSummaryPresentationModel(
    val histogramData: Collection<BelleTraHistogramGraphPresentationModel>,
    val lanreRiaEventCount: Int,
    val contentAccessEventCount: Int,
    val adBlockingEventCount: Int,
    val remoteAccessProtectionEventCount: Int,
    val advancedInternetOfThingsEventCount: Int,
    val allEventsCount: Int
)
