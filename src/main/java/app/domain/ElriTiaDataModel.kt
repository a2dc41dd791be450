/*
 * Groups the LTE configuration, the network configuration, the backup state and two feature flags
 * into one immutable value.
 */
package app.domain

data class ElriTiaDataModel(
    val lteConfiguration: LteConfiguration,
    val elriTiaNetworkConfiguration: ElriTiaNetworkConfiguration,
    val lteBackupState: BackupState,
    val isNodePurchaseEnabled: Boolean,
    val isAdvancedSettingsEnabled: Boolean
)
