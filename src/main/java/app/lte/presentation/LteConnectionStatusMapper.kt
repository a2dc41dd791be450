package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteBackupState
import ltebackup.LteBackupLoading
import ltebackup.LteBackupMaxReached
import ltebackup.LteBackupNoNodes
import ltebackup.LteBackupNotEnabled
import ltebackup.LteBackupNotSupported
import ltebackup.LteBackupReady
import ltebackup.LteBackupUnknown
import network.domain.LteNetworkState
import network.domain.LteNetworkStateCancelled
import network.domain.LteNetworkStateCompleted
import network.domain.LteNetworkStateDefault
import network.domain.LteNetworkStateEnabled
import network.domain.LteNetworkStateFailed
import network.domain.LteNetworkStateIdle
import network.domain.LteNetworkStatePending
import network.domain.LteNetworkStatePurchasable
import network.domain.LteNetworkStateQuarantined
import network.domain.LteNetworkStateRunning

/**
 * Maps each domain network-state object to its presentation backup state.
 */
class LteConnectionStatusMapper : PresentationMapper<LteNetworkState, LteBackupState>() {
    override fun map(input: LteNetworkState): LteBackupState {
        // The when has no else, so it is exhaustive only while every LteNetworkState subtype is
        // listed; a new state must be added here.
        return when (input) {
            LteNetworkStateDefault -> LteBackupUnknown
            LteNetworkStatePending -> LteBackupLoading
            // A backup that is on is the one a home may have: no other can be added.
            LteNetworkStateRunning -> LteBackupMaxReached
            LteNetworkStateEnabled -> LteBackupMaxReached
            LteNetworkStatePurchasable -> LteBackupMaxReached
            LteNetworkStateCompleted -> LteBackupMaxReached
            LteNetworkStateIdle -> LteBackupNotEnabled
            // A backup the customer turned off is ready to be set up again.
            LteNetworkStateCancelled -> LteBackupReady
            LteNetworkStateFailed -> LteBackupNotSupported
            LteNetworkStateQuarantined -> LteBackupNoNodes
        }
    }
}
