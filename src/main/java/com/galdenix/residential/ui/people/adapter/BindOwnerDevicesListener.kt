/*
 * Forwards each device id to whatever handler the item view's onDeviceClicked holds when invoked.
 */
package com.galdenix.residential.ui.people.adapter

internal class BindOwnerDevicesListener(
    private val itemView: DeviceOwnerItemView
) : (String) -> Unit {
    override fun invoke(deviceId: String) {
        (itemView.onDeviceClicked)(deviceId)
    }
}
