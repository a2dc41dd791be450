package app.ui.listeners5

import android.view.View
import app.devices.ui2.DeviceItemUiModel
import app.ui.state.HomePreference
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.home.adapter.HomeFeatureUserPreferenceAdapter
import persondetails.devices.DravaFenListAdapter

// Shared click handler: mode 0 toggles a home feature preference, any other mode reports a device click.
class ActionClickListener(
    private val target: BaseAdapter<*, *>,
    private val item: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Mode 0 assumes the target is a HomeFeatureUserPreferenceAdapter and the item a
                // HomePreference; any other pairing throws ClassCastException on click.
                val adapter = target as HomeFeatureUserPreferenceAdapter
                val preference = item as HomePreference
                // Flips visibility in place, so the full data set refresh below is what makes the
                // change show.
                preference.userHidden = !preference.userHidden
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Every non-zero mode takes this branch, so the target must be a
                // DravaFenListAdapter and the item a DeviceItemUiModel.
                val adapter = target as DravaFenListAdapter
                val device = item as DeviceItemUiModel
                // Does nothing if no device click listener is set.
                adapter.listener?.onDeviceClicked(device.macAddress)
            }
        }
    }
}
