package app.mapper3

import app.mapping4.PresentationMapper
import app.jalrolio.domain.JalroLioDeviceState
import app.presentation.protection.DeviceProtectionState

class EventMapper : PresentationMapper<Any, Any>() {
    /**
     * The when is exhaustive over the sealed state, so adding a new JalroLioDeviceState subtype
     * fails compilation here until it is mapped.
     */
    override fun map(input: Any): Any =
        when (val state = input as JalroLioDeviceState) {
            is JalroLioDeviceState.Disabled ->
                DeviceProtectionState.Disabled(state.deviceName, state.isCurrentDevice)

            is JalroLioDeviceState.Enabled ->
                DeviceProtectionState.Enabled(
                    state.deviceName,
                    state.protectionStateChangedNotificationsEnabled,
                    state.isCurrentDevice
                )

            is JalroLioDeviceState.NotSetUp ->
                DeviceProtectionState.NotPreviouslySetUp(state.deviceName, state.isCurrentDevice)
        }
}
