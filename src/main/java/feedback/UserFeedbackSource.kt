package feedback

import app.feedback.UserFeedbackDataModel
import kotlinx.coroutines.flow.Flow

/** Local store of the feedback being collected, and its submission once the flow ends. */
interface UserFeedbackSource {
    suspend fun getUserFeedback(): Flow<UserFeedbackDataModel>

    suspend fun saveUserFeedback(userFeedback: UserFeedbackDataModel)

    suspend fun submitFeedback(userFeedback: UserFeedbackDataModel)

    suspend fun clear()

    suspend fun initialize()

    suspend fun refresh()
}
