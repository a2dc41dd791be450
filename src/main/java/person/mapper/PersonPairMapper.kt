/*
 * Converts a domain request to change a person's primary device into the data-layer request,
 * copying the person id and MAC address unchanged.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.UpdatePrimaryDeviceAssignmentRequestDataModel
import person.domain.ModifyPrimaryDeviceAssignmentRequest

class PersonPairMapper: DataMapper<ModifyPrimaryDeviceAssignmentRequest, UpdatePrimaryDeviceAssignmentRequestDataModel>() {

    override fun mapToData(input: ModifyPrimaryDeviceAssignmentRequest) = UpdatePrimaryDeviceAssignmentRequestDataModel(
        personId = input.personId,
        primaryDeviceMacAddress = input.primaryDeviceMacAddress
    )

}
