package feedback

import analytics.AnalyticsEvent
import analytics.model.AnalyticsParameters

/**
 * Event name is fixed per type; only the parameters vary between submissions.
 */
data class FeedbackSubmissionEvent(override val parameters: AnalyticsParameters) :
    AnalyticsEvent {
    override val name: String = "Feedback - Submission"
}
