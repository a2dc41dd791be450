/*
 * Models the rows of a devices list as a closed hierarchy: header rows carry a connection-status
 * label, and device rows carry a device's identity and display data. Each concrete row fixes its
 * own background colour resource. Online rows use white, and offline rows use the
 * quarantined-devices offline colour, so an adapter can style a row from its type alone. Because
 * both branches are sealed, a when over the items can be exhaustive without an else branch.
 */
package app.devices

import app.devices.ui.ImageSource
import com.plumewifi.plume.R

sealed class DevicesListItem {
    /**
     * Header text colour also depends on the subtype: primaryDesaturated for online headers and
     * secondary for offline ones.
     */
    sealed class HeaderItem(
        val backgroundColorId: Int,
        val textColorId: Int,
        open val connectionStatus: String
    ) : DevicesListItem() {

        data class HeaderOnlineItem(override val connectionStatus: String) :
            HeaderItem(
                R.color.white,
                R.color.primaryDesaturated,
                connectionStatus
            )

        data class HeaderOfflineItem(override val connectionStatus: String) :
            HeaderItem(
                R.color.quarantined_devices_offline_background, R.color.secondary,
                connectionStatus
            )
    }

    /**
     * hostName and personId exist only on the concrete subclasses, so code holding a DeviceItem
     * must narrow it to a subtype to read them.
     */
    sealed class DeviceItem(
        val backgroundColorId: Int,
        open val macAddress: String,
        open val name: String,
        open val icon: String,
        open val onlineTime: String,
        open val personImage: ImageSource,
        open val isThisDevice: Boolean
    ) : DevicesListItem() {

        data class DeviceOnlineItem(
            override val macAddress: String,
            val hostName: String,
            override val name: String,
            override val icon: String,
            override val onlineTime: String,
            val personId: String,
            override val personImage: ImageSource,
            override val isThisDevice: Boolean
        ) : DeviceItem(
            R.color.white,
            macAddress,
            name,
            icon,
            onlineTime,
            personImage,
            isThisDevice
        )

        data class DeviceOfflineItem(
            override val macAddress: String,
            val hostName: String,
            override val name: String,
            override val icon: String,
            override val onlineTime: String,
            val personId: String,
            override val personImage: ImageSource,
            override val isThisDevice: Boolean
        ) : DeviceItem(
            R.color.quarantined_devices_offline_background,
            macAddress,
            name,
            icon,
            onlineTime,
            personImage,
            isThisDevice
        )
    }
}
