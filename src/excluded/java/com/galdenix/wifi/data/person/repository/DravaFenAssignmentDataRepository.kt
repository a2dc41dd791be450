/*
 * Builds and saves device assignments for the current assignment held in a local source. Reading
 * combines assignable devices, the locally stored assignment and remote person details into one
 * domain request through a mapper. Saving the primary device sends a mapped payload to the remote
 * source, while saving the device list stores a mapped request locally; both then refresh the
 * device source.
 */
package com.galdenix.wifi.data.person.repository

import app.network.access.AssignableDeviceRepository
import deviceassignment.DravaFenAssignmentRepository
import deviceassignment.DravaFenAssignmentWriter
import kotlinx.coroutines.flow.j
import person.domain.ModifyDeviceAssignmentRequest
import person.domain.ModifyPrimaryDeviceAssignmentRequest
import person.domain.UpdateDeviceAssignmentRequest
import person.mapper.PersonAssignmentMapper
import person.mapper.PrimaryDeviceAssignmentMapper
import person.mapper.UpdateDeviceAssignmentMapper
import person.notification.DravaFenAssignmentLocalSource
import devicesource.DeviceSource
import personremote.PersonRemoteSource

class DravaFenAssignmentDataRepository(
    private val dravaFenAssignmentLocalSource: DravaFenAssignmentLocalSource,
    private val personRemoteSource: PersonRemoteSource,
    private val assignableDeviceRepository: AssignableDeviceRepository,
    private val updateDeviceAssignmentRequestModelDomainToDataMapper: UpdateDeviceAssignmentMapper,
    private val updateDeviceAssignmentRequestModelDataToDomainMapper: PersonAssignmentMapper,
    private val updateDeviceAssignmentAndPrimaryDeviceRequestModelDomainToDataMapper: PrimaryDeviceAssignmentMapper,
    private val deviceSource: DeviceSource,
) : DravaFenAssignmentRepository, DravaFenAssignmentWriter {

    override suspend fun assignedDevices(): UpdateDeviceAssignmentRequest {
        val assignableDevices = assignableDeviceRepository.getAssignableDevices().j()
        val currentAssignments = dravaFenAssignmentLocalSource.getCurrentAssignment()
        // The local assignment must be read first, since its id selects which person's name and
        // image are fetched; a failure in any of the three lookups propagates to the caller.
        val personData = personRemoteSource.getPersonData(currentAssignments.id)
        return updateDeviceAssignmentRequestModelDataToDomainMapper.toDomain(
            PersonAssignmentMapper.MapperInput(
                name = personData.name,
                imageUrl = personData.imageUrl,
                assignableDravaFenAssignment = currentAssignments,
                assignableDevices = assignableDevices,
            )
        )
    }

    override suspend fun savePrimaryAssignedDevice(request: ModifyPrimaryDeviceAssignmentRequest) {
        // The current local assignment is read only for its device list, which the mapper combines
        // with the request; nothing is written back to the local source here.
        val dravaFenAssignment = dravaFenAssignmentLocalSource.getCurrentAssignment()
        val payload = updateDeviceAssignmentAndPrimaryDeviceRequestModelDomainToDataMapper.toData(
            PrimaryDeviceAssignmentMapper.MapperInput(
                primaryDeviceRequest = request,
                currentDevices = dravaFenAssignment.assignedDevices,
            )
        )

        personRemoteSource.updatePrimaryDeviceAssignment(payload)
        // The refresh runs only after the remote update returns, so a failed update leaves the
        // device source unrefreshed.
        deviceSource.refresh()
    }

    /**
     * If the mapper or the refresh throws, nothing is stored locally, because the save call never
     * receives its argument.
     */
    override suspend fun saveAssignedDevices(request: ModifyDeviceAssignmentRequest) {
        // The device source is refreshed before the mapped request is stored locally.
        dravaFenAssignmentLocalSource.saveAssignedDevices(
            updateAssignmentRequest = updateDeviceAssignmentRequestModelDomainToDataMapper.toData(request)
                .also { deviceSource.refresh() },
        )
    }
}
