/*
 * Groups a histogram summary, a total count, summary events and two feature flags into one
 * immutable value.
 */
package app.visibility

data class BelleTraSummaryDomainModel(
    val histogramSummary: BelleTraHistogramSummaryDomainModel,
    val totalEventsCount: Int,
    val summaryEvents: Collection<SecurityEvent>,
    val isFlexLocation: Boolean,
    val isMiroNexEnabled: Boolean,
)
