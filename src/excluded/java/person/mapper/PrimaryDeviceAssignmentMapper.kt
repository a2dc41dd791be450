/*
 * Builds the PersonDetailsData for a change of a person's primary device. It takes the person id
 * and primary MAC address from a ModifyPrimaryDeviceAssignmentRequest and the list of assigned
 * devices from a separate field.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.PersonDetailsData
import person.domain.ModifyPrimaryDeviceAssignmentRequest

class PrimaryDeviceAssignmentMapper : DataMapper() {

    data class MapperInput(
        val updatePrimaryDeviceAssignmentRequest: ModifyPrimaryDeviceAssignmentRequest,
        val assignedDevices: Collection<String>
    )

    override fun mapToData(input: Any): PersonDetailsData {
        input as MapperInput
        val updateRequest = input.updatePrimaryDeviceAssignmentRequest
        return PersonDetailsData(
            id = updateRequest.personId,
            assignedDevices = input.assignedDevices,
            primaryDeviceMacAddress = updateRequest.primaryDeviceMacAddress
        )
    }
}
