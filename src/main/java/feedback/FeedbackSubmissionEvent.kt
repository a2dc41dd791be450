/*
 * Analytics event with a fixed name whose properties are exactly the parameters given at
 * construction.
 */
package feedback

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as AnalyticsParameters

data class FeedbackSubmissionEvent(val parameters: AnalyticsParameters) :
    AnalyticsEvent {
    override val name: String = "Feedback - Submission"

    override fun properties() = parameters
}
