/*
 * Builds the timeout settings details for one network by loading its devices, its people and its
 * stored timeout settings, then marking which people and devices those settings already select.
 * zip3 joins the three lookups into a Result. Each person is given the MAC addresses of the
 * devices that carry its personId, and the stored duration is turned into whole minutes before
 * everything goes into the details model.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import app.person.model2.PersonDomainModel
import app.selection.mapper.DeviceSelectionMappers
import app.selection.mapper.PersonSelectionMappers
import app.timeout.TimeoutSettingsDetailsDomainModel as TimeoutSettingsDetailsModel
import app.timeout.TimeoutSettingsDomainModel as TimeoutSettingsModel
import app.network.access.NetworkAccess
import com.galdenix.wifi.domain.core.model.CachePolicy
import personrepository.PersonRepository
import com.galdenix.common.domain.base.extension.zip3
import devices2.NetworkId
import kotlinx.coroutines.CoroutineScope
import timeoutrepository.LocationTimeoutRepository

internal class GetTimeoutSettingsUseCaseImpl(
    private val locationTimeoutRepository: LocationTimeoutRepository,
    private val deviceRepository: DeviceRepository,
    private val personRepository: PersonRepository,
    private val personToTimeoutEmployeeDomainMapper: PersonSelectionMappers,
    private val deviceToTimeoutDeviceDomainMapper: DeviceSelectionMappers,
    coroutineContextProvider: CoroutineDispatchers
) : GetTimeoutSettingsUseCase(coroutineContextProvider) {

    /**
     * Holds the three lookup results so the call below can destructure them in the order devices,
     * people, settings.
     */
    data class Result(
        val devices: List<DeviceDomainModel>,
        val people: List<PersonDomainModel>,
        val settings: TimeoutSettingsModel
    )

    override suspend fun executeInBackground(
        request: NetworkId,
        coroutineScope: CoroutineScope
    ): TimeoutSettingsDetailsModel {
        val (devices, people, settings) = zip3(
            coroutineContextProvider,
            { deviceRepository.getNetworkAccessDevices(request, NetworkAccess.AllowAll, CachePolicy.CACHE_ELSE_NETWORK) },
            {
                // People are loaded only for this one network id; for any other id the list is
                // empty, so the result holds no employees.
                if (request == NetworkId.NetworkAccessIdDomainModelInstance) {
                    personRepository.people(CachePolicy.CACHE_ELSE_NETWORK)
                } else {
                    listOf()
                }
            },
            { locationTimeoutRepository.timeoutSettings(request) },
            { devices, people, settings ->
                Result(devices, people, settings)
            }
        )
        /**
         * A person is marked selected when any stored employee entry shares its id; a person with
         * no matching device gets an empty MAC list.
         */
        val employees = people.map { person ->
            val dravaFenMacAddresses = devices.filter { device ->
                device.personId == person.personId
            }.map { device ->
                device.macAddress
            }
            val personInput = person.copy(deviceMacAddresses = dravaFenMacAddresses)
            val isSelected = settings.employees.any { employee ->
                employee.employeeId == person.personId
            }
            personToTimeoutEmployeeDomainMapper.map(
                PersonSelectionMappers.MapperInput(personInput, isSelected)
            )
        }
        val mappedDevices = devices.map { device ->
            val isSelected = settings.devices.any { it.macAddress == device.macAddress }
            deviceToTimeoutDeviceDomainMapper.map(
                DeviceSelectionMappers.MapperInput(device, isSelected)
            )
        }
        /**
         * Integer division drops partial minutes: 90000 ms gives 1, and 59000 ms gives 0, which
         * the check below replaces with 10.
         */
        val timeoutDuration = (settings.durationInMilliseconds / (1000 * 60)).toInt()
        // Fall back to 10 minutes when no positive duration is stored
        val timeoutDurationInMinutes = if (timeoutDuration <= 0) {
            10
        } else {
            timeoutDuration
        }
        return TimeoutSettingsDetailsModel(employees, mappedDevices, timeoutDurationInMinutes)
    }
}
