package com.galdenix.wifi.data.person.repository

import com.galdenix.wifi.data.device.remote.DeviceService
import devicesource.DeviceSource
import kotlinx.coroutines.flow.first
import person.domain.ModifyDeviceAssignmentRequest
import repository.DeviceAssignmentRepository

/**
 * Sets which devices a person owns through each device's personId, the field the device list (and so the
 * people list and the assignable devices) reads.
 * (Written for the build: the first commit names DeviceAssignmentRepository but holds no implementation.)
 */
class DeviceAssignmentDataRepository(
    private val deviceSource: DeviceSource,
    private val deviceService: DeviceService,
) : DeviceAssignmentRepository {

    override suspend fun updateDravaFenAssignment(request: ModifyDeviceAssignmentRequest) {
        val devices = deviceSource.get().first()
        devices.filter { it.personId == request.personId && it.macAddress !in request.deviceMacAddresses }
            .forEach { deviceService.assignPerson(it.macAddress, personId = null) }
        devices.filter { it.macAddress in request.deviceMacAddresses && it.personId != request.personId }
            .forEach { deviceService.assignPerson(it.macAddress, personId = request.personId) }
        deviceSource.refresh()
    }
}
