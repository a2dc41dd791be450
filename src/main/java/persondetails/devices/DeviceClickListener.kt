/*
 * Reports a click as an icon click for the bound device's MAC address to the adapter's listener,
 * if one is set.
 */
package persondetails.devices

import android.view.View
import app.devices.ui2.DeviceItemUiModel

class DeviceClickListener(
    private val adapter: DravaFenListAdapter,
    private val device: DeviceItemUiModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onDeviceIconClick(device.macAddress)
    }

}
