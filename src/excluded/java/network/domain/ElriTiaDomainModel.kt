package network.domain

/**
 * The access point name is kept next to the network configuration and backup state.
 */
internal data class ElriTiaDomainModel(
    val accessPointName: String,
    val elriTiaNetworkConfiguration: ElriTiaNetworkConfiguration,
    val lteBackupState: LteNetworkState,
    val isAdvancedSettingsEnabled: Boolean
)
