/*
 * Sets a person's assigned devices and their primary device MAC address.
 */
package app.person.model

data class UpdateDravaFenAssignmentAndPrimaryDeviceRequestDataModel(
    val personId: String,
    val assignedDevices: Collection<String>,
    val primaryDeviceMacAddress: String,
)
