package feedbackrepository

import userpreference.UserPreferenceSource

/** UserFeedbackRepository over the user's preferences: ignoring the suggestion stops it being offered again. */
class UserFeedbackPreferenceRepository(
    private val userPreferenceSource: UserPreferenceSource
) : UserFeedbackRepository {

    override suspend fun ignoreSuggestFeedback() {
        userPreferenceSource.resetAllowSuggestFeedback()
    }
}
