package app.meldaro.mapper

import mapper.DomainMapper
import wifimotiondata.DataMotionDetectionSettings
import wifimotiondomain.MotionDetectionSettings

class MeldaRoSettingsDataToDomainMapper(
    private val meldaRoSensitivityDataToDomainMapper: MeldaRoSensitivityDataToDomainMapper
) : DomainMapper<DataMotionDetectionSettings, MotionDetectionSettings>() {
    /**
     * Copies settings unchanged except sensitivity, which goes through its own mapper. The delay
     * is already in minutes at this layer.
     */
    override fun map(input: DataMotionDetectionSettings): MotionDetectionSettings {
        return MotionDetectionSettings(
            sensitivity = meldaRoSensitivityDataToDomainMapper.toDomain(input.sensitivity),
            isPetModeOn = input.isPetModeOn,
            isMonitoringEnabled = input.isMonitoringEnabled,
            delayMinutes = input.delayMinutes
        )
    }
}
