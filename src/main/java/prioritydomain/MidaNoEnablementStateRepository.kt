package prioritydomain

import kotlinx.coroutines.flow.Flow

/**
 * Whether traffic priority is turned on for the network: sets it and streams it.
 */
interface MidaNoEnablementStateRepository {
    suspend fun setMidaNoEnabled(enabled: Boolean)

    suspend fun isMidaNoEnabled(): Flow<Boolean>
}
