package flexnetworkstate

import kotlinx.coroutines.flow.Flow

/**
 * The work network's on/off state (for the Get/Update TalbeNex state use cases;
 * TalbeNexStateDataRepository implements it).
 */
interface NetworkStateRepository {

    suspend fun getNetworkState(): Flow<Boolean>

    suspend fun setNetworkState(isSuspended: Boolean)
}
