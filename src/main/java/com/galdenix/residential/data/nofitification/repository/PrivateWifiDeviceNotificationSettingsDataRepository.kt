/*
 * Provides the private Wi-Fi device notification setting based on the random MAC address state:
 * supported devices read a cloud configuration flag, and unsupported ones are fixed off.
 */
package com.galdenix.residential.data.nofitification.repository

import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyConfigKey
import people.notification.domain.PrivateWifiDeviceNotificationSettings
import notificationrepository.PrivateWifiDeviceNotificationSettingsRepository
import randommacsource.RandomMacAddressSource
import randommacstate.RandomMacAddressState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PrivateWifiDeviceNotificationSettingsDataRepository(
    private val randomMacAddressSource: RandomMacAddressSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : PrivateWifiDeviceNotificationSettingsRepository {

    override suspend fun getPrivateWifiDeviceNotificationSettings(): Flow<PrivateWifiDeviceNotificationSettings> {
        val settings = when (randomMacAddressSource.getState()) {
            RandomMacAddressState.Supported ->
                PrivateWifiDeviceNotificationSettings(
                    cloudConfigurationAccessor.getBoolean(LegacyConfigKey.RandomizedMacEnabledKey.INSTANCE),
                )
            RandomMacAddressState.Unsupported ->
                PrivateWifiDeviceNotificationSettings(false)
        }
        // The flow emits this one snapshot and completes, so later changes made through
        // updateSettings are not observed by it.
        return flowOf(settings)
    }

    override suspend fun updateSettings(enabled: Boolean) {
        // Writes go to the random MAC source, while reads on a supported device take their value
        // from cloud configuration instead.
        randomMacAddressSource.setEnabled(enabled)
    }
}
