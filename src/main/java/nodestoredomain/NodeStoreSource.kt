package nodestoredomain

import app.availability.ActivationAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import outcome.Outcome
import outcome.Success

/**
 * The pod store's availability (whether pods can be bought, and where); NodeStoreDataSource
 * implements it, TopologyActionsDataRepository reads it.
 */
interface NodeStoreSource {
    suspend fun start()

    suspend fun stop()

    suspend fun refresh()

    suspend fun get(): Outcome<ActivationAvailability>

    /** The availability that [get] gives, as a flow that emits once (nothing when [get] fails). */
    fun observeAvailability(): Flow<ActivationAvailability> = flow { (get() as? Success)?.let { emit(it.data) } }
}
