package userpreference

import kotlinx.coroutines.flow.Flow
import model.preferences.UserPreferenceDataModel

/** The user's own preferences, such as whether feedback may be suggested (UserPreferenceDataSource's overrides). */
interface UserPreferenceSource {
    suspend fun initialize()

    suspend fun sync()

    suspend fun getPreferences(): Flow<UserPreferenceDataModel>

    suspend fun resetAllowSuggestFeedback()

    suspend fun clear()
}
