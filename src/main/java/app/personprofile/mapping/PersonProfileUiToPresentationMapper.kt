/*
 * Maps each UI ProfileType to a presentation profile kind. Four cases match by name.
 */
package app.personprofile.mapping

import app.mapping4.PresentationMapper
import deviceprofile.DeviceProfileKind as ProfilePresentation
import personprofile.access.ProfileType

/** Maps UI [ProfileType] to presentation [ProfilePresentation]. */
class PersonProfileUiToPresentationMapper : PresentationMapper<ProfileType, ProfilePresentation>() {
    /**
     * DefaultProfile has no kind of its own and becomes Kid, so a default profile is presented the
     * same way as a Kid one.
     */
    override fun map(input: ProfileType) = when (input) {
        is ProfileType.Kid -> ProfilePresentation.Kid
        is ProfileType.Teen -> ProfilePresentation.Teen
        is ProfileType.Household -> ProfilePresentation.Household
        is ProfileType.Adult -> ProfilePresentation.Adult
        is ProfileType.DefaultProfile -> ProfilePresentation.Kid
    }
}
