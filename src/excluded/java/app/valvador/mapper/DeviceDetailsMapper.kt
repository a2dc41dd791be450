/*
 * Builds the device-details header UI model from its presentation model. The device name passes
 * straight through, while status, subtext and profile image are each handed to one of three
 * injected mappers. The subtext state is read twice: once through the subtext mapper for its text,
 * and once here to decide whether the status line is shown.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.presentation.DeviceItemSubtextState
import app.device.typing2.DeviceDetailsHeaderUiModel
import device.presentation2.DeviceDetailsHeaderPresentationModel

class DeviceDetailsMapper(
    private val deviceDetailsStatePresentationToUiMapper: DeviceDetailsStateMapper,
    private val deviceItemSubtextStatePresentationToUiMapper: DeviceItemSubtextMapper,
    private val deviceProfileImagePresentationToUiMapper: DeviceProfileImageMapper
) : UiMapper<DeviceDetailsHeaderPresentationModel, DeviceDetailsHeaderUiModel>() {

    override fun mapInput(input: DeviceDetailsHeaderPresentationModel): DeviceDetailsHeaderUiModel {
        // The status line is visible only for connected or disconnected states with a positive
        // time. For example, Connected with timeMillis 0 hides it, and Timeout hides it in every
        // case.
        return DeviceDetailsHeaderUiModel(
            deviceName = input.deviceName,
            status = deviceDetailsStatePresentationToUiMapper.map(input.deviceState),
            subtext = deviceItemSubtextStatePresentationToUiMapper.map(input.itemSubtextState).subtext,
            profileImage = deviceProfileImagePresentationToUiMapper.map(input.profileImage),
            deviceStatusVisible = when(val state = input.itemSubtextState) {
                is DeviceItemSubtextState.Connected -> state.timeMillis > 0
                is DeviceItemSubtextState.Disconnected -> state.timeMillis > 0
                is DeviceItemSubtextState.Timeout -> false
            }
        )
    }
}
