/*
 * Row types for a shared-device list: a person header, a selectable device owned by that person,
 * and a device shown as already in use.
 */
package app.password

import app.devices.ui.ImageSource

sealed class SharedDeviceItem {
    data class Header(
        val personId: String,
        val personName: String,
        val isSelectedAll: Boolean
    ) : SharedDeviceItem()

    /**
     * personId links this row to the Header with the same id, and the header's isSelectedAll is
     * stored separately rather than derived from these rows.
     */
    data class SharedDevice(
        val deviceId: String,
        val deviceName: String,
        val iconResourceName: String,
        val personId: String,
        val personAvatar: ImageSource,
        val isSelected: Boolean,
        val isThisDevice: Boolean
    ) : SharedDeviceItem()

    /**
     * Carries no id or selection state.
     */
    data class DeviceInUse(
        val deviceName: String,
        val iconResourceName: String,
        val personAvatar: ImageSource
    ) : SharedDeviceItem()
}
