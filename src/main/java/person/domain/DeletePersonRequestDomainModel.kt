/*
 * Identifies a person by id; blockAssignedDevices defaults to false when omitted.
 */
package person.domain

data class DeletePersonRequestDomainModel(
    val personId: String,
    val blockAssignedDevices: Boolean = false,
)
