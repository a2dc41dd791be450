/*
 * Builds flows for the advanced-settings repository. Each value emitted by garriViaSource is
 * paired with the network mode and converted by the mapper. The current-location flow becomes a
 * boolean.
 */
package com.galdenix.flex.data.advancedsettings

import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource
import garrivia.FlexAdvancedSettingsRepository
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import app.device.state.DeviceStateProvider

class FlexAdvancedSettingsDataRepository(
    private val garriViaSource: DeviceStateProvider,
    private val flexAdvancedSettingsDataToDomainMapper: FlexAdvancedSettingsMapper,
    private val networkConfigurationRemoteDataSource: NetworkConfigurationRemoteDataSource,
    private val currentLocationSource: CurrentLocationSource
) : FlexAdvancedSettingsRepository {
    /**
     * The network configuration is fetched inside the map lambda. It is therefore requested again
     * for every emission of garriViaSource, not once when the flow is created.
     */
    override suspend fun getFlexAdvancedSettings() =
        garriViaSource.get().map {
            flexAdvancedSettingsDataToDomainMapper.map(
                FlexAdvancedSettingsMapper.MapperInput(
                    networkConfigurationRemoteDataSource.getNetworkConfiguration().networkMode,
                    it
                )
            )
        }

    override suspend fun getIsFlexLocation() =
        currentLocationSource.get().map {
            // A null location, or a null flag, maps to false, so the flow never emits null.
            it?.isFlexLocation ?: false
        }
}
