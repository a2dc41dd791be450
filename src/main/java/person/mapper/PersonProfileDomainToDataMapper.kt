/*
 * Builds a profile update request for one person by pairing the person id with the profile that
 * the injected mapper converts.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.UpdatePersonProfileRequestDataModel as PersonProfileDataModel
import app.person.model2.PersonProfile

class PersonProfileDomainToDataMapper(
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper2
) : DataMapper<PersonProfileDomainToDataMapper.MapperInput, PersonProfileDataModel>() {

    override fun mapToData(from: MapperInput): PersonProfileDataModel {
        return PersonProfileDataModel(
            personId = from.personId,
            profile = profileDomainToDataModelMapper.mapToData(from.profile)
        )
    }

    /**
     * Holds the target person id and the new domain profile. The id goes into the request exactly
     * as given.
     */
    data class MapperInput(
        val personId: String,
        val profile: PersonProfile,
    )

}
