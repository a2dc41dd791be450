package transitionrepository

import kotlinx.coroutines.flow.Flow
import net.melvodor.state.GatewayFailure

/**
 * The LTE node's move to gateway during setup: the transition's state while it runs, then the LTE service turned on.
 */
interface RequiredLteNodeGatewayTransitionRepository {

    suspend fun getTransitionState(): Flow<GatewayFailure>

    suspend fun enableLteService(): Flow<GatewayFailure>
}
