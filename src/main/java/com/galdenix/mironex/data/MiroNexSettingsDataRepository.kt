/*
 * Supplies the outside-home protection state of devices by combining the device and person
 * streams. Only devices with miroNex enabled are kept, and each is mapped through
 * MiroNexDeviceDomainMapper. Each emission also reads the stored client uuid and works out whether
 * setup is still required.
 */
package com.galdenix.mironex.data

import result.RequestResult
import datatraffic.DataTrafficRegistrationSource
import datatraffic.DataTrafficSource as DataTrafficLocalSource
import devicesource.DeviceSource
import app.jalrolio.domain.MiroNexDeviceDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import locationidentifier.LocationIdentifierSource as OutsideHomeProtectionLocationIdentifierSource
import personsource.PersonSource
import repository.OutsideHomeProtectionSettingsRepository
import network.thisdevice.SystemNetworkDataSource

class MiroNexSettingsDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val dataTrafficLocalSource: DataTrafficLocalSource,
    private val deviceToProtectionSettingDomainMapper: MiroNexDeviceDomainMapper,
    private val miroNexLocationIdentifierSource: OutsideHomeProtectionLocationIdentifierSource,
    private val dataTrafficRegistrationSource: DataTrafficRegistrationSource,
) : OutsideHomeProtectionSettingsRepository {

    /**
     * Reads only the first emission of the device list. Returns false for an empty uuid; otherwise
     * returns true if any device's miroNex uuid equals it.
     */
    suspend fun isDeviceUuidUpToDate(deviceUuid: String): Boolean {
        if (deviceUuid.isEmpty()) return false
        return deviceSource.get().first().any { it.miroNex.uuid == deviceUuid }
    }

    // Setup is needed unless the stored device UUID is known and the stored data traffic id matches the location's
    private suspend fun requiresInitialization(): Boolean {
        // The client's uuid (its state once registered); an empty one makes the check below false.
        val savedDeviceUuid = (dataTrafficLocalSource.fetchUuid() as? RequestResult.Success)?.uuid.orEmpty()
        val isDeviceUuidUpToDate = isDeviceUuidUpToDate(savedDeviceUuid)
        val savedDataTrafficId = dataTrafficRegistrationSource.registeredLocationIdentifier()
        // Only the first emission of the location identifier is used, so a later change is seen
        // only on the next call.
        val nodeDataTrafficId = miroNexLocationIdentifierSource.get().first()

        return !isDeviceUuidUpToDate || savedDataTrafficId != nodeDataTrafficId
    }

    /**
     * Emits whenever either the device stream or the person stream emits. The suspending lookups
     * (stored uuid and setup check) run again inside each combination, so every result reflects
     * their state at that moment.
     */
    override suspend fun getDevicesMiroNexState(): Flow<Collection<MiroNexDeviceDomainModel>> {
        return deviceSource.get().combine(personSource.getPeople()) { devices, persons ->
            val deviceUuid = (dataTrafficLocalSource.fetchUuid() as? RequestResult.Success)?.uuid.orEmpty()
            val filteredDevices = devices.filter { it.miroNex.miroNexEnabled }
            val isDeviceMiroNexNotSetUp = requiresInitialization()
            filteredDevices.map { device ->
                val personImageUrl = persons.firstOrNull { it.personId == device.personId }?.imageUrl.orEmpty()
                val isThisDevice = systemNetworkDataSource.isThisDevice(device)
                deviceToProtectionSettingDomainMapper.map(
                    MiroNexDeviceDomainMapper.MapperInput(
                        device = device,
                        isThisDevice = isThisDevice,
                        uuid = deviceUuid,
                        isDeviceMiroNexNotSetUp = isDeviceMiroNexNotSetUp,
                        personImageUrl = personImageUrl,
                    )
                )
            }
        }
    }
}
