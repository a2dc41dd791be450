/*
 * Models LTE service status as four stateless singletons, plus ServiceAvailable, which carries the
 * link state, the enabled flag and the active flag.
 */
package app.domain

import app.domain.LteLinkState as ServiceLinkState

sealed class LteServiceState {

    object Unknown : LteServiceState()

    object Checking : LteServiceState()

    object Disabled : LteServiceState()

    object Idle : LteServiceState()

    data class ServiceAvailable(
        val linkState: ServiceLinkState,
        val isLteEnabled: Boolean,
        val isActive: Boolean
    ) : LteServiceState()
}
