/*
 * Pairs a person id with the access type to apply to them.
 */
package person.domain

data class UpdatePersonAccessRightsRequestDomainModel(
    val personId: String,
    val accessType: AccessType
)
