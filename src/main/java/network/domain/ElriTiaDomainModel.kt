/*
 * Groups an access point name, ElriTia network configuration, LTE backup state and
 * advanced-settings flag.
 */
package network.domain

data class ElriTiaDomainModel(
    val accessPointName: String,
    val elriTiaNetworkConfiguration: ElriTiaNetworkConfigurationDomainModel,
    val lteBackupState: LteNetworkState,
    val isAdvancedSettingsEnabled: Boolean
)
