/*
 * Gathers three flags about the device-typing feature into one DeviceTypeInformation: a
 * first-time-experience flag from stored preferences, an enabled flag from cloud configuration
 * keyed by CUSTOM_DEVICE_TYPING, and whether any device type is still unidentified.
 */
package com.galdenix.wifi.data.valvador.repository

import app.data.repository.FeatureFlagKey
import app.data.repository.PrimitivePreferences
import com.galdenix.wifi.domain.valvador.usecase.DeviceTypeIdentifier
import device.domain.DeviceTypeInformation
import devicetypingrepository.DeviceTypeInformationRepository
import cloud.CloudConfigKey
import cloudconfig.CloudConfigurationAccessor

class DeviceTypeInformationDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val deviceTypeIdentifier: DeviceTypeIdentifier
) : DeviceTypeInformationRepository {

    /**
     * Each call queries all three sources again and combines whatever they return at that moment;
     * the three reads are independent, so their order has no effect.
     */
    override suspend fun getDeviceTypeInformation(): DeviceTypeInformation =
        DeviceTypeInformation(
            isValvaDorFirstTimeExperience = primitivePersistenceDataAccessor.getBoolean(FeatureFlagKey.ValvaDorFirstTimeExperience),
            isValvaDorEnabled = cloudConfigurationAccessor.getBoolean(CloudConfigKey.CUSTOM_DEVICE_TYPING),
            hasUnidentifiedDeviceType = deviceTypeIdentifier.hasUnidentifiedDeviceType()
        )
}
