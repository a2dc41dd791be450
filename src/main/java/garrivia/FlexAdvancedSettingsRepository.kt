package garrivia

import kotlinx.coroutines.flow.Flow

/**
 * The work network's advanced settings and whether the current location has a work network (both
 * called by the flex advanced settings use cases; FlexAdvancedSettingsDataRepository implements it).
 */
interface FlexAdvancedSettingsRepository {

    suspend fun getFlexAdvancedSettings(): Flow<FlexAdvancedSettingsDomainModel>

    suspend fun getIsFlexLocation(): Flow<Boolean>
}
