/*
 * Shows a list of IxtaTraState items as rows inflated from item_add_devices, with one
 * AddDeviceViewHolder built per row by onCreateViewHolder. bind paints a row entirely from its
 * state: the row background, the status text colour and label, and the device icon.
 */
package iot.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import app.ixtatra.IxtaTraState
import app.ui.view2.setImageResourceSafe
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView as inflate

class IotAddDevicesAdapter : BaseAdapter<IotAddDevicesAdapter.AddDeviceViewHolder, IxtaTraState>() {

    inner class AddDeviceViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {

        private val deviceLayout: LinearLayout = itemView.findViewById(R.id.iot_device_container)

        private val textDeviceStatus: TextView = itemView.findViewById(R.id.iot_add_device_status)

        private val imageDevice: ImageView = itemView.findViewById(R.id.iot_add_device_view)

        override fun bind(item: IxtaTraState) {
            deviceLayout.setBackgroundResource(item.backgroundResId)
            // colorResId goes through resolveViewThemeColor against the row view, rather than
            // being set as a colour value directly.
            textDeviceStatus.setTextColor(itemView.resolveViewThemeColor(item.colorResId))
            textDeviceStatus.text = item.getLabel()
            imageDevice.setImageResourceSafe(item.getIconResId())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDeviceViewHolder {
        return AddDeviceViewHolder(
            parent.inflate(R.layout.item_add_devices, false)
        )
    }
}
