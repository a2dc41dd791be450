/*
 * Assigns and unassigns devices one call per device through DeviceService.assignPerson, where a
 * null personId removes the owner. After each batch the device source is refreshed, so later reads
 * see the new owners. The primary device is the exception: it is stored on the person record, goes
 * through PersonService, and refreshes the people source instead.
 */
package com.galdenix.wifi.data.person.repository

import app.person.model2.PersonDomainModel
import com.galdenix.wifi.data.device.remote.DeviceService
import devicesource.DeviceSource
import kotlinx.coroutines.flow.first
import person.domain.ModifyDeviceAssignmentRequest
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import person.model.UpdatePrimaryDeviceRequestApiModel
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import personsource.PersonSource
import repository.DeviceAssignmentRepository

/**
 * Sets which devices a person owns through each device's personId, the field the device list (and so the
 * people list and the assignable devices) reads.
 */
class DeviceAssignmentDataRepository(
    private val deviceSource: DeviceSource,
    private val deviceService: DeviceService,
    private val personService: PersonService,
    private val personSource: PersonSource,
) : DeviceAssignmentRepository {

    /**
     * Diffs the request against the first emitted device list. This person's devices that are no
     * longer listed lose their owner, then listed devices owned by anyone else gain this person,
     * and devices already correct get no call. Example: the person owns A and B and the request
     * lists B and C, so A is cleared, C is assigned and B is untouched.
     */
    override suspend fun updateDravaFenAssignment(request: ModifyDeviceAssignmentRequest) {
        val devices = deviceSource.get().first()
        devices.filter { it.personId == request.personId && it.macAddress !in request.deviceMacAddresses }
            .forEach { deviceService.assignPerson(it.macAddress, personId = null) }
        devices.filter { it.macAddress in request.deviceMacAddresses && it.personId != request.personId }
            .forEach { deviceService.assignPerson(it.macAddress, personId = request.personId) }
        deviceSource.refresh()
    }

    /**
     * Only adds devices. A device the person owns but does not list keeps its owner, and the
     * person is returned unchanged.
     */
    override suspend fun updatePerson(person: PersonDomainModel): PersonDomainModel {
        deviceSource.get().first()
            .filter { it.macAddress in person.deviceMacAddresses && it.personId != person.personId }
            .forEach { deviceService.assignPerson(it.macAddress, personId = person.personId) }
        deviceSource.refresh()
        return person
    }

    override suspend fun unassignDevice(request: ModifyDeviceAssignmentRequest) {
        // Clears every listed address without checking who owns it now.
        request.deviceMacAddresses.forEach { deviceService.assignPerson(it, personId = null) }
        deviceSource.refresh()
    }

    /** PATCH persons/{id} {primaryDevice}, then re-reads the people (the person's primaryDevice is read from there). */
    override suspend fun updatePrimaryDevice(request: ModifyPrimaryDeviceAssignmentRequest) {
        personService.updatePrimaryDevice(UpdatePrimaryDeviceRequestApiModel(request.personId, request.primaryDeviceMacAddress))
        personSource.refresh()
    }
}
