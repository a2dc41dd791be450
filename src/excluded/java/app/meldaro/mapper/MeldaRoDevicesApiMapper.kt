package app.meldaro.mapper

import mapper.DomainMapper as DependencyProvider
import com.galdenix.common.data.meldaro.model.ApiMotionDetectionSettings

class MeldaRoDevicesApiMapper : DependencyProvider<ApiMotionDetectionSettings, List<*>>() {
    /**
     * Passes the devices list through unchanged. No element type is checked.
     */
    override fun map(input: ApiMotionDetectionSettings): List<*> {
        return input.devices
    }
}
