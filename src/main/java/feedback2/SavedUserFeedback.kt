/*
 * Saved feedback, kept as separate positive and negative item lists.
 */
package feedback2

data class SavedUserFeedbackDomainModel(
    val positiveFeedback: List<FeedbackItem.PositiveFeedback>,
    val negativeFeedback: List<FeedbackItem.NegativeFeedback>,
)
