/*
 * Maps each domain profile back to the data-layer profile of the same name. It is the inverse of
 * ProfileDataToDomainMapper.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model2.PersonProfile
import com.galdenix.wifi.data.person.model.ProfileDataModel

class ProfileDomainToDataMapper2 : DataMapper<PersonProfile, ProfileDataModel>() {

    /**
     * The branches are in a different order from the other profile mappers. This has no effect,
     * because each value has exactly one case.
     */
    override fun mapToData(input: PersonProfile) = when (input) {
        PersonProfile.Adult -> ProfileDataModel.Adult
        PersonProfile.Kid -> ProfileDataModel.Kid
        PersonProfile.Teen -> ProfileDataModel.Teen
        PersonProfile.Employee -> ProfileDataModel.Employee
        PersonProfile.Household -> ProfileDataModel.Household
        PersonProfile.Senior -> ProfileDataModel.Senior
        PersonProfile.Unknown -> ProfileDataModel.Unknown
    }
}
