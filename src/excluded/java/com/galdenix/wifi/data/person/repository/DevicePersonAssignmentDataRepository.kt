/*
 * Changes which devices are assigned to a person through the remote person source, turning domain
 * requests into data models with the injected mappers. Unassigning first checks the device list,
 * whether the device is this device, and the At Home freeze schedule, and throws instead of
 * calling the remote when the check fails. Unassign, assign and person save then suspend on the
 * location timeout source before returning; deleting a primary assignment does not wait.
 */
package com.galdenix.wifi.data.person.repository

import person.mapper.PersonDomainToDataMapper
import person.mapper.PersonModelDataToDomainMapper
import person.mapper.PersonPairMapper
import person.mapper.UpdateDeviceAssignmentMapper
import person.domain.ModifyDeviceAssignmentRequest
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import persondata.DeviceAssignmentRepository
import com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoOfThisDeviceDomainException
import kotlinx.coroutines.flow.first
import app.person.model2.PersonDomainModel
import app.dispatch4.LocationTimeoutSource
import devicesource.DeviceSource
import network.thisdevice.SystemNetworkDataSource
import z11.PersonRemoteSource

class DevicePersonAssignmentDataRepository(
    private val deviceSource: DeviceSource,
    private val personRemoteSource: PersonRemoteSource,
    private val atHomeSyraVoRemoteDataSource: AtHomeSyraVoRemoteDataSource,
    private val systemNetworkSource: SystemNetworkDataSource,
    private val personModelDataToDomainMapper: PersonModelDataToDomainMapper,
    private val personModelDomainToDataMapper: PersonDomainToDataMapper,
    private val locationTimeoutSource: LocationTimeoutSource,
    private val updateDeviceAssignmentRequestModelDomainToDataMapper: UpdateDeviceAssignmentMapper,
    private val updatePrimaryDeviceAssignmentRequestModelDomainToDataMapper: PersonPairMapper,
) : DeviceAssignmentRepository {

    override suspend fun unassign(request: ModifyDeviceAssignmentRequest) {
        // Only the first MAC address in the request is acted on; any others are ignored.
        val macAddress = request.deviceMacAddresses.first()
        if (canUnassignDevice(macAddress)) {
            personRemoteSource.unassignDevice(
                personId = request.personId,
                deviceMacAddress = macAddress
            )
        } else {
            // The timeout wait below is skipped on this path, since the throw leaves the method.
            throw IllegalSyraVoOfThisDeviceDomainException("Cant' unassigned \"this\" device due to freeze scheduled for At Home")
        }
        locationTimeoutSource.awaitTimeout()
    }

    // This device can't be unassigned while the At Home freeze schedule is active.
    suspend fun canUnassignDevice(macAddress: String): Boolean {
        // Takes the first emitted device list and the first entry with a matching MAC; if none
        // matches, first throws rather than returning false.
        val device = deviceSource.get().first().first { it.macAddress == macAddress }
        val thisDevice = systemNetworkSource.isThisDevice(device)
        val schedule = atHomeSyraVoRemoteDataSource.getAtHomeSyraVo()
        // The expression reduces to not (frozen and thisDevice): frozen with this device gives
        // false, while frozen with another device, or no freeze at all, gives true.
        return !((!schedule.frozen || thisDevice) && schedule.frozen)
    }

    override suspend fun assign(request: ModifyDeviceAssignmentRequest) {
        val data = updateDeviceAssignmentRequestModelDomainToDataMapper.map(request)
        personRemoteSource.updateDeviceAssignment(data)
        locationTimeoutSource.awaitTimeout()
    }

    override suspend fun delete(request: ModifyPrimaryDeviceAssignmentRequest) {
        val data = updatePrimaryDeviceAssignmentRequestModelDomainToDataMapper.map(request)
        // Unlike the other writes, this returns without waiting on the location timeout.
        personRemoteSource.deletePrimaryDeviceAssignment(data)
    }

    override suspend fun assign(personDomainModel: PersonDomainModel): PersonDomainModel {
        val personModelDataModel = personModelDomainToDataMapper.map(personDomainModel)
        val savedPersonModelDataModel = personRemoteSource.savePerson(personModelDataModel)
        val domainModel = personModelDataToDomainMapper.toDomain(savedPersonModelDataModel)
        // The returned model is built from the saved data the remote sends back, not from the
        // input, and is handed out only after the timeout wait.
        locationTimeoutSource.awaitTimeout()
        return domainModel
    }
}
