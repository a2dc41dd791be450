package app.wifi

import android.view.View
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionFragment

class PrimaryWiFiPasswordSelectionClickListener(
    val fragment: PrimaryWiFiPasswordSelectionFragment,
    val newWiFiName: String,
    val oldWiFiName: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val model = fragment.viewModel
        val adapter = fragment.primaryWiFiPasswordListAdapter
        // Throws if selectedPosition is outside the list, for example when the list is empty.
        val selectedPassword = adapter.currentList[adapter.selectedPosition].password
        // Sends the selected entry's password with both names taken when the listener was built.
        model.updateNetworkData(selectedPassword, newWiFiName, oldWiFiName)
    }
}
