package mapper

import app.common.mapper2.UiMapper
import device.presentation2.Step
import ui.profile.model.ProfileType

/**
 * Maps a person's profile, in the steps that SessionStateMapper gives it, to the profile type
 * that the device profile view shows: Start adult, Resume kid, Abort teen, Pause household, and
 * any other step unrestricted.
 */
class PersonProfilePresentationToUiMapper : UiMapper<Step, ProfileType>() {

    override fun mapInput(input: Step): ProfileType = when (input) {
        Step.Start.INSTANCE -> ProfileType.Adult
        Step.Resume.INSTANCE -> ProfileType.Kid
        Step.Abort.INSTANCE -> ProfileType.Teen
        Step.Pause.INSTANCE -> ProfileType.HouseholdType
        else -> ProfileType.Unrestricted
    }
}
