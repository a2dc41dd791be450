package app.connecteddevices

import android.content.Context
import app.common.mapper2.UiMapper
import app.model.DeviceItemPresentationModel
import app.model.DeviceState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import devicelist.mapper.DeviceItemSubtitlePresentationToUiMapper

/**
 * Builds one connected-device row; the icon, including its medium size and gray-out, comes from
 * the shared device-icon provider.
 */
class ConnectedDevicePresentationToUiMapper(
    private val context: Context,
    private val deviceItemSubtitlePresentationToUiMapper: DeviceItemSubtitlePresentationToUiMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : UiMapper<DeviceItemPresentationModel, ConnectedDeviceUiModel>() {
    override fun mapInternal(input: DeviceItemPresentationModel): ConnectedDeviceUiModel {
        // Frozen, timed-out and never-connected devices get a grayed-out icon, and every other
        // state keeps full colour. The subtitle is mapped by the device-list mapper.
        return ConnectedDeviceUiModel(
            macAddress = input.macAddress,
            profileImageUrl = input.profileImageUrl,
            personId = input.personId,
            deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                deviceIconSize = DeviceIconResourceSize.MEDIUM,
                deviceIcon = input.icon,
                shouldGrayOutIcon = when (input.deviceState) {
                    is DeviceState.FrozenState, is DeviceState.TimeoutState, is DeviceState.NeverConnectedState -> true
                    else -> false
                },
                context = context,
                isCurrentDevice = input.isCurrentDevice
            ),
            name = input.name,
            deviceState = deviceItemSubtitlePresentationToUiMapper(input.deviceState),
            isConnectedToFlex = input.isConnectedToFlex
        )
    }
}
