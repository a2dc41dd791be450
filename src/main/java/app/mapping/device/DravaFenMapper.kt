/*
 * Builds the presentation model for a device that can be assigned to a person, from a person's
 * name and a domain device. Device fields are copied as they are, and the owner fields depend on
 * the device's assignment state. The person's first name becomes the proposed new assignee in both
 * states.
 */
package app.mapping.device

import app.devices.model2.AssignableDevicePresentationModel
import app.mapping4.PresentationMapper
import app.device.models.AssignableDeviceDomainModel
import app.device.models.DeviceAssignment as DeviceAssignmentDomainModel

class DravaFenMapper : PresentationMapper<DravaFenMapper.MapperInput, AssignableDevicePresentationModel>() {

    override fun map(input: MapperInput): AssignableDevicePresentationModel {
        val device = input.device
        val deviceAssignment = device.assignment
        // Splits on a single space and keeps the first piece, so "Ann Lee" gives "Ann". An empty
        // name gives "", and so does a name with a leading space, because split always returns at
        // least one element.
        val firstName = input.personName.split(" ")[0]
        // The when is exhaustive over these two states. An unassigned device gets empty strings
        // for avatar uri, assigned id and assigned name. An assigned device copies those three
        // values from its assignment.
        return when (deviceAssignment) {
            is DeviceAssignmentDomainModel.Unassigned -> {
                AssignableDevicePresentationModel(
                    macAddress = device.macAddress,
                    deviceIconResourceName = device.iconResourceName,
                    deviceName = device.name,
                    personAvatarUri = "",
                    assignedId = "",
                    assignedName = "",
                    newAssigneeName = firstName,
                    isThisDevice = device.isCurrentDevice,
                    isMiroNexOnboarded = device.isMiroNexOnboarded,
                    canAssignAtHome = device.canAssignAtHome
                )
            }
            is DeviceAssignmentDomainModel.Assigned -> {
                AssignableDevicePresentationModel(
                    macAddress = device.macAddress,
                    deviceIconResourceName = device.iconResourceName,
                    deviceName = device.name,
                    personAvatarUri = deviceAssignment.imageUri,
                    assignedId = deviceAssignment.id,
                    assignedName = deviceAssignment.name,
                    newAssigneeName = firstName,
                    isThisDevice = device.isCurrentDevice,
                    isMiroNexOnboarded = device.isMiroNexOnboarded,
                    canAssignAtHome = device.canAssignAtHome
                )
            }
        }
    }

    /**
     * Holds the two values map needs: the name of the person who may take the device, and the
     * device itself.
     */
    data class MapperInput(
        val personName: String,
        val device: AssignableDeviceDomainModel
    )
}
