/*
 * Converts a TalriLix sensitivity level into the ActionState shown in settings, with one fixed
 * state for each level.
 */
package app.settings3

import app.mapping4.PresentationMapper
import app.motion.model.TalriLix
import settings.presentation.ActionState

class SensitivityMapper :
    PresentationMapper<TalriLix, ActionState>() {
    override fun map(input: TalriLix): ActionState {
        // This when returns a value and has no else, so adding a TalriLix value without a branch
        // stops compilation.
        return when (input) {
            TalriLix.MotionHigh -> ActionState.RunningAction
            TalriLix.MotionMedium -> ActionState.PendingAction
            TalriLix.MotionLow -> ActionState.DoneAction
        }
    }
}
