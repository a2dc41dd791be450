/*
 * Reads and writes LTE backup settings by combining cloud-configuration flags, a remote source for
 * the backup state, a configuration source for the access point name and network configuration,
 * and a feature-state provider for advanced settings. When the backup flag is off, each read path
 * uses an Unavailable or NotAvailable placeholder instead of calling the remote or configuration
 * sources. The multi-source reads hand independent lambdas to zip2 or zip4 and build a domain
 * model from their results through the injected mappers. Writes go straight to the configuration
 * source and skip the flag check.
 */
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
import advanced.AdvancedSettingsFeatureResolver
import lte.LteCloudFeature
import lte.LteNetworkFeature
import lte.mapper.LteNetworkBackupStateDataToDomainMapper
import lte.mapper.LteNetworkBackupStateDataToDomainMapper.MapperInput as LteNetworkBackupStateMapperInput
import lte.mapper.ElriTiaDataToDomainMapper
import lte.mapper.LteUsageEmptyDataMapper
import devices3.ElriTiaRepository as LteSettingsRepository
import app.speedtest5.DeviceAvailabilityProvider
import app.speedtest5.LteBackupFeature
import app.speedtest5.LteRemoteSource

internal class ElriTiaDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val lteConfigurationSource: DeviceAvailabilityProvider,
    private val elriTiaDataToDomainMapper: ElriTiaDataToDomainMapper,
    private val updateLteNetworksConfigurationRequestDomainToDataMapper: LteUsageEmptyDataMapper,
    private val lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val featureStateSource: StateProvider
) : LteSettingsRepository {

    /**
     * Sends a backup-state update only as its access point name, wrapped in a request data model;
     * a network-config update is first converted by the mapper.
     */
    override suspend fun updateElriTia(
        updateElriTiaDomainModel: ElriTiaUpdate
    ) {
        when (updateElriTiaDomainModel) {
            is ElriTiaUpdate.LteBackupStateUpdate -> {
                lteConfigurationSource.updateAccessPointName(
                    UpdateElriTiaConfigurationRequestDataModel(
                        accessPointName = updateElriTiaDomainModel.accessPointName
                    )
                )
            }

            is ElriTiaUpdate.LteNetworkConfigUpdate -> {
                val configInput = updateLteNetworksConfigurationRequestDomainToDataMapper.map(updateElriTiaDomainModel)
                lteConfigurationSource.updateNetworkConfiguration(configInput)
            }
        }
    }

    /**
     * With the backup flag off, the mapper gets NotAvailable and lteBackupState is never called.
     * For example, backup off and cloud on gives NotAvailable with isNodePurchaseEnabled true.
     */
    suspend fun getLteNetworkState(): LteNetworkState {
        val backupState = if (isBackupUnavailable()) {
            BackupState.LteBackupStateValue.NotAvailable
        } else {
            lteRemoteSource.lteBackupState()
        }

        return lteNetworkBackupStateDataToDomainMapper.map(
            input = LteNetworkBackupStateMapperInput(
                backupState = backupState,
                isNodePurchaseEnabled = isAnyLteFeatureEnabled()
            )
        )
    }

    /**
     * Uses the same flag-gated backup-state lookup as getLteNetworkState inside the first zip2
     * lambda. The second lambda fetches the advanced-settings feature states, which the legacy
     * capability checker turns into a boolean.
     */
    override suspend fun adaptNetworkSettings(): AdaptNetworkSettingsDomainModel {
        return coroutineContextProvider.zip2(
            {
                if (isBackupUnavailable()) {
                    BackupState.LteBackupStateValue.NotAvailable
                } else {
                    lteRemoteSource.lteBackupState()
                }
            },
            {
                featureStateSource.fetchStates(AdvancedSettingsFeatureResolver)
            }
        ) { backupState, advancedSettingsCapability ->
            val lteNetworkState = lteNetworkBackupStateDataToDomainMapper.map(
                input = LteNetworkBackupStateMapperInput(
                    backupState = backupState,
                    isNodePurchaseEnabled = isAnyLteFeatureEnabled()
                )
            )

            AdaptNetworkSettingsDomainModel(
                lteNetworkBackupStateDomainModel = lteNetworkState,
                isAdvancedSettingsEnabled = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                    advancedSettingsCapability
                )
            )
        }
    }

    override suspend fun getElriTia(): ElriTiaDomainModel {
        // Each of the first three lambdas checks the backup flag on its own. With the flag off,
        // all three give placeholders and only the feature-state fetch reaches a source. The
        // combining lambda reads isAnyLteFeatureEnabled again when it builds the data model.
        return coroutineContextProvider.zip4(
            {
                if (isBackupUnavailable()) {
                    BackupState.LteBackupStateValue.NotAvailable
                } else {
                    lteRemoteSource.lteBackupState()
                }
            },
            {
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
                featureStateSource.fetchStates(AdvancedSettingsFeatureResolver)
            }
        ) { lteBackupState, lteConfigurations, elriTiaNetworkConfiguration, advancedSettingsCapability ->
            elriTiaDataToDomainMapper.map(
                input = ElriTiaDataModel(
                    lteConfiguration = lteConfigurations,
                    elriTiaNetworkConfiguration = elriTiaNetworkConfiguration,
                    lteBackupState = lteBackupState,
                    isNodePurchaseEnabled = isAnyLteFeatureEnabled(),
                    isAdvancedSettingsEnabled = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                        advancedSettingsCapability
                    )
                )
            )
        }
    }

    /**
     * Reads the network and cloud flags directly and then calls getLteNetworkState, which reads
     * them again through isAnyLteFeatureEnabled.
     */
    override suspend fun modifyLteNodesCapabilities(): LteTorsaDex {
        return LteTorsaDex(
            isLteNetworkCapable = cloudConfigurationAccessor.getBoolean(
                LteNetworkFeature
            ),
            isLteCloudCapable = cloudConfigurationAccessor.getBoolean(
                LteCloudFeature
            ),
            lteNodeOverallState = getLteNetworkState()
        )
    }

    /**
     * Has no backup-flag check, so it always queries the configuration source. It returns an empty
     * string when the configuration is not Available or its access point name is null.
     */
    override suspend fun getAccessPointName(): String {
        return lteConfigurationSource.getLteConfiguration()
            .let { it as? LteConfiguration.Available }?.accessPointName
            .orEmpty()
    }

    /**
     * Delegates entirely to the remote source's clearSpeedTestHistory, with no flag check.
     */
    override suspend fun deleteLteBackup() {
        lteRemoteSource.clearSpeedTestHistory()
    }

    /**
     * Inverts the backup feature flag. Every read path above uses it to decide between calling a
     * source and returning a placeholder.
     */
    fun isBackupUnavailable(): Boolean {
        return !cloudConfigurationAccessor.getBoolean(LteBackupFeature.INSTANCE)
    }

    /**
     * True when either flag is set. The cloud flag is read only when the network flag is false,
     * because of short-circuit evaluation.
     */
    fun isAnyLteFeatureEnabled(): Boolean {
        return cloudConfigurationAccessor.getBoolean(LteNetworkFeature) || cloudConfigurationAccessor.getBoolean(
            LteCloudFeature
        )
    }
}
