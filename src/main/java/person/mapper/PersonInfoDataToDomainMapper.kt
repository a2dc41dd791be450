/*
 * Turns a stored person record into an uninvited-person domain model. It copies id, name, image
 * URL and email, and converts the access type through the injected mapper.
 */
package person.mapper

import mapper.DomainMapper
import com.galdenix.wifi.data.person.model.PersonDataModel as PersonInfoData
import app.person.model2.UnInvitedPersonDomainModel

class PersonInfoDataToDomainMapper(
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
) : DomainMapper<PersonInfoData, UnInvitedPersonDomainModel>() {

    override fun map(input: PersonInfoData) = UnInvitedPersonDomainModel(
        id = input.personId,
        name = input.name,
        imageUrl = input.imageUrl,
        email = input.email,
        accessType = accessTypeDataToDomainModelMapper.toDomain(input.accessType),
    )
}
