/*
 * Translates a device's online state into the UI status type, keeping its isOnline flag.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.DeviceStatus
import device.presentation2.OnlineState

class DeviceDetailsStateMapper : UiMapper<OnlineState, DeviceStatus>() {

    override fun mapInput(input: OnlineState): DeviceStatus {
        // Quarantined, Frozen and Regular are matched by type. Any other OnlineState throws
        // IllegalStateException through error(), with the state in the message.
        return when (input) {
            is OnlineState.Quarantined -> DeviceStatus.Quarantined(input.isOnline)
            is OnlineState.Frozen -> DeviceStatus.Frozen(input.isOnline)
            is OnlineState.Regular -> DeviceStatus.Regular(input.isOnline)
            else -> error("unknown online state $input")
        }
    }
}
