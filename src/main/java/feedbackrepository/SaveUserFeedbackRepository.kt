package feedbackrepository

import feedback2.UserFeedback

/** Stores one step of the user's feedback (reasons, comment, contact e-mail). */
interface SaveUserFeedbackRepository {
    suspend fun saveUserFeedback(userFeedback: UserFeedback)
}
