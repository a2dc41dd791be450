/*
 * Carries a person id and one primary-device MAC address, both non-null.
 */
package app.person.model

data class UpdatePrimaryDeviceAssignmentRequestDataModel(
    val personId: String,
    val primaryDeviceMacAddress: String,
)
