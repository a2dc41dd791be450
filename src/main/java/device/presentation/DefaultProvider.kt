package device.presentation

import app.household.presentation.ProfileType
import app.mapping4.PresentationMapper
import app.person.model2.PersonProfile

/** Maps a person's domain profile to the profile type the people list labels. */
class DefaultProvider : PresentationMapper<PersonProfile, ProfileType>() {
    override fun map(input: PersonProfile): ProfileType = when (input) {
        PersonProfile.Adult -> ProfileType.Adult
        PersonProfile.Kid -> ProfileType.Kid
        PersonProfile.Teen -> ProfileType.Teen
        PersonProfile.Senior -> ProfileType.Senior
        PersonProfile.Household -> ProfileType.Household
        PersonProfile.Employee, PersonProfile.Unknown -> ProfileType.Unknown
    }
}
