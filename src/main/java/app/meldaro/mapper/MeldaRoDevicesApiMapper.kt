package app.meldaro.mapper

import mapper.DomainMapper
import com.galdenix.common.data.meldaro.model.MeldaRoDetectionSettingsApiModel as ApiMotionDetectionSettings

class MeldaRoDevicesApiMapper : DomainMapper<ApiMotionDetectionSettings, Boolean>() {
    /**
     * Reads whether motion alerts are on from the settings' motionEventsEnabled: the remote source uses this mapper
     * as its alerts-state mapper (it takes a Boolean), and the settings model carries no devices list.
     */
    override fun map(input: ApiMotionDetectionSettings): Boolean {
        return input.motionEventsEnabled
    }
}
