/*
 * Asks to assign the given device MAC addresses to one person.
 */
package app.person.model

data class UpdateDeviceAssignmentRequestDataModel(
    val personId: String,
    val deviceMacAddresses: Collection<String>
)
