/*
 * Turns one ElriTiaDataModel into an ElriTiaDomainModel. Two injected child mappers handle the
 * network configuration and the backup state, and the advanced-settings flag is copied as is. The
 * backup-state mapper also gets the node-purchase flag, which it needs for one of its cases. A
 * cast on entry throws ClassCastException for any other input.
 */
package lte.mapper

import app.domain.LteConfiguration
import app.domain.ElriTiaDataModel
import mapper.DomainMapper
import network.domain.ElriTiaDomainModel

internal class ElriTiaDataToDomainMapper(
    private val elriTiaNetworkConfigurationDataToDomainMapper:
        ElriTiaNetworkConfigurationDataToDomainMapper,
    private val lteNetworkBackupStateDataToDomainMapper:
        LteNetworkBackupStateDataToDomainMapper
) : DomainMapper<Any, ElriTiaDomainModel>() {

    /**
     * Builds the settings model from two child mappers.
     */
    override fun map(input: Any): ElriTiaDomainModel {
        val lteDataModel = input as ElriTiaDataModel
        val configuration = lteDataModel.lteConfiguration as? LteConfiguration.Available
        // The safe cast gives null for every configuration that is not Available, so those cases
        // yield an empty access point name rather than failing.
        val accessPointName = configuration?.accessPointName ?: ""
        val settingsConfig =
            elriTiaNetworkConfigurationDataToDomainMapper.map(
                lteDataModel.elriTiaNetworkConfiguration
            )
        val lteNetworkBackupState =
            lteNetworkBackupStateDataToDomainMapper.map(
                LteNetworkBackupStateDataToDomainMapper.MapperInput(
                    lteDataModel.lteBackupState, isNodePurchaseEnabled = lteDataModel.isNodePurchaseEnabled
                )
            )
        val isAdvancedSettingsEnabled = lteDataModel.isAdvancedSettingsEnabled
        return ElriTiaDomainModel(
            accessPointName = accessPointName,
            elriTiaNetworkConfiguration = settingsConfig,
            lteBackupState = lteNetworkBackupState,
            isAdvancedSettingsEnabled = isAdvancedSettingsEnabled,
        )
    }
}
