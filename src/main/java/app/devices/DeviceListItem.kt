/*
 * Models the rows of a device list as a closed hierarchy: header rows with a title and a fixed
 * color resource, and device rows with display strings, a person image and flags that say which
 * parts to show. Because every level is sealed, a `when` over DeviceListItem, HeaderItem or
 * DeviceItem can be exhaustive without an else branch. OnlineItem and OfflineItem declare the same
 * fields, so only the subclass type tells them apart.
 */
package app.devices

import androidx.annotation.ColorRes
import app.devices.ui.ImageSource
import com.plumewifi.plume.R

sealed class DeviceListItem {

    /**
     * Each subclass fixes colorResId in its supertype call, so callers choose only the title; the
     * color follows from which header type is built.
     */
    sealed class HeaderItem(
        @ColorRes val colorResId: Int,
        open val title: String
    ) : DeviceListItem() {

        /**
         * The generated equals, hashCode and copy use only title, because colorResId is not a
         * constructor property here.
         */
        data class HeaderOfflineItem (
            override val title: String
        ) : HeaderItem(R.color.secondary, title)

        data class HeaderOnlineItem (
            override val title: String
        ) : HeaderItem(R.color.still_800, title)
    }

    /**
     * The open properties let the data subclasses override them. macAddress, personId and
     * isTimeout exist only on the subclasses, so code holding a DeviceItem must narrow the type to
     * read them.
     */
    sealed class DeviceItem(
        open val itemColor: ColorScheme,
        open val name: String,
        open val icon: String,
        open val connectionStatus: String,
        open val isThisDevice: Boolean,
        open val isFrozen: Boolean,
        open val personImage: ImageSource,
        open val freeze: String,
        open val freezeStatus: String,
        open val showConnectionStatus: Boolean,
        open val showFreezeStatus: Boolean,
        open val showDeviceFrozenState: Boolean,
        open val showFlexBadge: Boolean,
        open val showProfileImage: Boolean
    ) : DeviceListItem() {

        /**
         * The supertype call passes the shared values in DeviceItem's parameter order, which
         * differs from this constructor's order, for example macAddress sits between itemColor and
         * name here.
         */
        data class OnlineItem(
            override val itemColor: ColorScheme,
            val macAddress: String,
            override val name: String,
            override val icon: String,
            override val connectionStatus: String,
            val personId: String,
            override val personImage: ImageSource,
            override val isThisDevice: Boolean,
            override val isFrozen: Boolean,
            val isTimeout: Boolean,
            override val freeze: String,
            override val freezeStatus: String,
            override val showConnectionStatus: Boolean,
            override val showFreezeStatus: Boolean,
            override val showDeviceFrozenState: Boolean,
            override val showFlexBadge: Boolean,
            override val showProfileImage: Boolean
        ) : DeviceItem(
            itemColor,
            name,
            icon,
            connectionStatus,
            isThisDevice,
            isFrozen,
            personImage,
            freeze,
            freezeStatus,
            showConnectionStatus,
            showFreezeStatus,
            showDeviceFrozenState,
            showFlexBadge,
            showProfileImage
        )

        /**
         * The generated equals checks the class, so an OfflineItem never equals an OnlineItem,
         * even when every field matches.
         */
        data class OfflineItem(
            override val itemColor: ColorScheme,
            val macAddress: String,
            override val name: String,
            override val icon: String,
            override val connectionStatus: String,
            val personId: String,
            override val personImage: ImageSource,
            override val isThisDevice: Boolean,
            override val isFrozen: Boolean,
            val isTimeout: Boolean,
            override val freeze: String,
            override val freezeStatus: String,
            override val showConnectionStatus: Boolean,
            override val showFreezeStatus: Boolean,
            override val showDeviceFrozenState: Boolean,
            override val showFlexBadge: Boolean,
            override val showProfileImage: Boolean
        ) : DeviceItem(
            itemColor,
            name,
            icon,
            connectionStatus,
            isThisDevice,
            isFrozen,
            personImage,
            freeze,
            freezeStatus,
            showConnectionStatus,
            showFreezeStatus,
            showDeviceFrozenState,
            showFlexBadge,
            showProfileImage
        )
    }

}
