/*
 * Lets a user enter a primary and a secondary IPv4 DNS address, checks them, and hands the result
 * to BelroNorViewModel. Each field's change listener sends both fields' mapped fill states to the
 * view model, and its dnsValid LiveData turns the app bar action on or off. A menu click checks
 * both texts here and passes the resulting event to the view model's notify. The branches in
 * onDialogCommand turn events into error, discard or confirmation dialogs, and a confirmed save
 * calls onSaveConfirmed. Input views are looked up on every access, so the helpers work only while
 * the fragment has a view.
 */
package com.galdenix.wifi.ui.settings.belronor

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialog
import presentation.belronor.BelroNorInputMapper
import app.ui.input.IpV4Address
import javax.inject.Inject
import app.dns.state.BelroNorViewState
import com.galdenix.common.ui.core.extensions.addOnBackPressedCallback
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorEvent
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorViewModel
import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorEvent2
import com.plumewifi.plume.R

/**
 * The class implements ActionAppBar.ActionListener, so the app bar delivers its menu and save
 * clicks to onMenuClicked and onSaveClicked below.
 */
@AndroidEntryPoint
class CustomDnsInputFragment: Hilt_CustomDnsInputFragment<ViewState, ErrorState>(), ActionAppBar.ActionListener {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Turns an input view's fill state into the presentation value that the view model and the
     * check in onMenuClicked work with.
     */
    @Inject
    lateinit var ipV4InputFillStateUiToPresentationMapper: BelroNorInputMapper

    override val layoutId: Int = R.layout.fragment_custom_dns_input
    override val viewModel: BelroNorViewModel by viewModels()

    override fun onViewStateChanged(viewState: ViewState) {
        // This cast assumes the view model only emits BelroNorViewState. Any other state
        // type throws here.
        viewState as BelroNorViewState
        // Both fields follow the same flag, so they can be edited only while isDataLoading is
        // false.
        val isInputEnabled = viewState.isDataLoading.not()
        primaryDnsInput().isEnabled = isInputEnabled
        secondaryDnsInput().isEnabled = isInputEnabled
        setIpIfPresent(primaryDnsInput(), viewState.primaryDns)
        setIpIfPresent(secondaryDnsInput(), viewState.secondaryDns)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when(dialogCommand) {
            is BelroNorEvent.ShowNothing -> {
                // onMenuClicked produces this event when both addresses fail. Focus goes to the
                // primary field, and the title names both labels.
                showInvalidIpDialog(
                    primaryDnsInput(),
                    getString(
                        R.string.invalid_both_dns_ips_input_error_message_title,
                        getString(R.string.custom_dns_configuration_primary_dns_label),
                        getString(R.string.custom_dns_configuration_secondary_dns_label)
                    )
                )
            }
            is BelroNorEvent.ShowDiscardDialog -> {
                // onMenuClicked produces this event when only the primary address fails, so the
                // error points at the primary field.
                showInvalidIpDialog(
                    primaryDnsInput(),
                    dnsErrorTitle(R.string.custom_dns_configuration_primary_dns_label)
                )
            }
            is BelroNorEvent.ShowSaveError -> {
                // onMenuClicked produces this event when only the secondary address fails, so
                // focus goes to the secondary field.
                showInvalidIpDialog(
                    secondaryDnsInput(),
                    dnsErrorTitle(R.string.custom_dns_configuration_secondary_dns_label)
                )
            }
            is BelroNorEvent.ShowInvalidDns -> {
                // Only the positive button has a handler here, and it calls navigateBack. The
                // cancel button gets no action.
                createDialog(
                    titleRes = R.string.custom_dns_wont_save_message_title,
                    positiveButtonTextRes = R.string.custom_dns_dialog_action_delete,
                    onPositiveButtonClicked = {
                        viewModel.navigateBack()
                    },
                    negativeButtonTextRes = R.string.custom_dns_dialog_action_cancel
                )
            }
            is BelroNorEvent.Saved -> {
                NotificationBanner.SuccessBanner(requireContext(), getString(R.string.custom_dns_on_message)).show()
            }
            is BelroNorEvent.ConfirmSave -> {
                // The addresses come from the event, so confirming saves exactly the values that
                // were checked, even if the fields change while the dialog is open.
                val (primaryDns, secondaryDns) = dialogCommand
                createDialog(
                    titleRes = R.string.custom_dns_input_fragment_save_confirmation_dialog_title,
                    positiveButtonTextRes = R.string.custom_dns_input_fragment_save_confirmation_dialog_positive_button_text,
                    onPositiveButtonClicked = {
                        viewModel.onSaveConfirmed(primaryDns, secondaryDns)
                    },
                    negativeButtonTextRes = R.string.custom_dns_input_fragment_save_confirmation_dialog_negative_button_text
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onMenuClicked() {
        primaryDnsInput().clearFocus()
        secondaryDnsInput().clearFocus()
        with(viewModel) {
            val primaryDns = ipAddressText(primaryDnsInput())
            val secondaryDns = ipAddressText(secondaryDnsInput())
            // Only the secondary field's fill state is mapped. The primary address is judged by
            // its text alone.
            val secondaryDnsInputState = ipV4InputFillStateUiToPresentationMapper.map(secondaryDnsInput().fillState)

            val isFirstDnsInvalid = isValidIp(primaryDns).not()
            // The secondary address passes if its mapped state equals BelroNorEventTwo.INSTANCE or
            // the validator accepts its text. For example, text that the validator rejects, with
            // any other state, counts as invalid.
            val isSecondDnsInvalid = (secondaryDnsInputState == BelroNorEvent2.BelroNorEventTwo.INSTANCE || ipV4Validator.isValid(secondaryDns)).not()
            val noDnsFilled = isFirstDnsInvalid && isSecondDnsInvalid
            // The order of the checks matters. Both failing must be tested first, or the
            // single-field branches would catch that case. If the primary passes and the secondary
            // fails, the result is ShowSaveError.
            val command = when {
                noDnsFilled ->  BelroNorEvent.ShowNothing
                isFirstDnsInvalid -> BelroNorEvent.ShowDiscardDialog
                isSecondDnsInvalid -> BelroNorEvent.ShowSaveError
                else -> BelroNorEvent.ConfirmSave(primaryDns, secondaryDns)
            }
            notify(command)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<ActionAppBar>(R.id.action_bar)).apply {
            setNavigationIconRes(R.drawable.ic_nav_up)
            setOnActionListener(this@CustomDnsInputFragment)
        }
        primaryDnsInput().apply {
            setLabelText(getString(R.string.custom_dns_input_fragment_ip_value_range))
            // Whichever field changes, the view model receives the pair of states, so its validity
            // check sees both fields.
            addValueChangeListener {
                viewModel.updateDnsValidity(
                    ipV4InputFillStateUiToPresentationMapper.map(primaryDnsInput().fillState),
                    ipV4InputFillStateUiToPresentationMapper.map(secondaryDnsInput().fillState)
                )
            }
        }
        secondaryDnsInput().apply {
            setLabelText(getString(R.string.custom_dns_input_fragment_ip_value_range))
            addValueChangeListener {
                viewModel.updateDnsValidity(
                    ipV4InputFillStateUiToPresentationMapper.map(primaryDnsInput().fillState),
                    ipV4InputFillStateUiToPresentationMapper.map(secondaryDnsInput().fillState)
                )
            }
        }
        // The app bar action follows dnsValid, so saving stays disabled until the view model
        // reports a valid pair.
        viewModel.dnsValid.observe(viewLifecycleOwner) { isSaveButtonEnabled ->
            (requireView().findViewById<ActionAppBar>(R.id.action_bar)).setActionEnabled(isSaveButtonEnabled)
        }
        // Back presses send the current texts and mapped states to onBack, and the view model
        // decides what happens next.
        addOnBackPressedCallback {
            viewModel.onBack(
                ipAddressText(primaryDnsInput()),
                ipAddressText(secondaryDnsInput()),
                ipV4InputFillStateUiToPresentationMapper.map(primaryDnsInput().fillState),
                ipV4InputFillStateUiToPresentationMapper.map(secondaryDnsInput().fillState)
            )
        }
    }

    override fun onSaveClicked() {
        with(viewModel) {
            // The save action makes the same onBack call, with the same arguments, as a back
            // press.
            onBack(
                ipAddressText(primaryDnsInput()),
                ipAddressText(secondaryDnsInput()),
                ipV4InputFillStateUiToPresentationMapper.map(primaryDnsInput().fillState),
                ipV4InputFillStateUiToPresentationMapper.map(secondaryDnsInput().fillState)
            )
        }
    }

    private fun ipAddressText(view: IpV4AddressInputView): String {
        // An address that is absent becomes an empty string, so callers always receive a non-null
        // String.
        return view.ipAddress?.toString().orEmpty()
    }

    private fun dnsErrorTitle(@StringRes dnsTitle: Int): String {
        return getString(R.string.invalid_dns_ip_input_error_message_title, getString(dnsTitle))
    }

    private fun primaryDnsInput(): IpV4AddressInputView = requireView().findViewById(R.id.primary_dns_input)

    private fun secondaryDnsInput(): IpV4AddressInputView = requireView().findViewById(R.id.secondary_dns_input)

    private fun showInvalidIpDialog(view: IpV4AddressInputView, message: String) {
        // The offending field takes focus before the dialog opens.
        view.requestFocus()
        createDialog(
            title = message,
            descriptionRes = R.string.invalid_dns_ip_input_error_message_description,
            positiveButtonTextRes = R.string.custom_dns_dialog_action_ok
        )
    }

    private fun setIpIfPresent(ipInput: IpV4AddressInputView, ip: String?) {
        // Null or empty values leave the field untouched, so a state without DNS values does not
        // clear what the user typed.
        if(!ip.isNullOrEmpty()) {
            ipInput.setupWithIp(IpV4Address(ip))
        }
    }

}
