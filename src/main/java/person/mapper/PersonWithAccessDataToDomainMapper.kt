/*
 * Builds the domain access-permission model for a person. The person and access type go through
 * the injected mappers, and isGardeRioEnabled is copied unchanged.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.PersonWithAccessPermissionDataModel as PersonAccessData
import person.domain.PersonWithAccessPermission

class PersonWithAccessDataToDomainMapper(
    private val personModelDataToDomainMapper: PersonDataToDomainMapper2,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
) : DomainMapper<PersonAccessData, PersonWithAccessPermission>() {

    /**
     * TorreNixPersonMapper uses the same two mapper types on the same input fields. Both models
     * therefore describe a person and access type the same way.
     */
    override fun map(input: PersonAccessData) = PersonWithAccessPermission(
        person = personModelDataToDomainMapper.toDomain(input.person),
        accessType = accessTypeDataToDomainModelMapper.toDomain(input.accessType),
        isGardeRioEnabled = input.isGardeRioEnabled,
    )
}
