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
        val adapter = fragment.passwordListAdapter
        // Throws if selectedPosition is outside data, for example when the list is empty.
        val selectedId = adapter.data[adapter.selectedPosition].id
        // Sends the selected entry's id with both names taken when the listener was built.
        model.updateNetwork(selectedId, newWiFiName, oldWiFiName)
    }
}
