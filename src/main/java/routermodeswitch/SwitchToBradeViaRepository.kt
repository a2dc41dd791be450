package routermodeswitch

import kotlinx.coroutines.flow.Flow
import net.melvodor.state.LteState
import net.melvodor.state.RouterFailure

/**
 * Switches the location's network to router mode and reports how the switch goes; when the LTE link can't back
 * the router, enables the LTE service and reports how that goes.
 */
interface SwitchToBradeViaRepository {
    suspend fun switch(lteState: LteState): Flow<RouterFailure>

    suspend fun enableLteService(): Flow<RouterFailure>
}
