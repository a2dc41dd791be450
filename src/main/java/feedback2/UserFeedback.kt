/*
 * Closed set of feedback a user can give: positive or negative item lists, a free-text comment, a
 * contact email, or nothing at all.
 */
package feedback2

sealed class UserFeedback {
    data class UserFeedbackPositive(val positiveFeedback: List<FeedbackItem.PositiveFeedback>) : UserFeedback()
    data class UserFeedbackNegative(val negativeFeedback: List<FeedbackItem.NegativeFeedback>) : UserFeedback()
    data class UserFeedbackComment(val comment: String) : UserFeedback()
    data class UserFeedbackContactDetail(val email: String) : UserFeedback()
    object UserFeedbackEmpty : UserFeedback()
}
