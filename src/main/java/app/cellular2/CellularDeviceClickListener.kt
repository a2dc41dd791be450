/*
 * Forwards a click on a most-active-device row to the adapter, passing the MAC address of the item
 * given when this listener was built.
 */
package app.cellular2

import android.view.View
import app.lte.model.CellularDeviceNetworkConsumptionUiModel
import com.galdenix.wifi.ui.cellular.adapter.CellularDeviceNetworkConsumptionAdapter

class CellularDeviceClickListener(
    private val adapter: CellularDeviceNetworkConsumptionAdapter,
    private val item: CellularDeviceNetworkConsumptionUiModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onMostActiveDeviceClicked(item.macAddress)
    }
}
