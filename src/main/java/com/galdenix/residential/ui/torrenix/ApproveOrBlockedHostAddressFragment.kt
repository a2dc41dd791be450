/*
 * Lets the user put a website or IP address on an approved or blocked list for an owner chosen on
 * a card; navigation arguments fix which of these variants the screen shows. onViewCreated shows
 * either the web address field or the IP tabs, based on hostAddressType, and keeps Save disabled
 * until the input is usable. Save sends an analytics event, then passes the mapped owner, an IP
 * filter, the normalized address and isFromGuard to the view model. The view model answers with
 * view states, which toggle loading, and with dialog commands, which open error dialogs, banners,
 * or a prompt to move an address already on the other list.
 */
package com.galdenix.residential.ui.torrenix

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import analytics.AnalyticsReporter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.torrenix.presentation.guardevents.viewmodel.ApproveOrBlockHostAddressViewModel
import com.galdenix.residential.ui.torrenix.model.HostAddressType
import com.galdenix.residential.ui.torrenix.widgets.TorreNixOwnerSelectionCard
import com.galdenix.residential.ui.torrenix.widgets.ipaddresstabs.IpAddressInputFieldTabsView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.mapping.DataContextUiToPresentationMapper
import app.subscription.TorreNixActionSheet2
import app.ui.dialog.createDialogOnFragment
import app.common.destination.DestinationMapper
import app.choice.HostDialogCommand
import app.torrenix.mapper2.HostAddressToIpFilterMapper
import app.torrenix.viewstate.ApproveOrBlockHostAddressViewState
import app.torrenix.navigation.ApproveOrBlockedHostAddressArgs
import hostaddressui.HostAddressToTapAddEventMapper
import hostaddressui.HostAddressToViewEventMapper
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import app.notification.banner.NotificationBannerShower
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class ApproveOrBlockedHostAddressFragment : Hilt_ApproveOrBlockedHostAddressFragment<ApproveOrBlockHostAddressViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Turns the owner context from navigation or the owner card into the form the view model's
     * save, approve and block requests take.
     */
    @Inject
    lateinit var torreNixDataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    /**
     * Builds the IP filter from the host address type and the current IP tab input; it is used
     * both on Save and again when a list-conflict dialog is confirmed.
     */
    @Inject
    lateinit var torreNixHostAddressConfigUiToPresentationMapper: HostAddressToIpFilterMapper

    /**
     * Maps the host address type to the screen-view event reported once per onViewCreated.
     */
    @Inject
    lateinit var hostAddressTypeToAnalyticsViewEvent: HostAddressToViewEventMapper

    /**
     * Maps type, selected owner and normalized address to the event reported each time Save is
     * tapped.
     */
    @Inject
    lateinit var hostAddressTypeToAnalyticsTapAddEvent: HostAddressToTapAddEventMapper

    override val layoutId: Int = R.layout.fragment_approve_or_blocked_host_address
    /**
     * The view model is scoped to this fragment, so its state outlives view recreation but not the
     * fragment.
     */
    override val viewModel by viewModels<ApproveOrBlockHostAddressViewModel>()

    /**
     * `appBar` and `ownerSelectionCard` are looked up on every access, as are the input views
     * below.
     */
    private val appBar: ActionAppBar
        get() = requireView().findViewById(R.id.approve_or_blocked_host_address_app_bar)

    private val ownerSelectionCard: TorreNixOwnerSelectionCard
        get() = requireView().findViewById(
            R.id.guard_event_filter_devices_belong_to_card
        )

    private val webAddressInputField: InputFieldView
        get() = requireView().findViewById(R.id.approve_block_input_field)
    private val webAddressInputFieldCardView: View
        get() = requireView().findViewById(R.id.web_address_approve_block_field)

    private val ipAddressInputFieldTabsView: IpAddressInputFieldTabsView
        get() = requireView().findViewById(R.id.ip_address_input_field_tabs_view)

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private val navArgs by navArgs<ApproveOrBlockedHostAddressArgs>()
    /**
     * Each argument is read from navArgs on first access, which here happens in onViewCreated or
     * later.
     */
    private val dataContext by lazy { navArgs.dataContext }
    private val hostAddressType by lazy { navArgs.hostAddressType }
    private val isFromGuard by lazy { navArgs.isFromGuard }

    /**
     * While a request runs, the app bar action shows loading and the IP fields are disabled; the
     * web address field is not touched here.
     */
    override fun onViewStateChanged(viewState: ApproveOrBlockHostAddressViewState) {
        appBar.setActionInLoadingState(viewState.isLoading)
        ipAddressInputFieldTabsView.setIpAddressFieldsEnabled(!viewState.isLoading)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reported on every view creation, so returning to the screen with a rebuilt view reports
        // again.
        analyticsReporter.reportScreenView(hostAddressTypeToAnalyticsViewEvent.map(hostAddressType))

        // Save starts disabled; only the text listener or the IP change listener below can enable
        // it.
        appBar.setSaveButtonEnabled(false)
        webAddressInputFieldCardView.isVisible =
            hostAddressType.isWebAddressInputFieldVisible
        webAddressInputField.run {
            isVisible = hostAddressType.isWebAddressInputFieldVisible
            hint = getString(hostAddressType.screenTitleResource)
            inputIcon = hostAddressType.hostIconResource
            isFocusableInTouchMode = true
            requestFocus()
            addTextChangeListener { string ->
                val isEnabled = !string.isNullOrEmpty()
                appBar.setSaveButtonEnabled(enabled = isEnabled)
            }
            prefixTextColor = R.color.primaryDesaturated
            // Website types get a prefix shown before the typed text; IP types get an empty
            // prefix.
            prefixText = getHostAddressPrefix(hostAddressType)
        }
        ipAddressInputFieldTabsView.isVisible = hostAddressType.isIpAddressInputFieldsVisible
        // A null IP model counts as incomplete, so Save stays disabled until the tabs report a
        // completed address.
        ipAddressInputFieldTabsView.onIpAddressChangeListener = { ipModel ->
            appBar.setSaveButtonEnabled(enabled = ipModel?.isCompleted ?: false)
        }

        val appBarTitle = getString(hostAddressType.hostAddressHintResource)
        appBar.title = appBarTitle

        val ownerCardTitle = getString(hostAddressType.approveOrBlockTitleResource)

        // A local copy is needed because Kotlin cannot smart-cast a delegated property in the
        // is-check below.
        val dataContext = dataContext
        // The card is set up even when it is hidden for a Device context, because Save still reads
        // selectedOwnerContext from it.
        ownerSelectionCard.setupCard(dataContext)
        requireView().findViewById<TextView>(R.id.guard_event_filter_devices_belong_to_card_header)
            .text = ownerCardTitle
        // For a Device context the owner is already fixed, so the card and its header are hidden
        // rather than offered for choice.
        if (dataContext is DataContextNavigationArgument.Device) {
            ownerSelectionCard.isVisible = false
            requireView().findViewById<TextView>(R.id.guard_event_filter_devices_belong_to_card_header)
                .isVisible = false
        }

        appBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = ::saveHostAddressModification
            )
        )
    }

    /**
     * Analytics are reported before the save request, so a tap is logged even if the view model
     * later rejects the input. normalizedHostAddress is recomputed on each read, once for the
     * event and once for the request.
     */
    private fun saveHostAddressModification() {
        analyticsReporter.report(
            hostAddressTypeToAnalyticsTapAddEvent.map(
                hostAddressType,
                ownerSelectionCard.selectedOwnerContext,
                normalizedHostAddress
            )
        )
        viewModel.saveHostAddress(
            torreNixDataContextUiToPresentationMapper.map(ownerSelectionCard.selectedOwnerContext),
            torreNixHostAddressConfigUiToPresentationMapper.map(
                HostAddressToIpFilterMapper.MapperInput(
                    hostAddressType = hostAddressType,
                    ipAddressConfig = ipAddressInputFieldTabsView.getIpAddress()
                ),
            ),
            normalizedHostAddress,
            isFromGuard
        )
    }

    /**
     * Maps each view model command to UI: invalid or duplicate input opens a blocking OK dialog, a
     * list conflict opens a prompt to switch lists, and the two not-found cases show a banner.
     * Anything else goes to the base class.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is HostDialogCommand.IncorrectWebsiteInputDialogCommand -> {
                showInvalidInputDialog(
                    getString(
                        R.string.approve_blocked_invalid_website, dialogCommand.hostAddress
                    )
                )
            }

            is HostDialogCommand.IncorrectIpAddressInputDialogCommand -> {
                showInvalidInputDialog(
                    getString(
                        R.string.approve_blocked_invalid_address, dialogCommand.address
                    )
                )
            }

            is HostDialogCommand.WebsiteAlreadyOnApprovedListDialogCommand -> {
                // Website and IP address conflicts share one dialog; only the address text
                // differs.
                showAddressAlreadyOnApprovedListDialog(
                    ownerSelectionCard.selectedOwnerContext,
                    dialogCommand.address,
                    hostAddressType
                )
            }

            is HostDialogCommand.WebsiteAlreadyOnBlockedListDialogCommand -> {
                showAddressAlreadyOnBlockedListDialog(
                    ownerSelectionCard.selectedOwnerContext,
                    dialogCommand.address,
                    hostAddressType
                )
            }

            is HostDialogCommand.IpAddressAlreadyOnApprovedListDialogCommand -> {
                showAddressAlreadyOnApprovedListDialog(
                    ownerSelectionCard.selectedOwnerContext,
                    dialogCommand.address,
                    hostAddressType
                )
            }

            is HostDialogCommand.IpAddressAlreadyOnBlockedListDialogCommand -> {
                showAddressAlreadyOnBlockedListDialog(
                    ownerSelectionCard.selectedOwnerContext,
                    dialogCommand.address,
                    hostAddressType
                )
            }

            is HostDialogCommand.EmptyDialogCommand -> {
                // Empty and confirm commands reuse the OK-only invalid-input dialog with their own
                // message.
                showInvalidInputDialog(
                    getString(R.string.approve_blocked_address_exists)
                )
            }

            is HostDialogCommand.ConfirmDialogCommand -> {
                showInvalidInputDialog(
                    getString(R.string.approve_blocked_website_exists)
                )
            }

            HostDialogCommand.DismissDialogCommand -> {
                NotificationBannerShower.showNotificationBanner(
                    requireContext(),
                    NotificationState.NotificationMessage(
                        message = getString(R.string.host_addresses_device_not_found_error)
                    )
                )
            }

            HostDialogCommand.RetryDialogCommand -> {
                NotificationBannerShower.showNotificationBanner(
                    requireContext(),
                    NotificationState.NotificationMessage(
                        message = getString(R.string.host_addresses_person_not_found_error)
                    )
                )
            }

            else -> super.onDialogCommand(dialogCommand)
        }
    }

    /**
     * Every destination, including TorreNixActionSheet2, is passed to the base implementation.
     */
    override fun onNavigate(destination: PresentationDestination) {
        when (destination) {
            is TorreNixActionSheet2 -> super.onNavigate(destination)

            else -> super.onNavigate(destination)
        }
    }

    /**
     * Shown when the address is already approved. Confirming requests a block with the owner
     * captured when the command arrived, while the IP config is read from the tabs at click time.
     * Cancel only closes the dialog.
     */
    @SuppressLint("StringFormatInvalid")
    private fun showAddressAlreadyOnApprovedListDialog(
        dataContextArgument: DataContextNavigationArgument,
        hostAddress: String,
        addressType: HostAddressType
    ) {
        createDialogOnFragment(
            getString(R.string.host_address_website_is_on_approved_list, hostAddress),
            positiveButtonRes = R.string.block_action,
            onPositiveButtonClick = {
                viewModel.requestBlockHostAddress(
                    torreNixDataContextUiToPresentationMapper.map(dataContextArgument),
                    hostAddress,
                    torreNixHostAddressConfigUiToPresentationMapper.map(
                        HostAddressToIpFilterMapper.MapperInput(
                            hostAddressType = addressType,
                            ipAddressConfig = ipAddressInputFieldTabsView.getIpAddress()
                        )
                    ),
                    true,
                    isFromGuard
                )
            },
            negativeButtonRes = R.string.cancel_action,
        )
    }

    /**
     * Mirror of the approved-list dialog: the address is already blocked, and confirming requests
     * approval with the same owner, address and IP filter inputs.
     */
    @SuppressLint("StringFormatInvalid")
    private fun showAddressAlreadyOnBlockedListDialog(
        dataContextArgument: DataContextNavigationArgument,
        hostAddress: String,
        addressType: HostAddressType
    ) {
        createDialogOnFragment(
            getString(R.string.host_address_website_is_on_blocked_list, hostAddress),
            positiveButtonRes = R.string.approve_action,
            onPositiveButtonClick = {
                viewModel.requestApproveHostAddress(
                    torreNixDataContextUiToPresentationMapper.map(dataContextArgument),
                    hostAddress,
                    torreNixHostAddressConfigUiToPresentationMapper.map(
                        HostAddressToIpFilterMapper.MapperInput(
                            hostAddressType = addressType,
                            ipAddressConfig = ipAddressInputFieldTabsView.getIpAddress()
                        )
                    ),
                    true,
                    isFromGuard
                )
            },
            negativeButtonRes = R.string.cancel_action,
        )
    }

    /**
     * Not cancelable by the user, so it closes only through its single OK button; the fixed tag
     * and request code apply to every invalid-input message.
     */
    private fun showInvalidInputDialog(body: String) {
        val positiveButtonMessage = getString(R.string.button_action_ok)
        BaseMessageDialog.MESSAGE_FACTORY.createInstance(
            requestCode = "APPROVE_BLOCK_INVALID_INPUT_REQUEST_CODE",
            descriptionText = body,
            primaryActionText = positiveButtonMessage,
            isUserCancelable = false
        ).show(childFragmentManager, "APPROVE_BLOCK_INVALID_INPUT_DIALOG_TAG")
    }

    /**
     * The when covers all four host address types, so adding a type makes this fail to compile
     * until a prefix is chosen.
     */
    private fun getHostAddressPrefix(hostAddressType: HostAddressType): String {
        return when (hostAddressType) {
            is HostAddressType.ApproveWebsite,
            is HostAddressType.BlockWebsite
            -> getString(R.string.host_address_input_approve_block_prefix_website)
            is HostAddressType.ApproveIpAddress,
            is HostAddressType.BlockIpAddress
            -> ""
        }
    }

    /**
     * For IP types this is the ip of the current tab input, or "" when there is none. For websites
     * it is the typed text with the prefix removed, then lowercased, so a name typed in mixed case
     * is sent in lowercase.
     */
    private val normalizedHostAddress: String
        get() = when (hostAddressType) {
            is HostAddressType.ApproveIpAddress,
            is HostAddressType.BlockIpAddress
            -> ipAddressInputFieldTabsView.getIpAddress()?.ip ?: ""
            is HostAddressType.ApproveWebsite,
            is HostAddressType.BlockWebsite
            -> webAddressInputField.getTextWithoutPrefix(hostAddressType).lowercase()
        }

    // Strips every leading copy of the website prefix from the typed text
    private fun InputFieldView.getTextWithoutPrefix(addressType: HostAddressType): String {
        return when (addressType) {
            is HostAddressType.ApproveWebsite,
            is HostAddressType.BlockWebsite
            -> {
                val prefix = getHostAddressPrefix(addressType)
                var input = text
                // Example: if the user types the prefix twice followed by the site name, the loop
                // strips it twice and leaves only the site name, so a pasted full address is not
                // sent with the prefix doubled.
                while (input.startsWith(prefix)) {
                    input = input.substring(prefix.length)
                }
                input
            }
            is HostAddressType.ApproveIpAddress,
            is HostAddressType.BlockIpAddress
            -> text
        }
    }
}
