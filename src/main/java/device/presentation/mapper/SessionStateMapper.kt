package device.presentation.mapper

import app.mapping4.PresentationMapper
import app.person.model2.PersonProfile
import device.presentation2.Step

class SessionStateMapper :
    PresentationMapper<PersonProfile, Step>() {
    override fun map(input: PersonProfile) =
        when (input) {
            PersonProfile.Teen -> Step.Abort.INSTANCE
            PersonProfile.Kid -> Step.Resume.INSTANCE
            PersonProfile.Adult -> Step.Start.INSTANCE
            // Teen, Kid and Adult keep a step of their own, the other profiles are all shown as Pause.
            PersonProfile.Employee,
            PersonProfile.Senior,
            PersonProfile.Household,
            PersonProfile.Unknown -> Step.Pause.INSTANCE
        }
}
