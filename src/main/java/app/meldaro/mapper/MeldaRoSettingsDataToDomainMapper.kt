/*
 * Converts data-layer detection settings to the domain model. Sensitivity goes through the
 * injected MeldaRoSensitivityDataToDomainMapper, and the pet, auto-activation and alert-interval
 * fields are copied as they are. The interval therefore stays in the minutes produced by
 * MeldaRoSettingsApiToDataMapper.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.MeldaRoDetectionSettingsDataModel as DataMotionDetectionSettings
import app.motion.model.MeldaRoDetectionSettingsDomainModel as MotionDetectionSettings

class MeldaRoSettingsDataToDomainMapper(
    private val meldaRoSensitivityDataToDomainMapper: MeldaRoSensitivityDataToDomainMapper
) : DomainMapper<DataMotionDetectionSettings, MotionDetectionSettings>() {
    override fun map(input: DataMotionDetectionSettings): MotionDetectionSettings {
        return MotionDetectionSettings(
            sensitivity = meldaRoSensitivityDataToDomainMapper.toDomain(input.sensitivity),
            isPetsAtHomeEnabled = input.isPetsAtHomeEnabled,
            isAlertsAutoActivationEnabled = input.isAlertsAutoActivationEnabled,
            timeBetweenAlertsMinutes = input.timeBetweenAlertsMinutes
        )
    }
}
