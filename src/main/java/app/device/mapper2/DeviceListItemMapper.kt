/*
 * Converts a found IoT device presentation model into an IxtaTraState.FoundDevices entry. The icon
 * resource id is resolved through DeviceIconResourceIdProvider, and Resources is handed to the
 * state along with the device name.
 */
package app.device.mapper2

import android.content.Context
import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.iot.presentation.ActiveIotDeviceInformationPresentationModel as FoundDeviceInput
import app.ixtatra.IxtaTraState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize

class DeviceListItemMapper(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val context: Context,
    private val resources: Resources,
) : UiMapper<FoundDeviceInput, IxtaTraState.FoundDevices>() {

    override fun mapInput(input: FoundDeviceInput): IxtaTraState.FoundDevices {
        // The icon is always requested at medium size and never frozen. isCurrentDevice is passed
        // as includeThisDevice, so the current device can get its own icon variant.
        val deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
            iconSize = DeviceIconResourceSize.MEDIUM,
            deviceType = input.deviceIconResourceName,
            frozen = false,
            context = context,
            includeThisDevice = input.isCurrentDevice,
        )

        return IxtaTraState.FoundDevices(
            resources = resources,
            deviceName = input.deviceName,
            deviceIconResource = deviceIconResourceId,
        )
    }
}
