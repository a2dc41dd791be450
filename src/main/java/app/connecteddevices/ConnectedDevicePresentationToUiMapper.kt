/*
 * Turns a device presentation model into the row model for a connected devices list. Identity,
 * name and flex fields pass straight through. The icon comes from the icon provider at medium size
 * with the held Context, and the state text comes from the injected subtitle mapper.
 */
package app.connecteddevices

import android.content.Context
import app.common.mapper2.UiMapper
import app.model.DeviceItemPresentationModel
import app.model.DeviceState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import devicelist.mapper.DeviceItemSubtitleUiMapper as DeviceItemSubtitlePresentationToUiMapper

class ConnectedDevicePresentationToUiMapper(
    private val context: Context,
    private val deviceItemSubtitlePresentationToUiMapper: DeviceItemSubtitlePresentationToUiMapper,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : UiMapper<DeviceItemPresentationModel, ConnectedDeviceUiModel>() {
    override fun mapInput(input: DeviceItemPresentationModel): ConnectedDeviceUiModel {
        // Frozen, Timeout and NeverConnectedState all select the frozen icon variant, and every
        // other state selects the normal one; isCurrentDevice is passed on as includeThisDevice.
        return ConnectedDeviceUiModel(
            macAddress = input.macAddress,
            profileImageUrl = input.profileImageUrl,
            personId = input.personId,
            deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                iconSize = DeviceIconResourceSize.MEDIUM,
                deviceType = input.icon,
                frozen = when (input.deviceState) {
                    is DeviceState.Frozen, is DeviceState.Timeout, is DeviceState.NeverConnectedState -> true
                    else -> false
                },
                context = context,
                includeThisDevice = input.isCurrentDevice
            ),
            name = input.name,
            deviceState = deviceItemSubtitlePresentationToUiMapper.map(input.deviceState),
            isConnectedToFlex = input.isConnectedToFlex
        )
    }
}
