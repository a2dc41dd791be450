package feedbackrepository

import feedback2.SavedUserFeedbackDomainModel
import kotlinx.coroutines.flow.Flow

/** Reads the feedback the user has given so far in the current feedback flow. */
interface GetUserFeedbackRepository {
    suspend fun getUserFeedback(): Flow<SavedUserFeedbackDomainModel>
}
