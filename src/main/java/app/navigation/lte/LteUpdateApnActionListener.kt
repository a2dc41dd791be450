package app.navigation.lte

import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.wifi.ui.cellular.LteNetworkUpdateApnFragment
import com.plumewifi.plume.R

class LteUpdateApnActionListener(private val fragment: LteNetworkUpdateApnFragment) :
    ActionAppBar.ActionListener {
    override fun onSaveClicked() {
        // The navigation button only goes back. The action button submits the APN from onMenuClicked.
        fragment.viewModel.navigateBack()
    }

    override fun onMenuClicked() {
        with (fragment) {
            // Input longer than 63 characters shows an error instead of being saved
            if (inputField.text.length > 63) {
                inputField.state = InputFieldState.Error(getString(R.string.lte_network_update_apn_input_error), inputField.text)
            } else {
                viewModel.onUpdateAccessPointAction(inputField.text)
            }
        }
    }
}
