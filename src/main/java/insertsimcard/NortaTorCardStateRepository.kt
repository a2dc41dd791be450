package insertsimcard

import kotlinx.coroutines.flow.Flow
import simcard.SimCardState

/**
 * The insert-SIM step's state while the app waits for the gateway to find the SIM card.
 */
interface NortaTorCardStateRepository {

    suspend fun state(): Flow<SimCardState>
}
