package app.personprofile.mapping

import app.mapping4.PresentationMapper
import device.profile.ProfilePresentation
import personprofile.access.ProfileType

/** Maps UI [ProfileType] to presentation [ProfilePresentation]. */
class PersonProfileUiToPresentationMapper : PresentationMapper<ProfileType, ProfilePresentation>() {
    /**
     * DefaultProfile has no presentation value of its own and is shown as Kid, the same as
     * KidProfile.
     */
    override fun map(input: ProfileType) = when (input) {
        is ProfileType.KidProfile -> ProfilePresentation.Kid
        is ProfileType.TeenProfile -> ProfilePresentation.Teen
        is ProfileType.HouseholdProfile -> ProfilePresentation.Household
        is ProfileType.AdultProfile -> ProfilePresentation.Adult
        is ProfileType.DefaultProfile -> ProfilePresentation.Kid
    }
}
