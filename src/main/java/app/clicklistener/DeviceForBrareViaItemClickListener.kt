package app.clicklistener

import app.brarevia.NewBrareViaPresentationDestination
import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceBrareViaAdapter
import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment
import tallelin.DeviceForBrareViaUiModel

/**
 * Opens the new IP reservation screen for the device tapped in the device list.
 */
class DeviceForBrareViaItemClickListener(
    private val fragment: DeviceForBrareViaFragment
) : DeviceBrareViaAdapter.OnItemClickListener {
    override fun invoke(item: DeviceForBrareViaUiModel) {
        fragment.viewModel.navigate(NewBrareViaPresentationDestination(item.macAddress))
    }
}
