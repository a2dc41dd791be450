package app.meldaro.mapper

import apimapper.DependencyProvider
import com.galdenix.common.data.meldaro.model.ApiMotionDetectionSettings

class MeldaRoDevicesApiMapper : DependencyProvider<ApiMotionDetectionSettings, List<*>>() {
    /**
     * Passes the devices list through unchanged. No element type is checked.
     */
    override fun mapInput(input: ApiMotionDetectionSettings): List<*> {
        return input.devices
    }
}
