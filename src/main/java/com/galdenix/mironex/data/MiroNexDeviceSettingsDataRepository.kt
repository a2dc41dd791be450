/*
 * Builds a settings stream for one device: each device list from the source is narrowed to the
 * device whose MAC address matches. That device is then combined with the current network id and
 * the local-IP check, and passed through the domain mapper. The work runs again on every emission.
 */
package com.galdenix.mironex.data

import result.RequestResult
import datatraffic.DataTrafficSource as DataTrafficLocalSource
import devicesettings.DeviceSettingsDomainMapper
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.jalrolio.domain.JalroLioDeviceState
import outsidehomerepository.MiroNexDeviceSettingsRepository
import network.thisdevice.SystemNetworkDataSource

class MiroNexDeviceSettingsDataRepository(
    private val deviceSource: DeviceSource,
    private val dataTrafficLocalSource: DataTrafficLocalSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val deviceSettingsDomainMapper: DeviceSettingsDomainMapper
) : MiroNexDeviceSettingsRepository {

    /**
     * Because it uses first, an emitted list that lacks the MAC address throws
     * NoSuchElementException inside the flow instead of skipping that list.
     */
    override suspend fun getMiroNexDeviceSettings(
        macAddress: String
    ): Flow<JalroLioDeviceState> =
        deviceSource.get().map { devices ->
            val device = devices.first { it.macAddress == macAddress }
            // A fetch that is not a Success gives an empty id, so the connected flag below is
            // false. Otherwise the flag needs the id to equal the device's uuid.
            val networkId = (dataTrafficLocalSource.fetchUuid() as? RequestResult.Success)?.uuid.orEmpty()
            deviceSettingsDomainMapper.map(
                DeviceSettingsDomainMapper.Input(
                    deviceName = device.name,
                    isLocalDevice = systemNetworkDataSource.isThisDeviceIp(device.ipAddress),
                    isConnectedToPlume = networkId.isNotEmpty() && networkId == device.miroNex.uuid,
                    isCurrentDevice = device.isCurrentDeviceMobileAppUuid,
                    dataModel = device.miroNex
                )
            )
        }
}
