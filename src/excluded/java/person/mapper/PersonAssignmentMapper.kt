/*
 * Turns a person's name, image URL, device assignment update and the list of assignable devices
 * into an UpdateDeviceAssignmentRequest. Callers pass a MapperInput typed as Any. The person id is
 * read from the update data, and only the devices named by the update are kept.
 */
package person.mapper

import app.device.models.AssignableDeviceDomainModel
import mapper.DomainMapper
import person.domain.UpdateDeviceAssignmentRequest
import app.person.model.UpdateDeviceAssignmentData

class PersonAssignmentMapper : DomainMapper() {

    data class MapperInput(
        val personName: String,
        val personImageUrl: String,
        val updateDeviceAssignmentRequest: UpdateDeviceAssignmentData,
        val assignableDevices: Collection<AssignableDeviceDomainModel>
    )

    override fun mapToDomain(input: Any): UpdateDeviceAssignmentRequest {
        input as MapperInput
        val personId = input.updateDeviceAssignmentRequest.personId
        val personName = input.personName
        val personImageUrl = input.personImageUrl
        val updateRequest = input.updateDeviceAssignmentRequest
        /**
         * Keeps each device whose MAC address is in the update's list, in assignableDevices order.
         * For example, devices A, B, C with addresses [C, A] give [A, C], and a listed address
         * with no matching device is dropped.
         */
        val assignmentRequestItems = input.assignableDevices.flatMap { deviceData ->
            if (deviceData.macAddress in updateRequest.deviceMacAddresses) {
                listOf(
                    deviceData
                )
            } else {
                emptyList()
            }
        }
        return UpdateDeviceAssignmentRequest(
            personId = personId,
            personName = personName,
            personImageUrl = personImageUrl,
            assignmentRequestItems = assignmentRequestItems
        )
    }
}
