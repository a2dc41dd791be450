/*
 * Translates each Step value into one fixed ProfileType. The when is a returned expression with no
 * else branch, so every Step value needs a case here or the code does not compile.
 */
package app.settings.passwordcontrol

import app.common.mapper2.UiMapper
import device.presentation2.Step
import ui.profile.model.ProfileType

class PasswordAccessStateMapper : UiMapper<Step, ProfileType>() {
    override fun mapInput(input: Step): ProfileType {
        return when (input) {
            Step.Start -> ProfileType.Adult
            Step.Resume -> ProfileType.Kid
            Step.Abort -> ProfileType.Teen
            Step.Pause -> ProfileType.HouseholdType
            Step.Finish -> ProfileType.Unrestricted
        }
    }
}
