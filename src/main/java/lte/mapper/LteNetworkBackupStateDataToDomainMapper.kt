/*
 * Translates a backup state plus the node-purchase flag into one of the LteNetworkState objects.
 * MapperInput bundles the two values because map takes a single argument, and the cast throws
 * ClassCastException for anything else. The flag only matters for BackupStateCustomerFull, the one
 * state that can map two ways.
 */
package lte.mapper

import app.domain.BackupStateCspFull
import app.domain.BackupStateCustomerFull
import app.domain.BackupState as LteBackupState
import mapper.DomainMapper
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

internal class LteNetworkBackupStateDataToDomainMapper : DomainMapper<Any, LteNetworkState>() {
    data class MapperInput(
        val backupState: LteBackupState,
        val isNodePurchaseEnabled: Boolean
    )

    /**
     * The suppression silences the cyclomatic-complexity rule that this long when would otherwise
     * trip.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun map(input: Any): LteNetworkState {
        val mapperInput = input as MapperInput
        return when (mapperInput.backupState) {
            LteBackupState.LteBackupStateValue.Inactive -> LteNetworkStateIdle
            LteBackupState.LteBackupStateValue.EnabledRestricted -> LteNetworkStatePending
            LteBackupState.LteBackupStateValue.EnabledLimited -> LteNetworkStateRunning
            // For example, customer-full with isNodePurchaseEnabled true gives
            // LteNetworkStatePurchasable, and with false it gives LteNetworkStateEnabled.
            BackupStateCustomerFull -> {
                if (mapperInput.isNodePurchaseEnabled) {
                    LteNetworkStatePurchasable
                } else {
                    LteNetworkStateEnabled
                }
            }
            BackupStateCspFull -> LteNetworkStateCompleted
            LteBackupState.LteBackupState.NotSupported -> LteNetworkStateFailed
            // Both disabled variants fall into the same cancelled state.
            LteBackupState.LteBackupStateValue.CustomerDisabled,
            LteBackupState.LteBackupStateValue.CspCustomerDisabled -> LteNetworkStateCancelled
            // The two full states are matched without the LteBackupStateValue prefix, so they
            // sit outside that group yet still count towards the exhaustive when.
            LteBackupState.LteBackupStateValue.NotAvailable -> LteNetworkStateQuarantined
            // Unknown and the Disabled entry from the LteBackupState group share the default state
            // rather than the failed one.
            LteBackupState.LteBackupStateValue.Unknown,
            LteBackupState.LteBackupState.Disabled -> LteNetworkStateDefault
        }
    }
}
