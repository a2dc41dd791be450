/*
 * Shows one list of websites and IP addresses, either approved or blocked, and turns user actions
 * on it into calls on HostAddressesViewModel. Subclasses supply the list type, adapter, add-button
 * request key and add handlers. View state arrives through onViewStateChanged, which fills the
 * adapter and gates the add button. Dialog commands arrive through onDialogCommand, which opens
 * confirmation, error or banner UI. Child dialogs and action sheets are opened under string
 * request codes, and their results return through extraChildResultListeners, whose keys must match
 * those codes character for character.
 */
package com.galdenix.wifi.ui.torrenix

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.fragment.app.withUrlScheme
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.common.navigation.GlobalPresentationDestination
import app.ui.navigation.FragmentButtonClickListener
import app.hostaddresses.action.HostAddressesActionListener
import app.valvador.mapper.DeviceFeedbackStringsMapper as HostAddressesListTypeUiToPresentationMapper
import dataStatistics.ui.HostAddressTypes
import app.meldevex.DevicePersonInfo
import app.meldevex.Status
import app.notification.banner.NotificationBannerShower
import app.ui.mapping.ApplyChangesDescriptionUiMapper as SecurityEventOwnerPresentationToUiMapper
import app.ui.dialog.createDialogOnFragment
import app.viewstate2.HostAddressesViewState
import com.google.android.material.button.MaterialButton
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.torrenix.presentation.torrenix.HostAddressesViewModel
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet
import com.plumewifi.plume.R
import javax.inject.Inject

/**
 * The list type is fixed per subclass at construction. It drives the add-button label, the request
 * codes, the invalid-address message and which action sheet variant opens.
 */
abstract class HostAddressesFragment(type: HostAddressTypes) :
    Hilt_HostAddressesFragment<HostAddressesViewState, ErrorState>(), HostAddressesActionListener {

    val listType: HostAddressTypes = type

    override val layoutId = R.layout.fragment_host_addresses

    abstract val addButtonRequestKey: String

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Exposes the same injected DestinationMapper instance under another name; it reads the
     * lateinit field, so it throws if read before injection.
     */
    val destinationMapperProvider: DestinationMapper
        get() = destinationMapper

    @Inject
    lateinit var hostAddressesListTypeUiToPresentationMapper: HostAddressesListTypeUiToPresentationMapper

    @Inject
    lateinit var securityEventOwnerPresentationToUiMapper: SecurityEventOwnerPresentationToUiMapper

    /**
     * Scoped to this fragment, so each list fragment instance gets its own view model.
     */
    override val viewModel by viewModels<HostAddressesViewModel>()

    abstract val adapter: HostAddressesAdapter

    /**
     * These views are looked up from the current view on each access. requireView throws if they
     * are touched before onCreateView or after the view is destroyed.
     */
    private val addAction: MaterialButton
        get() = requireView().findViewById(R.id.host_address_add_action)

    private val addActionProgressIndicator: View
        get() = requireView().findViewById(R.id.host_address_add_progress_indicator)

    private val hostAddressesList: RecyclerView
        get() = requireView().findViewById(R.id.host_addresses_list)

    /**
     * The getter builds a new map on every read. For the add-button result, the website flag is
     * checked first: if both flags are true only onAddWebsiteRequested runs, and if neither is set
     * nothing happens. The view-more keys are concatenations produced in
     * showHostAddressActionSheet. The block/approve keys receive the address that the dialogs
     * store as their primary result value.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            addButtonRequestKey to { result: Bundle ->
                when {
                    result.getBoolean("WebsiteAction", false) -> {
                        onAddWebsiteRequested()
                    }
                    result.getBoolean("IpAddressAction", false) -> {
                        onAddIpAddressRequested()
                    }
                }
            },
            "VIEW_MORE_APPROVED_REQUEST_CODEVIEW_MORE_WEBSITE_REQUEST_CODE" to { result: Bundle ->
                handleHostAddressResult(result, HostAddressTypePresentationModel.HOST_DOMAIN_NAME)
            },
            "VIEW_MORE_BLOCKED_REQUEST_CODEVIEW_MORE_WEBSITE_REQUEST_CODE" to { result: Bundle ->
                handleHostAddressResult(result, HostAddressTypePresentationModel.HOST_DOMAIN_NAME)
            },
            "VIEW_MORE_APPROVED_REQUEST_CODEVIEW_MORE_IP_ADDRESS_REQUEST_CODE" to { result: Bundle ->
                handleHostAddressResult(result, HostAddressTypePresentationModel.IP_ADDRESS)
            },
            "VIEW_MORE_BLOCKED_REQUEST_CODEVIEW_MORE_IP_ADDRESS_REQUEST_CODE" to { result: Bundle ->
                handleHostAddressResult(result, HostAddressTypePresentationModel.IP_ADDRESS)
            },
            "BLOCK_APPROVED_WEBSITE_REQUEST_CODE" to { result: Bundle ->
                result.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")?.let { hostAddress ->
                    viewModel.onMoveHostAddress(hostAddress, HostAddressTypePresentationModel.HOST_DOMAIN_NAME)
                }
            },
            "APPROVE_BLOCKED_WEBSITE_REQUEST_CODE" to { result: Bundle ->
                result.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")?.let { hostAddress ->
                    viewModel.onMoveHostAddressToOppositeList(hostAddress, HostAddressTypePresentationModel.HOST_DOMAIN_NAME)
                }
            },
            "BLOCK_APPROVED_IP_ADDRESS_REQUEST_CODE" to { result: Bundle ->
                result.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")?.let { hostAddress ->
                    viewModel.onMoveHostAddress(hostAddress, HostAddressTypePresentationModel.IP_ADDRESS)
                }
            },
            "APPROVE_BLOCKED_IP_ADDRESS_REQUEST_CODE" to { result: Bundle ->
                result.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")?.let { hostAddress ->
                    viewModel.onMoveHostAddressToOppositeList(hostAddress, HostAddressTypePresentationModel.IP_ADDRESS)
                }
            }
        )

    abstract fun onAddWebsiteRequested()

    abstract fun onAddIpAddressRequested()

    /**
     * Handles a result from the remove/view action sheet. The model argument comes from the
     * listener key, not from the bundle, so the key decides whether the address is treated as a
     * domain or an IP address.
     */
    fun handleHostAddressResult(result: Bundle, model: HostAddressTypePresentationModel) {
        result.getString("RemoveAction")?.let { hostAddress ->
            viewModel.onRemoveHostAddress(
                hostAddressType = model,
                hostAddress = hostAddress
            )
            // Returning here means a bundle carrying both RemoveAction and ViewAction only
            // removes; the view branch is skipped.
            return
        }
        // The address is passed through withUrlScheme before being wrapped in a web destination
        // and handed to the view model to navigate.
        result.getString("ViewAction")?.let { hostAddress ->
            viewModel.navigate(
                GlobalPresentationDestination.WebDestination(
                    url = hostAddress.withUrlScheme()
                )
            )
        }
    }

    abstract fun onHostAddressesCleared()

    fun showErrorDialog(errorMessage: String) {
        createDialogOnFragment(
            errorMessage,
            positiveButtonRes = R.string.ok
        )
    }

    /**
     * Destructuring depends on the component order of HostAddressesViewState: the first component
     * is the item list and the second is the loading flag.
     */
    override fun onViewStateChanged(viewState: HostAddressesViewState) {
        val (hostAddresses, isLoading) = viewState
        adapter.setItems(hostAddresses)
        // While loading, the add button is disabled and the progress indicator shown, so a second
        // add cannot start until the state clears it.
        addAction.isEnabled = !isLoading
        addActionProgressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun showAddHostAddressAlertDialog(
        securityEventOwner: DevicePersonInfo,
        hostAddress: String,
        model: HostAddressTypePresentationModel
    ) {
        // The dialog message is taken from the mapper's confirmationDialogExplanation for the
        // owner. The address is only added when the positive button is pressed; cancel triggers no
        // view model call.
        val addDeviceConfirmationExplanation = securityEventOwnerPresentationToUiMapper.map(securityEventOwner)
            .confirmationDialogExplanation

        createDialogOnFragment(
            titleRes = R.string.apply_changes_dialog_title,
            message = addDeviceConfirmationExplanation,
            positiveButtonRes = R.string.apply_changes_dialog_action,
            onPositiveButtonClick = {
                viewModel.onAddHostAddress(
                    hostAddressType = model,
                    hostAddress = hostAddress
                )
            },
            negativeButtonRes = R.string.cancel_action
        )
    }

    fun showBlockApprovedDialog(hostAddress: String, model: HostAddressTypePresentationModel) {
        // Any model other than IP_ADDRESS, including HOST_DOMAIN_NAME, gets the website request
        // code.
        val requestCode = when (model) {
            HostAddressTypePresentationModel.IP_ADDRESS -> {
                "BLOCK_APPROVED_IP_ADDRESS_REQUEST_CODE"

            }
            else -> {
                "BLOCK_APPROVED_WEBSITE_REQUEST_CODE"
            }
        }

        val messageText = getString(R.string.host_address_website_is_on_approved_list, hostAddress)
        val positiveActionLabel = getString(R.string.block_action)
        val negativeActionLabel = getString(R.string.cancel_action)

        // The address travels as the dialog's primary result value. On confirm it comes back under
        // DIALOG_PRIMARY_ACTION_RESULT_VALUE to the matching BLOCK_APPROVED listener, which calls
        // onMoveHostAddress.
        BaseMessageDialog.BaseMessageDialogFactory().createInstance(
            requestCode = requestCode,
            descriptionText = messageText,
            primaryActionText = positiveActionLabel,
            secondaryActionText = negativeActionLabel,
            dialogPrimaryActionResultValue = hostAddress
        ).show(childFragmentManager, "BLOCK_APPROVED_WEBSITE_DIALOG_TAG")
    }

    fun showApproveBlockedDialog(hostAddress: String, model: HostAddressTypePresentationModel) {
        // Same request-code choice as showBlockApprovedDialog, but with the APPROVE_BLOCKED keys.
        val requestCode = when (model) {
            HostAddressTypePresentationModel.IP_ADDRESS -> {
                "APPROVE_BLOCKED_IP_ADDRESS_REQUEST_CODE"
            }
            else -> {
                "APPROVE_BLOCKED_WEBSITE_REQUEST_CODE"
            }
        }

        val messageText = getString(R.string.host_address_website_is_on_blocked_list, hostAddress)
        val positiveActionLabel = getString(R.string.approve_action)
        val negativeActionLabel = getString(R.string.cancel_action)

        // On confirm the address returns to an APPROVE_BLOCKED listener, which calls
        // onMoveHostAddressToOppositeList rather than onMoveHostAddress.
        BaseMessageDialog.BaseMessageDialogFactory().createInstance(
            requestCode = requestCode,
            descriptionText = messageText,
            primaryActionText = positiveActionLabel,
            secondaryActionText = negativeActionLabel,
            dialogPrimaryActionResultValue = hostAddress
        ).show(childFragmentManager, "APPROVE_BLOCKED_WEBSITE_DIALOG_TAG")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's list type is set from listType each time the view is created, before
        // the list adapter is attached.
        viewModel.hostAddressesListTypePresentationModel =
            hostAddressesListTypeUiToPresentationMapper.map(listType)

        addAction.text = getString(listType.labelRes)
        // The click is delegated to FragmentButtonClickListener with this fragment and a fixed
        // argument; its effect is defined there.
        addAction.setOnClickListener {
            FragmentButtonClickListener(this@HostAddressesFragment, 8).onClick(it)
        }

        // The layout animation is assigned before the adapter, so it is already in place when the
        // first items are laid out.
        hostAddressesList.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            hostAddressesList.context,
            R.anim.layout_animation_slide_from_bottom
        )
        hostAddressesList.adapter = adapter
    }

    override fun showHostAddressActionSheet(hostAddressType: HostAddressTypePresentationModel, hostAddress: String) {
        // Only domain names get the view option, since only they are opened as a web destination
        // in handleHostAddressResult.
        val showViewOption = hostAddressType == HostAddressTypePresentationModel.HOST_DOMAIN_NAME

        val requestResultCode = if (showViewOption) {
            "VIEW_MORE_WEBSITE_REQUEST_CODE"
        } else {
            "VIEW_MORE_IP_ADDRESS_REQUEST_CODE"
        }

        // Example: an IP address on the approved list gives "VIEW_MORE_APPROVED_REQUEST_CODE" plus
        // "VIEW_MORE_IP_ADDRESS_REQUEST_CODE". That is the exact key whose listener calls
        // handleHostAddressResult with IP_ADDRESS. Changing either prefix requires changing the
        // listener keys.
        val requestCode = if (listType == HostAddressTypes.ApprovedAddressType) {
            "VIEW_MORE_APPROVED_REQUEST_CODE" + requestResultCode
        } else {
            "VIEW_MORE_BLOCKED_REQUEST_CODE" + requestResultCode
        }

        // The sheet variant follows the list type: RemoveApproved for the approved list,
        // RemoveBlocked for any other type.
        val viewMoreActionSheet: RemoveHostAddressActionSheet = if (listType == HostAddressTypes.ApprovedAddressType) {
            RemoveHostAddressActionSheet.RemoveApproved()
        } else {
            RemoveHostAddressActionSheet.RemoveBlocked()
        }
        // The sheet reads its options from these argument keys; the request code tells it where to
        // send its result.
        viewMoreActionSheet.arguments = Bundle().also {
            it.putBoolean("ShowViewOption", showViewOption)
            it.putString("requestCode", requestCode)
            it.putString("HostAddressName", hostAddress)
        }

        // The request code also serves as the fragment tag.
        viewMoreActionSheet.show(childFragmentManager, requestCode)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is HostAddressesViewModel.InvalidIpAddressDialogCommand -> {
                // For the invalid-address command, the message wording depends on which list this
                // fragment shows.
                @StringRes val labelRes = if (listType == HostAddressTypes.ApprovedAddressType) {
                    R.string.approved_host_addresses_address_is_not_supported
                } else {
                   R.string.blocked_host_addresses_address_is_not_supported
                }

                createDialogOnFragment(
                    message = getString(labelRes),
                    positiveButtonRes = R.string.ok
                )
            }
            is HostAddressesViewModel.WebsiteAlreadyOnApprovedListDialogCommand -> {
                // A website already on the approved list offers to block it; the four "already on
                // list" branches differ only in dialog and model.
                showBlockApprovedDialog(dialogCommand.address, HostAddressTypePresentationModel.HOST_DOMAIN_NAME)
            }
            is HostAddressesViewModel.WebsiteAlreadyOnBlockedListDialogCommand -> {
                showApproveBlockedDialog(dialogCommand.address, HostAddressTypePresentationModel.HOST_DOMAIN_NAME)
            }
            is HostAddressesViewModel.IpAddressAlreadyOnApprovedListDialogCommand -> {
                showBlockApprovedDialog(dialogCommand.address, HostAddressTypePresentationModel.IP_ADDRESS)
            }
            is HostAddressesViewModel.IpAddressAlreadyOnBlockedListDialogCommand -> {
                showApproveBlockedDialog(dialogCommand.address, HostAddressTypePresentationModel.IP_ADDRESS)
            }
            is HostAddressesViewModel.AddWebsiteDialogCommand -> {
                // Add commands first show the owner-specific confirmation. The actual add call
                // happens only from the dialog's positive button.
                showAddHostAddressAlertDialog(
                    securityEventOwner = dialogCommand.securityEventOwner,
                    hostAddress = dialogCommand.webAddress,
                    model = HostAddressTypePresentationModel.HOST_DOMAIN_NAME
                )
            }
            is HostAddressesViewModel.UnknownWebsiteDialogCommand -> {
                showErrorDialog(
                    errorMessage = getString(R.string.host_addresses_website_is_invalid)
                )
            }
            is HostAddressesViewModel.AddIpDialogCommand -> {
                showAddHostAddressAlertDialog(
                    securityEventOwner = dialogCommand.securityEventOwner,
                    hostAddress = dialogCommand.ipAddress,
                    model = HostAddressTypePresentationModel.IP_ADDRESS
                )
            }
            is HostAddressesViewModel.UnknownIpAddressDialogCommand -> {
                showErrorDialog(
                    errorMessage = getString(R.string.host_addresses_address_is_invalid)
                )
            }
            // These branches compare the command by equality with the status singletons. Inactive
            // shows a person-not-found banner and Active a device-not-found banner; anything
            // unmatched falls through to the superclass.
            Status.Inactive.INSTANCE -> {
                NotificationBannerShower.showNotificationBanner(
                    context = requireContext(),
                    notificationState = NotificationState.NotificationMessage(
                        message = getString(R.string.host_addresses_person_not_found_error)
                    )
                )
            }
            Status.Active.INSTANCE -> {
                NotificationBannerShower.showNotificationBanner(
                    context = requireContext(),
                    notificationState = NotificationState.NotificationMessage(
                        message = getString(R.string.host_addresses_device_not_found_error)
                    )
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is told on every resume, not only the first, so returning from a child
        // screen also reaches it.
        viewModel.onResume()
    }
}
