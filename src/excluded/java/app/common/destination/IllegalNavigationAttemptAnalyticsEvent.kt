package app.common.destination

import app.analytics.AnalyticsEvent

/**
 * Records which tag attempted navigation and which destination class was refused.
 */
data class IllegalNavigationAttemptAnalyticsEvent(
    val destinationFrom: String,
    val destinationTo: String
) : AnalyticsEvent {
    override val name: String = "Illegal Navigation Attempt"

    /**
     * Parameter keys are fixed strings, so renaming them changes the reported analytics fields.
     */
    override fun getAnalyticsParams(): AnalyticsEvent.Params {
        return AnalyticsEvent.Params(
            "destinationFrom" to destinationFrom,
            "destinationTo" to destinationTo
        )
    }
}
