/*
 * Builds the data-layer detection settings from the API model and hands sensitivity to the
 * injected API-to-data mapper. Pet mode becomes true only for MeldaRoPetModeApiModel.ON, so any
 * other mode reads as false. Auto activation is copied as it is. The seconds between alerts are
 * divided by DateTimeConstants.SECONDS_PER_MINUTE, so the stored interval is in minutes.
 */
package app.meldaro.mapper

import app.freeze6.DateTimeConstants
import mapper.DomainMapper
import com.galdenix.common.data.meldaro.model.MeldaRoDetectionSettingsApiModel as ApiMotionDetectionSettings
import com.galdenix.common.data.meldaro.model.MeldaRoPetModeApiModel
import app.motion.MeldaRoDetectionSettingsDataModel as DataMotionDetectionSettings

class MeldaRoSettingsApiToDataMapper(
    private val meldaRoSensitivityApiToDataMapper: MeldaRoSensitivityApiToDataMapper,
) : DomainMapper<ApiMotionDetectionSettings, DataMotionDetectionSettings>() {
    override fun map(input: ApiMotionDetectionSettings): DataMotionDetectionSettings {
        return DataMotionDetectionSettings(
            sensitivity = meldaRoSensitivityApiToDataMapper.map(input.sensitivity),
            isPetsAtHomeEnabled = input.petMode == MeldaRoPetModeApiModel.ON,
            isAlertsAutoActivationEnabled = input.isAlertsAutoActivationEnabled,
            timeBetweenAlertsMinutes = input.timeBetweenAlertsInSeconds / DateTimeConstants.SECONDS_PER_MINUTE
        )
    }
}
