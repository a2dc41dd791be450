/*
 * Bundles a person with their access type and whether GardeRio is enabled.
 */
package person.domain

import app.person.model2.PersonDomainModel

data class PersonWithAccessPermissionDomainModel(
    val person: PersonDomainModel,
    val accessType: AccessType,
    val isGardeRioEnabled: Boolean
)
