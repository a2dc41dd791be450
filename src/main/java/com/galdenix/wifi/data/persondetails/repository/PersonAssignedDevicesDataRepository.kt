/*
 * Builds the device view for one person on one network. validate passes three fetches to zip3 with
 * the injected dispatchers: the person's name, a filtered device list and the people list. It then
 * hands their results to the mapper as one Input. The class keeps no state of its own between
 * calls.
 */
package com.galdenix.wifi.data.persondetails.repository

import com.galdenix.common.domain.base.extension.zip3
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import mapper.DevicesAndPeopleToPersonAssignedDevicesMapper
import devices2.NetworkId
import personrepository.PersonRepository
import app.repository2.PersonAssignedDevicesRepository
import com.galdenix.wifi.domain.core.model.CachePolicy
import app.device.domain.PersonAssignedDevicesDomainModel

class PersonAssignedDevicesDataRepository(
    private val personRepository: PersonRepository,
    private val devicesRepository: DeviceRepository,
    private val devicesAndPeopleToPersonAssignedDevicesMapper: DevicesAndPeopleToPersonAssignedDevicesMapper,
    private val coroutineContextProvider: CoroutineDispatchers
) : PersonAssignedDevicesRepository {

    /**
     * An empty personId skips the person lookup and gives an empty name; people are read with
     * CACHE_ELSE_NETWORK.
     */
    override suspend fun validate(personId: String, networkId: NetworkId): PersonAssignedDevicesDomainModel {
        return zip3(
            coroutineContextProvider,
            first = { if(personId.isEmpty()) { "" }else { personRepository.person(personId).name } },
            second = {
                if(networkId == NetworkId.NetworkAccessIdDomainModelInstance) {
                    // On the network-access network, a device is kept if it is on this network or
                    // assigned to this person, whichever network it is on.
                    devicesRepository.getDevices().filter {
                        // Example: a device on another network still passes when its personId
                        // equals personId.
                        it.networkId == networkId || it.personId == personId
                    }
                } else {
                    // Guest network devices are only kept when assigned to this person
                    devicesRepository.getDevices().filter {
                        // Only Guest devices are filtered here; the networkId argument is not
                        // compared in this branch.
                        if(it.networkId == NetworkId.Guest) {
                           it.personId == personId
                        } else {
                            // Devices on every non-Guest network pass, whoever they are assigned
                            // to.
                            true
                        }
                    }
                }
            },
            third = { personRepository.people(CachePolicy.CACHE_ELSE_NETWORK) },
            transform = { personName, devices, people ->
                devicesAndPeopleToPersonAssignedDevicesMapper(
                    DevicesAndPeopleToPersonAssignedDevicesMapper.Input(
                        personName = personName,
                        devices = devices,
                        people = people
                    )
                )
            }
        )
    }
}
