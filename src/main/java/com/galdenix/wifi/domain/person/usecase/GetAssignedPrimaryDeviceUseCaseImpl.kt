/*
 * Looks up a person's details and sorts their assigned devices into one of three assignment kinds.
 * It returns that assignment together with the person's name.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.PersonRepository
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import kotlinx.coroutines.CoroutineScope
import person.domain.AssignedPrimaryDeviceDomainModel
import person.domain.DeviceAssignment.PrimaryDeviceAssignment
import person.domain.DeviceAssignment.SecondaryDevicesAssignment
import person.domain.DeviceAssignment.UnassignedDeviceAssignment

class GetAssignedPrimaryDeviceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val personRepository: PersonRepository
) : GetAssignedPrimaryDeviceUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): AssignedPrimaryDeviceDomainModel {
        val assignedPrimaryDevice = personRepository.personDetails(request)
        val assignedDevices = assignedPrimaryDevice.assignedDevices
        // Branch order matters here. A null or empty device list yields
        // UnassignedDeviceAssignment.EMPTY even when a primary MAC is set, so a person with a
        // non-empty primary MAC and no devices gets EMPTY rather than an exception. A blank
        // primary MAC with devices falls through to the secondary assignment.
        val assignment = when {
            assignedDevices.isNullOrEmpty() -> UnassignedDeviceAssignment.EMPTY
            // A non-empty primary MAC selects the first device whose MAC equals it exactly. For
            // example, with devices A and B and primary B, the result is a primary assignment of B
            // that still lists both A and B.
            assignedPrimaryDevice.primaryDeviceMacAddress.isNotEmpty() -> {
                // The primary device stays inside deviceMacAddresses as well; a primary MAC absent
                // from the list throws DeviceNotFoundDomainException.
                assignedDevices.firstOrNull { it.macAddress == assignedPrimaryDevice.primaryDeviceMacAddress }?.let {
                    PrimaryDeviceAssignment(
                        primaryDevice = it, deviceMacAddresses = assignedDevices
                    )
                } ?: throw DeviceNotFoundDomainException()
            }

            else -> SecondaryDevicesAssignment(deviceMacAddresses = assignedDevices)
        }
        return AssignedPrimaryDeviceDomainModel(
            personName = assignedPrimaryDevice.name,
            assignedDevices = assignment
        )
    }
}
