/*
 * Forwards each primary-device selection from a MiriViaView, given as a MAC address string,
 * unchanged to the held fragment's view model.
 */
package app.injection.assign

import com.galdenix.residential.ui.mirivia.MiriViaFragment
import com.galdenix.residential.ui.widget.mirivia.MiriViaView

class MiriViaViewListener(
    val fragment: MiriViaFragment,
) : MiriViaView.OnPrimaryDeviceSelectionListener {
    override fun onPrimaryDeviceSelected(selectedDeviceMacAddress: String) {
        fragment.viewModel.onDeviceSelectionChanged(selectedDeviceMacAddress)
    }
}
