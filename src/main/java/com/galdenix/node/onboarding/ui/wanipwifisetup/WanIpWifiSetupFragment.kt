/*
 * Runs a Wi-Fi setup screen that passes the network SSID from its navigation arguments to the view
 * model. It uses the SSID to fetch the gateway network once the view is created, and again when
 * the next button is tapped. The view model answers with screen states, which show or hide a tip
 * naming the Wi-Fi network. It also sends dialog commands, which open the Wi-Fi panel or a
 * duplicate-name dialog.
 */
package com.galdenix.node.onboarding.ui.wanipwifisetup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkEvent
import com.galdenix.node.onboarding.presentation.wanipwifisetup.WanIpWifiSetupViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import valnorix.openWifiPanel
import javax.inject.Inject
import app.ui.view2.gone
import app.ui.view2.visible
import app.wanip.callback.WanIpWifiSetupFragmentArgs
import wifi.WifiAvailability
import app.navigation.wanip.WanIpNavigationDestinationMapper
import wanipstate.WanIpWifiSetupState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class WanIpWifiSetupFragment : Hilt_WanIpWifiSetupFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: WanIpNavigationDestinationMapper

    override val viewModel by viewModels<WanIpWifiSetupViewModel>()
    private val args by navArgs<WanIpWifiSetupFragmentArgs>()
    override val layoutId = R.layout.fragment_wan_ip_wifi_setup
    val displayLinearBottomProgress = true

    /**
     * Looked up through requireView on every access, so it may only be read while the fragment's
     * view exists; otherwise requireView throws.
     */
    val tipLabel: TextView
        get() = requireView().findViewById(R.id.wan_ip_wifi_setup_tip_label)

    private val nextButton: View
        get() = requireView().findViewById(R.id.wan_ip_wifi_setup_next_button)

    override fun onViewStateChanged(viewState: ViewState) {
        // Every state delivered here must be a WanIpWifiSetupState, or the cast throws.
        val state = viewState as WanIpWifiSetupState
        when (val availability = state.availability) {
            is WifiAvailability.Available -> {
                // The network name fills the format argument of the tip string, so a wifiName of
                // Home appears inside the shown tip.
                tipLabel.text = getString(R.string.wan_ip_wifi_setup_tip_label, availability.wifiName)
                tipLabel.visible()
            }
            // Unavailable hides the label instead of clearing its text, so the last name set stays
            // in it.
            WifiAvailability.Unavailable -> tipLabel.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton.setOnClickListener {
            viewModel.goToCreateNetwork(args.networkSsid)
        }
        // The loading observer below is bound to viewLifecycleOwner, so its updates stop when the
        // view is destroyed and nextButton's requireView lookup stays valid.
        viewModel.fetchGatewayNetwork(args.networkSsid)
        // The view model decides when the next button may be pressed
        viewModel.loading.observe(viewLifecycleOwner, Observer { isNextButtonEnabled ->
            nextButton.isEnabled = isNextButtonEnabled
        })
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Commands other than the two listed are ignored, since this when has no else branch.
        when (dialogCommand) {
            SetupDefaultNetworkEvent.OpenWifiPanel -> openWifiPanel()
            SetupDefaultNetworkEvent.WifiNameAlreadyUsed -> {
                // The dialog is attached to childFragmentManager under a fixed tag, and its
                // request code identifies the result it returns.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = WIFI_NAME_ALREADY_USED_DIALOG_REQUEST_CODE,
                    titleText = getString(R.string.duplicate_wifi_title),
                    descriptionText = getString(R.string.duplicate_wifi_description),
                    primaryActionText = getString(R.string.duplicate_wifi_try_again),
                ).show(childFragmentManager, WIFI_NAME_ALREADY_USED_DIALOG_TAG)
            }
        }
    }

    companion object {
        private const val WIFI_NAME_ALREADY_USED_DIALOG_REQUEST_CODE = "WIFI_NAME_ALREADY_USED_DIALOG_REQUEST_CODE"
        private const val WIFI_NAME_ALREADY_USED_DIALOG_TAG = "WIFI_NAME_ALREADY_USED_DIALOG_TAG"
    }
}
