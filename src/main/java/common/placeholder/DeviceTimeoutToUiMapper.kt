/*
 * Copies a device timeout state into a DeviceTimeOutUiModel with no conversion. The four values
 * are passed positionally, so their order must match the model constructor's parameter order.
 */
package common.placeholder

import app.common.mapper2.UiMapper
import app.timeout5.DeviceTimeOutUiModel
import com.galdenix.wifi.presentation.timeout.device.DeviceTimeoutItem

class DeviceTimeoutToUiMapper : app.common.mapper2.UiMapper<DeviceTimeoutItem.DeviceTimeoutState, DeviceTimeOutUiModel>() {
    override fun mapInput(input: DeviceTimeoutItem.DeviceTimeoutState): DeviceTimeOutUiModel {
        return DeviceTimeOutUiModel(
            input.timeLeftSeconds,
            input.updateFreeze,
            input.isDecreaseTimeLoading,
            input.isIncreaseTimeLoading,
        )
    }
}
