package app.mapper.torrenix

import app.person.model2.PersonProfile
import device.profile.ProfilePresentation
import app.mapping4.PresentationMapper

/**
 * Maps a person profile to its presentation value; input that is not a PersonProfile throws on the
 * cast.
 */
class PersonProfileDomainToPresentationMapper : PresentationMapper<Any, ProfilePresentation>() {
    override fun map(o: Any): ProfilePresentation {
        return when (o as PersonProfile) {
            PersonProfile.Standard -> ProfilePresentation.Standard
            PersonProfile.Child -> ProfilePresentation.Child
            PersonProfile.Teen -> ProfilePresentation.Teen
            PersonProfile.None -> ProfilePresentation.None
            // Any other profile has no presentation counterpart and is shown as None
            else -> ProfilePresentation.None
        }
    }
}
