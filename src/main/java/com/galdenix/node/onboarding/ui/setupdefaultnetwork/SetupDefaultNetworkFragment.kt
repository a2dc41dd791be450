/*
 * Lets the user confirm or edit a Wi-Fi name and password during onboarding. Each view state from
 * the view model fills both inputs, enables or disables the next button, shows a pluralized
 * connected-device count and saves that state's credential as the baseline. Tapping next validates
 * both fields and passes the entered pair and the baseline to the resolver. Any reported change
 * asks for confirmation in a dialog before submitting, while an unchanged pair is submitted at
 * once. The click handler reads the baseline, so a view state must arrive before the first valid
 * tap.
 */
package com.galdenix.node.onboarding.ui.setupdefaultnetwork

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.events.OnboardingEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkEvent
import com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkViewModel
import com.plumewifi.plume.R
import app.wifi.model3.CredentialConflict
import app.wifi.model3.WifiCredentialUiModel
import credentialwarning.WifiCredentialToWarningUiResolver
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import valnorix.openWifiPanel
import app.text.filter.DisallowedCharacterFilter
import inputfilter.WhitespaceFilter
import javax.inject.Inject
import app.destination4.PresentationDestinationMapper
import app.network.setup.SetupDefaultNetworkViewState
import captiveportalinput.DisallowedCharacters
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class SetupDefaultNetworkFragment : Hilt_SetupDefaultNetworkFragment<SetupDefaultNetworkViewState, SetupDefaultNetworkEvent>() {

    override val layoutId: Int
        get() = R.layout.fragment_setup_default_network
    override val hasCloseAction: Boolean
        get() = true
    /**
     * The viewModels delegate scopes the view model to this fragment and creates it lazily on
     * first access.
     */
    override val viewModel by viewModels<SetupDefaultNetworkViewModel>()

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var wifiCredentialToWarningUiResolver: WifiCredentialToWarningUiResolver

    /**
     * Baseline credential, replaced on every view state and read both by the click handler and by
     * the dialog's negative action to restore the fields; as a lateinit property, reading it
     * before the first onViewStateChanged throws.
     */
    private lateinit var defaultWifiCredential: WifiCredentialUiModel

    override fun onViewStateChanged(viewState: SetupDefaultNetworkViewState) {
        with(viewState) {
            // Looked up with findViewById on every state, so it needs the view to exist when a
            // state arrives.
            requireView().findViewById<View>(R.id.setup_default_network_next_button).isEnabled =
                isActionButtonEnabled
            // Writing both inputs on each state replaces anything the user typed with the state's
            // values.
            wifiNameInput.text = ssid
            wifiPasswordInput.text = password
            requireView().findViewById<TextView>(R.id.setup_default_network_connected_devices)
                .setVisibleIf(showConnectedDevicesCount)
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so in English 1 selects the singular string and 3 selects the plural one.
            requireView().findViewById<TextView>(R.id.setup_default_network_connected_devices).text =
                resources.getQuantityString(
                    R.plurals.setup_default_network_connected_devices,
                    connectedDevicesCount,
                    connectedDevicesCount
                )

            // Built from the same values that just filled the inputs, so right after a state the
            // entered and baseline credentials match.
            defaultWifiCredential = WifiCredentialUiModel(
                ssid = this.ssid,
                password = this.password,
                connectedDevicesCount = this.connectedDevicesCount
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it is reported again each time the view is rebuilt.
        globalAnalyticsReporter().report(OnboardingEvent.ViewEvent.NameYourPrimaryNetworkView)
        // The filters act only on the name field; the password field gets none here.
        wifiNameInput.filters =
            arrayOf(DisallowedCharacterFilter(DisallowedCharacters.characters), WhitespaceFilter())
        requireView().findViewById<View>(R.id.setup_default_network_next_button)
            .setOnClickListener {
                // Because && short-circuits, the password field is not validated when the name
                // field fails.
                if (wifiNameInput.validateText(true) && wifiPasswordInput.validateText(true)) {
                    (WifiCredentialUiModel(
                        ssid = wifiNameInput.text,
                        password = wifiPasswordInput.text,
                        connectedDevicesCount = defaultWifiCredential.connectedDevicesCount
                    )).let { newCredentialUiModel ->
                        when (wifiCredentialToWarningUiResolver.resolve(
                            defaultCredential = defaultWifiCredential,
                            enteredCredential = newCredentialUiModel
                        )) {
                            // Changing the existing credentials needs confirmation first
                            CredentialConflict.SsidChanged,
                            CredentialConflict.PasswordChanged,
                            CredentialConflict.SsidAndPasswordChanged -> {
                                // Submits only from the positive button. The negative button puts
                                // the baseline values back into both fields, and nothing is
                                // submitted.
                                createDialogOnFragment(
                                    titleRes = R.string.dialog_changing_ssid_credentials_warning_title,
                                    messageRes = R.string.dialog_changing_ssid_credentials_warning_message,
                                    positiveButtonRes = R.string.dialog_changing_ssid_credentials_warning_positive_action,
                                    onPositiveButtonClick = {
                                        viewModel.submitWifiCredentials(
                                            wifiName = newCredentialUiModel.ssid,
                                            password = newCredentialUiModel.password
                                        )
                                    },
                                    negativeButtonRes = R.string.dialog_changing_ssid_credentials_warning_negative_action,
                                    onNegativeButtonClick = {
                                        wifiNameInput.text = defaultWifiCredential.ssid
                                        wifiPasswordInput.text = defaultWifiCredential.password
                                    }
                                )
                            }
                            // Skips the dialog and submits the entered pair directly.
                            CredentialConflict.NoChange -> {
                                viewModel.submitWifiCredentials(
                                    wifiName = newCredentialUiModel.ssid,
                                    password = newCredentialUiModel.password
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Handles the single event case by calling openWifiPanel.
     */
    override fun onDialogCommand(dialogCommand: SetupDefaultNetworkEvent) {
        when (dialogCommand) {
            SetupDefaultNetworkEvent.SetupDefaultNetworkEventA.INSTANCE -> openWifiPanel()
        }
    }

    /**
     * These getters look up the view on each access through requireView, which throws when the
     * fragment has no view.
     */
    private val wifiNameInput: InputFieldView
        get() = requireView().findViewById(R.id.setup_default_network_input_wifi_name)
    private val wifiPasswordInput: InputFieldView
        get() = requireView().findViewById(R.id.setup_default_network_input_wifi_password)

    companion object {
        private const val NO_ACTION = 0
    }

}
