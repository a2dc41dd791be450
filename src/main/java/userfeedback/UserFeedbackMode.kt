package userfeedback

/**
 * Which feedback prompt the home dashboard shows: the in-app store review, the feedback card, or
 * none.
 */
sealed class UserFeedbackMode {
    object InAppReview : UserFeedbackMode()
    object Feedback : UserFeedbackMode()
    object None : UserFeedbackMode()
}
