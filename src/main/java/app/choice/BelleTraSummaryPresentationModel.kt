/*
 * Bundles a histogram summary, a total event count and grouped security events.
 */
package app.choice

data class BelleTraSummaryPresentationModel(
    val histogramSummary: BelleTraHistogramSummaryPresentationModel,
    val totalEventsCount: Int,
    val summaryEvents: Collection<SecurityEventGroup>
)
