/*
 * Defines the two row types a device list shows: section headers with a title and text colour, and
 * device rows carrying identity, status, owner and display resources.
 */
package devicelist.model

import app.devices.ui.ImageSource
import com.plumewifi.plume.R

sealed class DeviceListItem {
    data class HeaderItem(
        val textColor: Int = R.color.primaryDesaturated,
        val title: String
    ) : DeviceListItem()

    data class DeviceItem(
        val macAddress: String,
        val name: String,
        val isOnline: Boolean,
        val connectionStatus: String,
        val personId: String,
        val isThisDevice: Boolean,
        val deviceIconResourceId: Int,
        val personImage: ImageSource,
        val deviceTitleColorRes: Int
    ) : DeviceListItem()
}
