/*
 * Sealed pair of feedback kinds, each wrapping one feedback string.
 */
package feedback2

sealed class FeedbackItem {
    data class PositiveFeedback(val feedback: String): FeedbackItem()
    data class NegativeFeedback(val feedback: String): FeedbackItem()
}
