/*
 * Maps the profile types offered for a new person to domain profiles.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.ProfileTypeData
import app.person.model2.PersonProfile

class ProfileTypeDataToDomainMapper : DomainMapper<ProfileTypeData, PersonProfile>() {

    /**
     * Only Adult, Teen, Kid and Household exist in this type. Employee, Senior and Unknown
     * therefore never come out of this mapper.
     */
    override fun map(input: ProfileTypeData) = when (input) {
        ProfileTypeData.Adult -> PersonProfile.Adult
        ProfileTypeData.Teen -> PersonProfile.Teen
        ProfileTypeData.Kid -> PersonProfile.Kid
        ProfileTypeData.Household -> PersonProfile.Household
    }
}
