/*
 * Maps each data-layer profile to the domain profile of the same name, covering all seven values
 * including Unknown.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model2.PersonProfile
import com.galdenix.wifi.data.person.model.ProfileDataModel

class ProfileDataToDomainMapper : DomainMapper<ProfileDataModel, PersonProfile>() {

    /**
     * ProfileDomainToDataMapper2 mirrors every case, so a profile converted there and back keeps
     * its value.
     */
    override fun map(input: ProfileDataModel) = when (input) {
        ProfileDataModel.Adult -> PersonProfile.Adult
        ProfileDataModel.Employee -> PersonProfile.Employee
        ProfileDataModel.Household -> PersonProfile.Household
        ProfileDataModel.Kid -> PersonProfile.Kid
        ProfileDataModel.Senior -> PersonProfile.Senior
        ProfileDataModel.Teen -> PersonProfile.Teen
        ProfileDataModel.Unknown -> PersonProfile.Unknown
    }
}
