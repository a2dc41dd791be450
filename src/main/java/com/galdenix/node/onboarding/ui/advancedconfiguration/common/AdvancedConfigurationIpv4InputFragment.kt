/*
 * Runs a screen for entering one IPv4 address. It prefills the field from navigation arguments and
 * reports each edit and each save or close tap to the view model. It then renders the view states
 * the view model emits. When a state carries a non-blank address, the entered text is handed back
 * to the previous screen as a navigation result, and a matching dialog command opens an
 * invalid-address alert.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import destinationmapper.AdvancedConfigurationDestinationMapper
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.common.ui.input.InputType
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpDialogCommand
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.input.IpV4Address
import app.advancedconfig.AdvancedConfigurationFixedIpv4InputViewState as Ipv4InputViewState
import javax.inject.Inject
import app.onboarding3.AdvancedConfigurationIpv4InputFragmentArgs as AdvancedConfigurationIpv4InputArgs
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AdvancedConfigurationIpv4InputFragment : Hilt_AdvancedConfigurationIpv4InputFragment<ViewState, ErrorState>() {

    /**
     * Layout that must contain the views with ids ip_address_action_app_bar and ip_address_input,
     * which the getters below look up.
     */
    override val layoutId = R.layout.fragment_advanced_configuration_ipv4_input

    override val viewModel: AdvancedConfigurationIpv4InputViewModel by viewModels()

    private val navArgs: AdvancedConfigurationIpv4InputArgs by navArgs()

    @Inject
    override lateinit var destinationMapper: AdvancedConfigurationDestinationMapper

    /**
     * Looked up through requireView() on every access, so reading it before the view exists or
     * after it is destroyed throws IllegalStateException.
     */
    val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.ip_address_action_app_bar)

    val ipAddressInput: IpV4AddressInputView
        get() = requireView().findViewById(R.id.ip_address_input)

    /**
     * Only FixedIpDialogCommandA is handled here; it shows a static dialog that uses the same
     * request string as its fragment tag.
     */
    override fun onDialogCommand(command: ErrorState) {
        when (command) {
            is FixedIpDialogCommand.FixedIpDialogCommandA -> {
                MaterialStaticDialog.Factory.newInstance(
                    "IP_ADDRESS_INCORRECT_DIALOG_REQUEST",
                    getString(R.string.ip_address_invalid),
                    cancelActionText = getString(R.string.button_action_ok),
                    positiveActionText = "",
                    dialogPositiveResult = ""
                ).show(childFragmentManager, "IP_ADDRESS_INCORRECT_DIALOG_REQUEST")
            }

            else -> {
                // Any other command falls through to the base fragment's handling.
                super.onDialogCommand(command)
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Unchecked cast: a state of any other type throws ClassCastException here.
        viewState as Ipv4InputViewState
        with(viewState) {
            // Save stays enabled or disabled exactly as the view model decides, so the fragment
            // does no validation of its own.
            actionAppBar.setActionEnabled(isSaveButtonEnabled)
            if (ipAddress.isNotBlank()) {
                // The result key is the name of the ipField argument, and the value is the text
                // now in the input view rather than the state's ipAddress.
                setNavigationResult(navArgs.ipField.name, ipAddressInput.ipAddress.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionAppBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = {
                    viewModel.navigateBack()
                },
                onSaveListener = {
                    viewModel.onSaveIpAddressAction(ipAddressInput.ipAddress.toString())
                }
            )
        )
        // An empty saved address leaves the input blank, and a non-empty one is shown as the
        // starting value.
        if (navArgs.savedIpv4Address.isNotEmpty()) {
            ipAddressInput.setupWithIp(IpV4Address(navArgs.savedIpv4Address))
        }
        ipAddressInput.addValueChangeListener {
            // On each edit, only a flag is sent: whether the view's fillState equals
            // InputType.TextInputType.INSTANCE.
            viewModel.onIpAddressValueChanged(
                ipAddressInput.fillState == InputType.TextInputType.INSTANCE
            )
        }
        with(navArgs.actionBarTitle.titleResId) {
            if (toString().isNotEmpty()) {
                actionAppBar.title = getString(navArgs.actionBarTitle.titleResId)
            }
        }
    }

}
