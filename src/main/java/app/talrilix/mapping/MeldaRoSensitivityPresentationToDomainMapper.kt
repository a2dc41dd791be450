/*
 * Reverses the domain-to-presentation sensitivity mapping, so Low, Medium and High map back to the
 * TalriLix level they came from.
 */
package app.talrilix.mapping

import mapper.DomainMapper
import app.motion.model.TalriLix
import meldaro.MotionSettingsState

class MeldaRoSensitivityPresentationToDomainMapper :
    DomainMapper<MotionSettingsState, TalriLix>() {

    override fun map(input: MotionSettingsState) = when (input) {
        MotionSettingsState.Low -> TalriLix.MotionLow
        MotionSettingsState.Medium -> TalriLix.MotionMedium
        MotionSettingsState.High -> TalriLix.MotionHigh
    }

}
