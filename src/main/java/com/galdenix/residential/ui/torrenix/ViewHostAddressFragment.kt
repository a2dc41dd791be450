/*
 * Shows a data context's host addresses as two lists, websites and IP addresses, in either
 * approved or blocked mode, chosen by the navigation argument's list type. onViewCreated wires the
 * action bar, list titles and row-tap handlers. onResumeInternal starts the view model, and each
 * emitted view state refreshes the cached lists, the loading indicator and both list views.
 * Tapping a row stores its index and opens a removal bottom sheet in the child fragment manager.
 * The sheet's result comes back through extraChildResultListeners, which reads the cached lists at
 * that stored index to ask the view model for the removal. Analytics events are reported at each
 * step.
 */
package com.galdenix.residential.ui.torrenix

import analytics.keys.GuardAction
import analytics.keys.ScreenViewEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.notification.banner.NotificationBannerShower
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel
import com.galdenix.residential.presentation.approvedlist.ViewHostAddressViewModel
import com.galdenix.residential.ui.torrenix.bottomsheet.RemoveHostAddressBottomSheet
import com.galdenix.residential.ui.torrenix.widgets.ApprovedListView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.mapping.DataContextUiToPresentationMapper
import app.subscription.TorreNixDestination
import app.choice.HostDialogCommand
import app.meldevex.SyncState
import app.security.model.IpAddressPresentationModel
import app.security.model.WebsitePresentationModel
import javax.inject.Inject
import app.torrenix.mapper2.HostAddressApprovalMapper
import app.torrenix.mapper2.HostAddressListHeaderMapper
import app.torrenix.mapper2.WebsiteApprovalMapper
import app.torrenix.navigation.ViewHostAddressArgs
import app.torrenix.navigation2.TorreNixDestinationMapper
import analytics.AnalyticsReporter
import app.viewstate2.ApprovedHostAddressesViewState
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class ViewHostAddressFragment : Hilt_ViewHostAddressFragment<ViewState, ErrorState>() {
    override val viewModel: ViewHostAddressViewModel by viewModels()
    override val layoutId: Int = R.layout.approved_list_fragment

    @Inject
    override lateinit var destinationMapper: TorreNixDestinationMapper
    @Inject
    internal lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper
    @Inject
    internal lateinit var approvedWebsitePresentationToUiMapper: WebsiteApprovalMapper
    @Inject
    internal lateinit var approvedIpAddressPresentationToUiMapper: HostAddressApprovalMapper
    @Inject
    internal lateinit var torreNixDataContextPresentationToUiMapper: HostAddressListHeaderMapper
    @Inject
    internal lateinit var analyticsReporter: AnalyticsReporter

    /**
     * The list type in these arguments decides approved versus blocked behaviour in every branch
     * below, and the data context scopes all view model calls.
     */
    private val navArgs by navArgs<ViewHostAddressArgs>()
    /**
     * Resolved on first access and reused, then converted to its presentation form afresh each
     * time it is handed to the view model or navigation.
     */
    private val dataContext by lazy {
        navArgs.dataContext
    }
    /**
     * Stays -1 until a row is tapped. The result handlers use it as an index into the cached
     * lists, so a remove result must follow a row selection.
     */
    private var selectedItemIndex = -1
    /**
     * Cached from the latest view state so the removal handlers resolve the stored index against
     * the same data the lists were built from.
     */
    private var approvedWebsites = listOf<WebsitePresentationModel>()
    private var approvedIpAddresses = listOf<IpAddressPresentationModel>()

    /**
     * Runs on every resume, so the view model is started again with the list type and mapped data
     * context each time the screen returns to the foreground.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        viewModel.start(navArgs.approvedHostAddressListType,
            dataContextUiToPresentationMapper.toPresentation(dataContext))
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Assumes the view model only emits ApprovedHostAddressesViewState; any other state type
        // fails this cast with a ClassCastException.
        viewState as ApprovedHostAddressesViewState
        // The caches are updated before the list views are refreshed, so a removal result indexes
        // into the currently displayed data.
        approvedWebsites = viewState.websites
        approvedIpAddresses = viewState.ipAddresses
        val actionBar: ActionAppBar = requireView().findViewById(R.id.approved_list_action_app_bar)
        // The title comes from the state's data context combined with the navigation list type, so
        // the same data context gets a different header in approved and blocked mode.
        actionBar.setTitle(torreNixDataContextPresentationToUiMapper.map(
            HostAddressListHeaderMapper.MapperInput(
                dataContextPresentation = viewState.dataContext,
                hostAddressListType = navArgs.approvedHostAddressListType)
        ))

        val isLoading = viewState.isLoading

        val progress = requireView().findViewById<View>(R.id.host_address_progress_indicator)
        // While loading, the progress indicator is visible and the scroll view is invisible; once
        // loading ends, the two swap.
        progress.setVisibleIf(isLoading)

        val scrollView = requireView().findViewById<View>(R.id.host_address_scroll_view)
        scrollView.setInvisibleIf(isLoading)

        // Each website is mapped into a UI row together with the state's data context, keeping
        // list order so row positions match indices in the cached list.
        approvedWebsiteListView.setData(viewState.websites.map {
            approvedWebsitePresentationToUiMapper.map(WebsiteApprovalMapper.Input(it, viewState.dataContext))
        })

        approvedIpAddressListView.setData(viewState.ipAddresses.map {
            approvedIpAddressPresentationToUiMapper.map(
                HostAddressApprovalMapper.Input(
                    it, viewState.dataContext))
        })
    }

    /**
     * Looked up on every access, and requireView throws when no view exists, so these are only
     * usable while the fragment's view is alive.
     */
    private val approvedWebsiteListView: ApprovedListView
        get() = requireView().findViewById(R.id.approved_website_list_cardview)

    private val approvedIpAddressListView: ApprovedListView
        get() = requireView().findViewById(R.id.approved_ip_address_list_cardview)

    /**
     * Shared by both removal handlers and reported before the view model call, choosing the
     * approved or blocked remove event by list type.
     */
    private fun reportRemoveAnalytics() {
        if (navArgs.approvedHostAddressListType is ApprovedHostAddressListType.ApprovedHostAddressList) {
            analyticsReporter.report(GuardAction.GuardApprovedListRemoveApprovedSheet(GuardAction.GuardApprovedListRemoveApprovedSheet.RemoveApprovedSheetAction.RemoveApprovedSheetRemove))
        } else {
            analyticsReporter.report(GuardAction.GuardBlockedListRemoveBlocked(GuardAction.GuardBlockedListRemoveBlocked.RemoveBlockedSheetAction.RemoveBlockedSheetRemove))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar: ActionAppBar = requireView().findViewById(R.id.approved_list_action_app_bar)
        // Reports the add event, then navigates to the add action sheet; the sync state passed is
        // Syncing for the approved list and Failed for any other list type.
        actionBar.onOverflowMenuButtonAction = {
            analyticsReporter.reportEvent(if (navArgs.approvedHostAddressListType is ApprovedHostAddressListType.ApprovedHostAddressList) GuardAction.ApprovedListAdd else GuardAction.BlockedListAdd)
            viewModel.navigate(
                TorreNixDestination.TorreNixAddHostAddressActionSheetPresentationDestination(
                    dataContextUiToPresentationMapper.toPresentation(dataContext),
                    if (navArgs.approvedHostAddressListType == ApprovedHostAddressListType.ApprovedHostAddressList)
                        SyncState.Syncing.INSTANCE
                    else
                        SyncState.Failed.INSTANCE))
        }

        actionBar.setOnActionListener(ActionBarListener {
            viewModel.navigateBack()
        })

        // Both branches reuse the same two result keys, so each handler only needs the key to tell
        // a website from an IP address, and reads approved versus blocked from the navigation
        // arguments.
        if (navArgs.approvedHostAddressListType == ApprovedHostAddressListType.ApprovedHostAddressList) {
            approvedWebsiteListView.apply {
                setTitle(getString(R.string.host_address_approved_websites_title))
                setEmptyListSubtitle(getString(R.string.host_address_no_approved_websites))
                // Reports the sheet screen view, records the tapped row's position and shows the
                // approve-removal sheet keyed with the website result. For example, tapping the
                // second row stores 1 for the website handler.
                onItemSelectedAction = { approvedWebsite ->
                    analyticsReporter.report(ScreenViewEvent.GuardApprovedListRemoveSheet.INSTANCE)
                    selectedItemIndex = approvedWebsiteListAdapter.items.indexOf(approvedWebsite)
                    RemoveHostAddressBottomSheet.RemoveApproved.newInstance(
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_HOST_DOMAIN_RESULT,
                        approvedWebsite.title).show(childFragmentManager,
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_DIALOG_TAG)
                }
            }
            approvedIpAddressListView.apply {
                setTitle(getString(R.string.host_address_approved_ip_addresses_title))
                setEmptyListSubtitle(getString(R.string.host_address_no_approved_ip_addresses))
                // Same flow as the website row, except the sheet is keyed with the IP address
                // result so the IP handler runs on confirmation.
                onItemSelectedAction = { approvedIpAddress ->
                    analyticsReporter.report(ScreenViewEvent.GuardApprovedListRemoveSheet.INSTANCE)
                    selectedItemIndex = approvedWebsiteListAdapter.items.indexOf(approvedIpAddress)
                    RemoveHostAddressBottomSheet.RemoveApproved.newInstance(
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_IP_ADDRESS_RESULT,
                        approvedIpAddress.title).show(childFragmentManager,
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_DIALOG_TAG)
                }
            }
        } else {
            approvedWebsiteListView.apply {
                setTitle(getString(R.string.approve_blocked_sites_title))
                setEmptyListSubtitle(getString(R.string.host_address_no_blocked_websites))
                // Blocked mode shows the RemoveBlocked sheet, but it uses the same result keys and
                // dialog tag as approved mode.
                onItemSelectedAction = { blockedWebsite ->
                    analyticsReporter.report(ScreenViewEvent.GuardBlockedListRemoveSheet.INSTANCE)
                    selectedItemIndex = approvedWebsiteListAdapter.items.indexOf(blockedWebsite)
                    RemoveHostAddressBottomSheet.RemoveBlocked.newInstance(
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_HOST_DOMAIN_RESULT,
                        blockedWebsite.title).show(childFragmentManager,
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_DIALOG_TAG)
                }
            }

            approvedIpAddressListView.apply {
                setTitle(getString(R.string.host_address_blocked_ip_addresses_title))
                setEmptyListSubtitle(getString(R.string.host_address_no_blocked_ip_addresses))
                onItemSelectedAction = { blockedIpAddress ->
                    analyticsReporter.report(ScreenViewEvent.GuardBlockedListRemoveSheet.INSTANCE)
                    selectedItemIndex = approvedWebsiteListAdapter.items.indexOf(blockedIpAddress)
                    RemoveHostAddressBottomSheet.RemoveBlocked.newInstance(
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_IP_ADDRESS_RESULT,
                        blockedIpAddress.title).show(childFragmentManager,
                        HOST_ADDRESS_REMOVE_BOCKED_APPROVED_DIALOG_TAG)
                }
            }
        }
        // Reported once per view creation, not on every resume.
        if (navArgs.approvedHostAddressListType is ApprovedHostAddressListType.ApprovedHostAddressList) {
            analyticsReporter.reportEvent(ScreenViewEvent.GuardApprovedListScreen.INSTANCE)
        } else {
            analyticsReporter.reportEvent(ScreenViewEvent.GuardBlockedListScreen.INSTANCE)
        }
    }

    /**
     * A new map is built on each access; every key matches a request key passed to the bottom
     * sheets, and the result Bundle is not read.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            HOST_ADDRESS_REMOVE_BOCKED_APPROVED_IP_ADDRESS_RESULT to {
                reportRemoveAnalytics()
                viewModel.removeApprovedHostAddress(dataContextUiToPresentationMapper.toPresentation(dataContext),
                    navArgs.approvedHostAddressListType,
                    approvedIpAddresses[selectedItemIndex])
            },
            HOST_ADDRESS_REMOVE_BOCKED_APPROVED_HOST_DOMAIN_RESULT to {
                reportRemoveAnalytics()
                viewModel.removeHostAddress(dataContextUiToPresentationMapper.toPresentation(dataContext),
                    navArgs.approvedHostAddressListType,
                    HostAddressTypePresentationModel.HOST_DOMAIN_NAME,
                    approvedWebsites[selectedItemIndex].domainName)
            },
            HOST_ADDRESS_REMOVE_CANCEL_RESULT to {
                analyticsReporter.report(
                    if (navArgs.approvedHostAddressListType is ApprovedHostAddressListType.ApprovedHostAddressList)
                        GuardAction.GuardApprovedListRemoveApprovedSheet(GuardAction.GuardApprovedListRemoveApprovedSheet.RemoveApprovedSheetAction.RemoveApprovedSheetCancel)
                    else
                        GuardAction.GuardBlockedListRemoveBlocked(GuardAction.GuardBlockedListRemoveBlocked.RemoveBlockedSheetAction.RemoveBlockedSheetCancel)
                )
            }
        )

    /**
     * Two commands each show a notification banner with a not-found message; any other command
     * goes to the base handling.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            HostDialogCommand.DismissDialogCommand -> {
                NotificationBannerShower.showNotificationBanner(
                    requireContext(),
                    NotificationState.NotificationMessage(getString(R.string.host_addresses_device_not_found_error)))
            }
            HostDialogCommand.RetryDialogCommand -> {
                NotificationBannerShower.showNotificationBanner(
                    requireContext(),
                    NotificationState.NotificationMessage(getString(R.string.host_addresses_person_not_found_error)))
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    /**
     * Request keys shared between the sheets' newInstance calls and extraChildResultListeners; one
     * dialog tag is shared by all four sheet variants.
     */
    companion object {
        private const val HOST_ADDRESS_REMOVE_BOCKED_APPROVED_HOST_DOMAIN_RESULT =
            "REMOVE_BLOCKED_APPROVED_HOST_DOMAIN_REQUEST_CODE"
        private const val HOST_ADDRESS_REMOVE_BOCKED_APPROVED_IP_ADDRESS_RESULT =
            "REMOVE_BLOCKED_APPROVED_IP_ADDRESS_REQUEST_CODE"
        private const val HOST_ADDRESS_REMOVE_CANCEL_RESULT =
            "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE"
        private const val HOST_ADDRESS_REMOVE_BOCKED_APPROVED_DIALOG_TAG =
            "HOST_ADDRESS_REMOVE_BOCKED_APPROVED_DIALOG_TAG"
    }
}
