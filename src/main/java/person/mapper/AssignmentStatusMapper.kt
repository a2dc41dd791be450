/*
 * Maps a person's Profile variant to its ProfileTypeData: OptionOne, OptionTwo and OptionThree
 * give Adult, Teen and Kid.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.ProfileTypeData
import newperson.domain.Profile

class AssignmentStatusMapper : DataMapper<Profile, ProfileTypeData>() {

    override fun mapToData(input: Profile): ProfileTypeData {
        // Any other Profile subtype falls through to Household.
        return when (input) {
            is Profile.OptionOne -> ProfileTypeData.Adult
            is Profile.OptionTwo -> ProfileTypeData.Teen
            is Profile.OptionThree -> ProfileTypeData.Kid
            else -> ProfileTypeData.Household
        }
    }
}
