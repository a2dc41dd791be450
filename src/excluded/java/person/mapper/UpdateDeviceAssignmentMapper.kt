/*
 * Copies the person id and device MAC addresses from a ModifyDeviceAssignmentRequest into
 * UpdateDeviceAssignmentData; the cast throws if the input is any other type.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.UpdateDeviceAssignmentData
import person.domain.ModifyDeviceAssignmentRequest

class UpdateDeviceAssignmentMapper : DataMapper() {

    override fun mapToData(input: Any): Any {
        input as ModifyDeviceAssignmentRequest
        return UpdateDeviceAssignmentData(
            personId = input.personId,
            deviceMacAddresses = input.deviceMacAddresses
        )
    }
}
