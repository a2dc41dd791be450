/*
 * Holds the LTE backup state together with the advanced-settings enabled flag.
 */
package network.domain

data class AdaptNetworkSettingsDomainModel(
    val lteNetworkBackupStateDomainModel: LteNetworkState,
    val isAdvancedSettingsEnabled: Boolean
)
