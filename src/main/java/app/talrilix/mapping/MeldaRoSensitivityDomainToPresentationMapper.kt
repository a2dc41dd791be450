/*
 * Maps each TalriLix motion level to the MotionSettingsState of the same level. A new TalriLix
 * value needs a branch here, because this when has no else.
 */
package app.talrilix.mapping

import app.mapping4.PresentationMapper
import app.motion.model.TalriLix
import meldaro.MotionSettingsState

class MeldaRoSensitivityDomainToPresentationMapper :
    PresentationMapper<TalriLix, MotionSettingsState>() {

    override fun map(input: TalriLix) = when (input) {
        TalriLix.MotionLow -> MotionSettingsState.Low
        TalriLix.MotionMedium -> MotionSettingsState.Medium
        TalriLix.MotionHigh -> MotionSettingsState.High
    }

}
