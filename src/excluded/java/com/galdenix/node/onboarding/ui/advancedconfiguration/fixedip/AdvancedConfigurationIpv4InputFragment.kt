/*
 * Dialog fragment for entering one IPv4 address for a fixed IP setting. It prefills the input and
 * title from navigation arguments, sends fill-state changes and action clicks to its view model,
 * and reacts to the view states and dialog commands that the base class delivers. The view state
 * drives whether the action is enabled. A non-blank updated address publishes the typed text as a
 * fragment result under the field argument's key, and an incorrect-input command shows an error
 * dialog.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.base.BaseDialogFragment
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import destinationmapper.DestinationMapper
import fixedipargs.AdvancedConfigurationNavArgs
import fragmentresult.setResult
import ipaddress.FillState
import ipaddress.IpAddressInitialValue
import ipv4input.IpV4InputDialogCommand
import ipv4input.IpV4InputViewState
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedConfigurationIpv4InputFragment : BaseDialogFragment<IpV4InputViewState, IpV4InputDialogCommand>() {

    /**
     * The view model is scoped to this fragment instance, so it survives configuration changes but
     * not leaving the dialog.
     */
    override val viewModel: AdvancedConfigurationIpv4InputViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_advanced_configuration_ipv4_input
    @Inject
    override lateinit var destinationMapper: DestinationMapper
    /**
     * Read from the fragment arguments on first access, so it is only usable once the navigation
     * arguments have been attached.
     */
    val navArgs: AdvancedConfigurationNavArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findActionAppBar().setOnActionListener(ActionAppBarListener(viewModel) {
            // The address goes to the view model as text, exactly as currently typed in the input.
            viewModel.onActionClicked(findIpAddressInput().ipAddress.toString())
        })

        // An empty initial IP leaves the input in its default, unfilled state.
        if (navArgs.initialIp.isNotEmpty()) {
            findIpAddressInput().setupWithIp(IpAddressInitialValue(navArgs.initialIp))
        }
        findIpAddressInput().setOnFillStateChangedListener {
            // The fill state is read again from the view rather than taken from the callback. Only
            // FillState.Filled counts as true, and any partial entry reports false.
            viewModel.onFillStateChanged(findIpAddressInput().fillState == FillState.Filled)
        }
        // The title comes from the string resource id carried by the action bar argument.
        if (navArgs.actionBarArgument.actionBarTitleRes.toString().isNotEmpty()) {
            findActionAppBar().setTitle(getString(navArgs.actionBarArgument.actionBarTitleRes))
        }
    }

    override fun handleViewState(viewState: IpV4InputViewState) {
        with(viewState) {
            findActionAppBar().setActionEnabled(isActionEnabled)
            if (updatedIpAddress.isNotBlank()) {
                // The value stored is the input's current text, not updatedIpAddress itself. The
                // key comes from the field argument, so each field's screen answers on its own
                // result key.
                setResult(navArgs.fieldArgument.key, findIpAddressInput().ipAddress.toString())
            }
        }
    }

    override fun handleDialogCommand(dialogCommand: IpV4InputDialogCommand) {
        when (dialogCommand) {
            is IpV4InputDialogCommand.IpInputIncorrectDialogCommand -> {
                // The same request constant serves as the dialog's request key and as its fragment
                // tag in the child fragment manager.
                MaterialStaticDialog.newInstance(
                    IP_ADDRESS_INCORRECT_DIALOG_REQUEST,
                    dialogTitle = getString(R.string.ip_address_invalid),
                    dialogMessage = "",
                    negativeText = "",
                    positiveText = getString(R.string.button_action_ok),
                    neutralText = ""
                ).show(childFragmentManager, IP_ADDRESS_INCORRECT_DIALOG_REQUEST)
            }
        }
    }

    /**
     * The view is looked up again on every call. requireView throws if this is called before the
     * view exists or after it is destroyed.
     */
    fun findActionAppBar() = requireView().findViewById<ActionAppBar>(R.id.ip_address_action_app_bar)

    fun findIpAddressInput() = requireView().findViewById<IpV4AddressInputView>(R.id.ip_address_input)

    companion object {
        private const val IP_ADDRESS_INCORRECT_DIALOG_REQUEST = "IP_ADDRESS_INCORRECT_DIALOG_REQUEST"
    }
}
