/*
 * Converts a person's access-rights data model into the domain model. It copies the id and
 * delegates the access type and account status to the two injected mappers. The access type is
 * converted first, and any exception from either mapper propagates unchanged.
 */
package person.mapper

import mapper.DomainMapper
import com.galdenix.wifi.data.person.model.PersonAccessRightsDataModel as PersonAccessDataModel
import person.domain.PersonAccessRightsDomainModel as PersonAccessRights

class PersonAccessDataToDomainMapper(
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
    private val accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper
) : DomainMapper<PersonAccessDataModel, PersonAccessRights>() {

    /**
     * Converts access type to an Outcome and account status to a Choice via the injected mappers.
     */
    override fun map(input: PersonAccessDataModel): PersonAccessRights {
        return PersonAccessRights(
            id = input.id,
            accessType = accessTypeDataToDomainModelMapper.toDomain(input.accessType),
            accountStatus = accountStatusDataToDomainModelMapper.toDomain(input.accountStatus)
        )
    }
}
