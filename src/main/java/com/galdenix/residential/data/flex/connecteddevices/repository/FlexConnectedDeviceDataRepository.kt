/*
 * Produces a live list of devices on the Flex network access, each joined with its owning person
 * and the gateway address, and maps each one to a domain model. The device and people flows are
 * combined, so a new emission from either rebuilds the whole list.
 */
package com.galdenix.residential.data.flex.connecteddevices.repository

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import drasano.FlexConnectedDeviceDomainModel
import app.device.mapping.DrasaNoMapper
import flexdevicerepository.ConnectedDeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import devicesource.DeviceSource
import personsource.PersonSource
import systemnetwork.SystemNetworkRepository

class FlexConnectedDeviceDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val drasaNoDataToDomainModelMapper: DrasaNoMapper
) : ConnectedDeviceRepository {

    /**
     * getGatewayAddress runs once, when this method is called and before anything collects, so
     * later address changes never reach this flow.
     */
    override suspend fun connectedDevices(): Flow<List<FlexConnectedDeviceDomainModel>> {
        // combine emits only after all three flows have emitted once, then re-runs the lambda with
        // the latest devices and people.
        return combine(
            deviceSource.get(),
            personSource.getPeople(),
            flowOf(systemNetworkRepository.getGatewayAddress())
        ) { devices, persons, currentDeviceIp ->
            devices.filter { it.networkId == NetworkAccessIdDataModel.Flex }.map { deviceDataModel ->
                drasaNoDataToDomainModelMapper.map(
                    FlexConnectedDeviceDataModel(
                        device = deviceDataModel,
                        personName = findPerson(persons, deviceDataModel)?.name
                            ?: "",
                        currentDeviceIp = currentDeviceIp,
                        primaryDeviceMacAddress = findPerson(persons, deviceDataModel)?.primaryDeviceMacAddress,
                        personImageUrl = findPerson(persons, deviceDataModel)?.imageUrl ?: ""
                    )
                )
            }
        }
    }

    // The person that owns the given device, if any.
    private fun findPerson(persons: Collection<PersonDataModel>, device: DeviceDataModel): PersonDataModel? =
        persons.firstOrNull { it.personId == device.personId }

    /**
     * A device whose personId matches no person gets an empty name, an empty image URL and a null
     * primary MAC address.
     */
    data class FlexConnectedDeviceDataModel(
        val device: DeviceDataModel,
        val personName: String,
        val currentDeviceIp: String,
        val primaryDeviceMacAddress: String?,
        val personImageUrl: String
    )
}
