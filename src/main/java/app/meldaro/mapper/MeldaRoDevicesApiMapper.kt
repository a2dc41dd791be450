package app.meldaro.mapper

import mapper.DomainMapper as DependencyProvider
import com.galdenix.common.data.meldaro.model.MeldaRoDetectionSettingsApiModel as ApiMotionDetectionSettings

class MeldaRoDevicesApiMapper : DependencyProvider<ApiMotionDetectionSettings, Boolean>() {
    /**
     * Reads whether motion alerts are on from the settings' motionEventsEnabled.
     */
    override fun map(input: ApiMotionDetectionSettings): Boolean {
        return input.motionEventsEnabled
    }
}
