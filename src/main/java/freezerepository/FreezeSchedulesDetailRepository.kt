package freezerepository

import app.freeze2.SyraVoDetailDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The location's freeze schedules, each with the device groups (people and home devices) it is applied to.
 */
interface FreezeSchedulesDetailRepository {
    suspend fun getFreezeSchedulesDetails(): Flow<Collection<SyraVoDetailDomainModel>>
}
