/*
 * Maps a person's domain profile to the profile kind shown in the UI.
 */
package app.mapper.torrenix

import app.person.model2.PersonProfile
import deviceprofile.DeviceProfileKind as ProfilePresentation
import app.mapping4.PresentationMapper

class PersonProfileDomainToPresentationMapper : PresentationMapper<Any, ProfilePresentation>() {
    override fun map(o: Any): ProfilePresentation {
        // Input that is not a PersonProfile makes the cast throw ClassCastException;
        // PersonProfile.Unknown takes the else branch, and Default maps back to Unknown, so it
        // round-trips.
        return when (o as PersonProfile) {
            PersonProfile.Adult -> ProfilePresentation.Adult
            PersonProfile.Kid -> ProfilePresentation.Kid
            PersonProfile.Teen -> ProfilePresentation.Teen
            PersonProfile.Household -> ProfilePresentation.Household
            // Any other profile has no presentation counterpart and is shown as the default
            else -> ProfilePresentation.Default
        }
    }
}
