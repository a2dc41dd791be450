// Written for the build (the first commit names this class in ResidentialDataModule but holds no copy): the device
// details repository, with the one member its built caller uses, read from the session's device and person sources.
package com.galdenix.residential.data.device.repository

import app.device.details.DeviceDetails
import app.network.access.DeviceDetailsRepository
import devicedetails.DevicePersonAssignment
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import personsource.PersonSource

class DeviceDetailsDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource
) : DeviceDetailsRepository {

    override suspend fun getDeviceDetails(macAddress: String): Flow<DeviceDetails> =
        combine(deviceSource.get(), personSource.getPeople()) { devices, people ->
            devices.firstOrNull { it.macAddress == macAddress }?.let { device ->
                val person = people.firstOrNull { it.personId == device.personId }
                DeviceDetails(
                    macAddress = device.macAddress,
                    personId = device.personId,
                    personAssignment = if (person != null) DevicePersonAssignment.Assigned(person.name) else DevicePersonAssignment.Unassigned
                )
            }
        }.mapNotNull { it }
}
