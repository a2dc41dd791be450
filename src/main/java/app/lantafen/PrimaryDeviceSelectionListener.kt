/*
 * Passes the MAC address of each device selected in the view to the owning fragment's view model
 * as a selection change.
 */
package app.lantafen

import com.galdenix.residential.ui.mirivia.MiriViaFragment
import com.galdenix.residential.ui.widget.mirivia.MiriViaView

class PrimaryDeviceSelectionListener(private val fragment: MiriViaFragment)
    : MiriViaView.OnPrimaryDeviceSelectionListener {

    override fun onPrimaryDeviceSelected(selectedDeviceMacAddress: String) {
        fragment.viewModel.onDeviceSelectionChanged(selectedDeviceMacAddress)
    }
}
