package device.presentation.mapper

import app.mapping4.PresentationMapper
import app.person.model2.PersonProfile
import device.presentation2.Step

class SessionStateMapper :
    PresentationMapper<PersonProfile, Step>() {
    override fun map(input: PersonProfile) =
        when (input) {
            PersonProfile.Abort -> Step.Abort
            PersonProfile.Resume -> Step.Resume
            PersonProfile.Start -> Step.Start
            // Idle, Finished, Pause and Waiting are all shown as Pause; only Abort, Resume and
            // Start keep their own step.
            PersonProfile.Idle,
            PersonProfile.Finished,
            PersonProfile.Pause,
            PersonProfile.Waiting -> Step.Pause
        }
}
