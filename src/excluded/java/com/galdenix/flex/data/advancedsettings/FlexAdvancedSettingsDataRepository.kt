package com.galdenix.flex.data.advancedsettings

import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource
import garrivia.FlexAdvancedSettingsRepository
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import app.device.state.GarriViaSource

class FlexAdvancedSettingsDataRepository(
    private val garriViaSource: GarriViaSource,
    private val flexAdvancedSettingsDataToDomainMapper: FlexAdvancedSettingsMapper,
    private val networkConfigurationRemoteDataSource: NetworkConfigurationRemoteDataSource,
    private val currentLocationSource: CurrentLocationSource
) : FlexAdvancedSettingsRepository {
    override suspend fun getFlexAdvancedSettings() =
        garriViaSource.getData().map {
            flexAdvancedSettingsDataToDomainMapper(
                FlexAdvancedSettingsMapper.MapperInput(
                    networkConfigurationRemoteDataSource.getNetworkConfiguration().networkModeType,
                    it
                )
            )
        }

    override suspend fun getIsFlexLocation() =
        currentLocationSource.getData().map {
            it?.isFlexLocation ?: false
        }
}
