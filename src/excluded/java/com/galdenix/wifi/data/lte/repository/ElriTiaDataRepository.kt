package com.galdenix.wifi.data.lte.repository

import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.common.domain.base.extension.zip4
import app.domain.repository.CoroutineDispatchers
import app.domain.BackupState
import app.domain.LteConfiguration
import app.domain.ElriTiaDataModel
import app.domain.ElriTiaNetworkConfiguration
import app.domain.UpdateElriTiaConfigurationRequestDataModel
import network.domain.AdaptNetworkSettingsDomainModel
import network.domain.LteNetworkState
import network.domain.LteTorsaDex
import network.domain.ElriTiaDomainModel
import network.domain.ElriTiaUpdate
import app.common.FeatureId
import lte.LteCloudFeature
import lte.LteNetworkFeature
import lte.mapper.LteNetworkBackupStateDataToDomainMapper
import lte.mapper.LteNetworkBackupStateDataToDomainMapper.LteNetworkBackupStateMapperInput
import lte.mapper.ElriTiaDataToDomainMapper
import lte.mapper.LteUsageEmptyDataMapper
import repository.LteSettingsRepository
import source.DeviceAvailabilityProvider
import source.LteBackupFeature
import source.LteRemoteSource

class ElriTiaDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val lteConfigurationSource: DeviceAvailabilityProvider,
    private val elriTiaDataToDomainMapper: ElriTiaDataToDomainMapper,
    private val updateLteNetworksConfigurationRequestDomainToDataMapper: LteUsageEmptyDataMapper,
    private val lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val featureStateSource: StateProvider
) : LteSettingsRepository {

    override suspend fun updateElriTia(
        updateElriTiaDomainModel: ElriTiaUpdate
    ) {
        // Backup updates send only the access point name; network updates pass through the mapper
        // before reaching the same source.
        when (updateElriTiaDomainModel) {
            is ElriTiaUpdate.LteBackupStateUpdate -> {
                lteConfigurationSource.updateAccessPointName(
                    UpdateElriTiaConfigurationRequestDataModel(
                        accessPoint = updateElriTiaDomainModel.accessPointName
                    )
                )
            }

            is ElriTiaUpdate.LteNetworkConfigUpdate -> {
                val configInput = updateLteNetworksConfigurationRequestDomainToDataMapper.map(updateElriTiaDomainModel)
                lteConfigurationSource.updateNetworkConfiguration(configInput)
            }
        }
    }

    suspend fun getLteNetworkState(): LteNetworkState {
        // When the backup feature is off the remote backup state is never requested; NotAvailable
        // is substituted so the mapper always gets a value.
        val backupState = if (isBackupUnavailable()) {
            BackupState.LteBackupStateValue.NotAvailable
        } else {
            lteRemoteSource.getLteBackupState()
        }

        return lteNetworkBackupStateDataToDomainMapper.map(
            input = LteNetworkBackupStateMapperInput(
                backupState = backupState,
                isAnyLteFeatureEnabled = isAnyLteFeatureEnabled()
            )
        )
    }

    override suspend fun getAdaptNetworkSettings(): AdaptNetworkSettingsDomainModel {
        // Both lambdas run through zip2 and the result block only runs once both have produced a
        // value, so the backup state and the advanced-settings capability are combined together.
        return coroutineContextProvider.zip2(
            {
                if (isBackupUnavailable()) {
                    BackupState.LteBackupStateValue.NotAvailable
                } else {
                    lteRemoteSource.getLteBackupState()
                }
            },
            {
                featureStateSource.fetchStates(featureIds = FeatureId.ADVANCED_SETTINGS)
            }
        ) { backupState, advancedSettingsCapability ->
            val lteNetworkState = lteNetworkBackupStateDataToDomainMapper.map(
                input = LteNetworkBackupStateMapperInput(
                    backupState = backupState,
                    isAnyLteFeatureEnabled = isAnyLteFeatureEnabled()
                )
            )

            AdaptNetworkSettingsDomainModel(
                lteNetworkState = lteNetworkState,
                isAdvancedSettingsFeatureEnabled = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                    advancedSettingsCapability = advancedSettingsCapability
                )
            )
        }
    }

    override suspend fun getElriTia(): ElriTiaDomainModel {
        // All four lookups go through zip4; each configuration fetch checks isBackupUnavailable on
        // its own, so a feature that is off skips every remote and device call and yields the
        // matching Unavailable value.
        return coroutineContextProvider.zip4(
            {
                if (isBackupUnavailable()) {
                    BackupState.LteBackupStateValue.NotAvailable
                } else {
                    lteRemoteSource.getLteBackupState()
                }
            },
            {
                // isBackupUnavailable is read again in each lambda rather than once, so the three
                // values rely on the feature flag giving the same answer on each read.
                if (isBackupUnavailable()) {
                    LteConfiguration.Unavailable
                } else {
                    lteConfigurationSource.getLteConfiguration()
                }
            },
            {
                if (isBackupUnavailable()) {
                    ElriTiaNetworkConfiguration.Unavailable
                } else {
                    lteConfigurationSource.getNetworkConfiguration()
                }
            },
            {
                featureStateSource.fetchStates(featureIds = FeatureId.ADVANCED_SETTINGS)
            }
        ) { lteBackupState, lteConfigurations, elriTiaNetworkConfiguration, advancedSettingsCapability ->
            elriTiaDataToDomainMapper.map(
                input = ElriTiaDataModel(
                    lteConfigurations = lteConfigurations,
                    elriTiaNetworkConfiguration = elriTiaNetworkConfiguration,
                    lteBackupState = lteBackupState,
                    isAnyLteFeatureEnabled = isAnyLteFeatureEnabled(),
                    isAdvancedSettingsFeatureEnabled = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                        advancedSettingsCapability = advancedSettingsCapability
                    )
                )
            )
        }
    }

    override suspend fun modifyLteTorsaDex(): LteTorsaDex {
        return LteTorsaDex(
            isLteNetworkCapable = cloudConfigurationAccessor.getBoolean(
                featureType = LteNetworkFeature
            ),
            isLteCloudCapable = cloudConfigurationAccessor.getBoolean(
                featureType = LteCloudFeature
            ),
            lteNodeOverallState = getLteNetworkState()
        )
    }

    override suspend fun accessPointName(): String {
        // Only an Available configuration carries an access point name; any other configuration
        // gives an empty string instead of null.
        return lteConfigurationSource.getLteConfiguration()
            .let { it as? LteConfiguration.Available }?.accessPointName
            .orEmpty()
    }

    override suspend fun resetElriTia() {
        lteRemoteSource.resetElriTia()
    }

    fun isBackupUnavailable(): Boolean {
        // Negated availability: true means the LTE backup feature is not available in the cloud
        // configuration.
        return !cloudConfigurationAccessor.getBoolean(LteBackupFeature)
    }

    fun isAnyLteFeatureEnabled(): Boolean {
        // True if either the network or the cloud LTE feature is available; the backup feature is
        // not considered here.
        return cloudConfigurationAccessor.getBoolean(featureType = LteNetworkFeature) || cloudConfigurationAccessor.getBoolean(
            featureType = LteCloudFeature
        )
    }
}
