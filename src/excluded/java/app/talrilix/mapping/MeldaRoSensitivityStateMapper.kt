package app.talrilix.mapping

import app.mapping4.PresentationMapper
import app.motion.model.MotionDetectionSettings
import app.motion.model.TalriLix
import meldaro.MeldaRoDetectionSettingsPresentationModel

class MeldaRoSensitivityStateMapper(
    private val meldaRoSensitivityDomainToPresentationMapper: MeldaRoSensitivityDomainToPresentationMapper
) : PresentationMapper<MotionDetectionSettings, MeldaRoDetectionSettingsPresentationModel>() {

    /**
     * Builds the wifi motion screen state from the domain settings; the sensitivity level is
     * converted by the injected mapper.
     */
    override fun map(input: MotionDetectionSettings) = MeldaRoDetectionSettingsPresentationModel(
        motionSettingsStatePresentation = meldaRoSensitivityDomainToPresentationMapper.toPresentation(input.sensitivity),
        isCritterAlertsActive = input.isPetsAtHomeEnabled,
        isMotionWidgetActive = input.sensitivity == TalriLix.MotionMedium,
        isMotionAlertsAutoActivateActive = input.isAlertsAutoActivationEnabled,
        timeBetweenAlerts = input.timeBetweenAlertsMinutes
    )

}
