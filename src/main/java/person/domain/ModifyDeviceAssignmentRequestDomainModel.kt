/*
 * Pairs one person id with a collection of device MAC address strings for an assignment change.
 */
package person.domain

data class ModifyDeviceAssignmentRequestDomainModel(
    val personId: String,
    val deviceMacAddresses: Collection<String>
)
