/*
 * Maps each person in the input through the injected mapper and passes it the full device list and
 * the MAC addresses from the timeout settings. The result has one entry per person, in input
 * order.
 */
package app.timeout6

import app.person.model2.PersonDomainModel
import app.device.models.DeviceDomainModel
import app.timeout.model2.TimeoutSettingsDataModel
import freeze.model.TimeoutDataModel
import time.TimeProvider
import timeout.mapping2.MapperInputs

internal class EmployeeTimeoutMapper(
    private val personToEmployeeTimeoutDomainMapper: MapperInputs,
    private val timeProvider: TimeProvider
) {

    data class MapperInput(
        val timeoutState: TimeoutDataModel,
        val timeoutSettings: TimeoutSettingsDataModel,
        val peopleWithSelectedDevices: Collection<PersonDomainModel>,
        val devices: Collection<DeviceDomainModel>,
        val isBasicMode: Boolean,
        val isFirstTimeUserExperience: Boolean
    )

    /**
     * The MAC list is rebuilt from timeoutSettings.devices for each person, and an empty people
     * collection gives an empty list.
     */
    fun mapEmployees(input: MapperInput) = with(input) {
        peopleWithSelectedDevices.map { person ->
            personToEmployeeTimeoutDomainMapper(
                MapperInputs.PersonDevicesInput(
                    person = person,
                    devices = devices,
                    selectedDeviceMacAddresses = timeoutSettings.devices.map { it.macAddress }
                )
            )
        }
    }
}
