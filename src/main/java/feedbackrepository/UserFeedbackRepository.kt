package feedbackrepository

/** The user's feedback state: lets the user turn down the app's suggestion to give feedback. */
interface UserFeedbackRepository {
    suspend fun ignoreSuggestFeedback()
}
