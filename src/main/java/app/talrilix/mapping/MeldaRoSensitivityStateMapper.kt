/*
 * Builds the motion detection settings presentation model. Sensitivity is converted through the
 * injected domain-to-presentation mapper, and the pets, alert auto-activation and alert interval
 * fields are copied unchanged.
 */
package app.talrilix.mapping

import app.mapping4.PresentationMapper
import app.motion.model.MeldaRoDetectionSettingsDomainModel as MotionDetectionSettings
import app.motion.model.TalriLix
import meldaro.MeldaRoDetectionSettingsPresentationModel

class MeldaRoSensitivityStateMapper(
    private val meldaRoSensitivityDomainToPresentationMapper: MeldaRoSensitivityDomainToPresentationMapper
) : PresentationMapper<MotionDetectionSettings, MeldaRoDetectionSettingsPresentationModel>() {

    /**
     * The pets-at-home action is enabled only at medium sensitivity. MotionMedium gives true, and
     * MotionLow or MotionHigh give false, whatever isPetsAtHomeEnabled holds.
     */
    override fun map(input: MotionDetectionSettings) = MeldaRoDetectionSettingsPresentationModel(
        sensitivity = meldaRoSensitivityDomainToPresentationMapper.toPresentation(input.sensitivity),
        isPetsAtHomeEnabled = input.isPetsAtHomeEnabled,
        isPetsAtHomeActionEnabled = input.sensitivity == TalriLix.MotionMedium,
        isAlertsAutoActivationEnabled = input.isAlertsAutoActivationEnabled,
        timeBetweenAlertsMinutes = input.timeBetweenAlertsMinutes
    )

}
