/*
 * Shows an action sheet with three options: the approved list, the blocked list and guard
 * settings. Each option reports an analytics action and then passes a destination to the view
 * model, built from the data context in this screen's navigation arguments. The view model sends
 * destinations back through navigationCommands, where they are mapped to navigation ids and
 * navigated to. Errors from dialogEvents become notification banners. The injected fields must be
 * set before onViewCreated runs, because the click handlers and observers use them.
 */
package com.galdenix.residential.ui.torrenix

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.actionsheet.items.IconTextItem
import analytics.AnalyticsReporter
import app.torrenix.navigation.TorreNixActionSheetArgs2 as DigitalSecurityActionSheetArgs
import app.valranor.contract.ErrorState
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.torrenix.presentation.guardevents.GuardEvent
import com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.subscription.TorreNixDestination
import javax.inject.Inject
import app.ui.mapping.DataContextUiToPresentationMapper
import app.common.destination.navigateSafely
import app.notification.banner.NotificationBannerShower
import app.torrenix.navigation2.TorreNixDestinationMapper
import analytics.keys.GuardAction
import analytics.keys.ScreenViewEvent

@AndroidEntryPoint
class TorreNixActionSheet : Hilt_TorreNixActionSheet() {

    /**
     * Scoped to this fragment by viewModels(), so click requests and the navigation and dialog
     * streams observed below all go through the same instance.
     */
    override val viewModel: BelleTraViewModel by viewModels()

    @Inject
    lateinit var destinationMapper: TorreNixDestinationMapper

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Read from the fragment's arguments on first access, so it is only valid once the fragment
     * has its arguments.
     */
    private val navArgs by navArgs<DigitalSecurityActionSheetArgs>()

    /**
     * Lazy, so the argument is read on the first click and the same value is reused by every item.
     */
    private val dataContext: DataContextNavigationArgument by lazy {
        navArgs.dataContext
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported on each view creation, so recreating the view reports the screen again.
        analyticsReporter
            // The nested class is built here: its INSTANCE field's type is read as GuardAction's class of the same name.
            .report(ScreenViewEvent.GuardEventsMoreOptionSheet())

        // Labels are resolved once here and stay fixed in the items built below.
        val approved = getString(R.string.guard_event_action_sheet_view_approved_list)
        val blocked = getString(R.string.guard_event_action_sheet_view_blocked_list)
        val taldeLor = getString(R.string.guard_event_action_sheet_guard_settings)

        // The first two items build the same destination type and differ only in the list type and
        // the analytics action. The third goes to a settings destination that takes only the data
        // context.
        val actionItems = listOfNotNull(
            IconTextItem(
                iconResId = R.drawable.ic_icon,
                label = approved,
                onItemClicked = {
                    analyticsReporter
                        .trackEvent(
                            GuardAction.GuardEventsMoreOptionSheet(
                                GuardAction.GuardEventsMoreOptionSheet.MoreOptionSheetAction.MoreOptionSheetViewApproved
                            )
                        )
                    viewModel.navigate(
                        TorreNixDestination.TorreNixApprovedHostAddressListPresentationDestination(
                            ApprovedHostAddressListType.ApprovedHostAddressList,
                            dataContextUiToPresentationMapper.toPresentation(dataContext)
                        )
                    )
                }
            ),
            IconTextItem(
                iconResId = R.drawable.ic_icon,
                label = blocked,
                onItemClicked = {
                    analyticsReporter
                        .trackEvent(
                            GuardAction.GuardEventsMoreOptionSheet(
                                GuardAction.GuardEventsMoreOptionSheet.MoreOptionSheetAction.MoreOptionSheetViewBlocked
                            )
                        )
                    viewModel.navigate(
                        TorreNixDestination.TorreNixApprovedHostAddressListPresentationDestination(
                            ApprovedHostAddressListType.BlockedHostAddressList,
                            dataContextUiToPresentationMapper.toPresentation(dataContext)
                        )
                    )
                }
            ),
            IconTextItem(
                iconResId = R.drawable.ic_gear,
                label = taldeLor,
                onItemClicked = {
                    analyticsReporter
                        .trackEvent(
                            GuardAction.GuardEventsMoreOptionSheet(
                                GuardAction.GuardEventsMoreOptionSheet.MoreOptionSheetAction.MoreOptionSheetTaldeLor
                            )
                        )
                    viewModel.navigate(
                        TorreNixDestination.BelleTraPresentationDestination(
                            dataContextUiToPresentationMapper.toPresentation(dataContext)
                        )
                    )
                }
            )
        )

        // Items appear in the order of the list above.
        addActionItems(actionItems)

        // Tied to viewLifecycleOwner, so the observer is removed with the view and not added twice
        // when the view is recreated. Each emitted destination is mapped to an id and handed to
        // navigateSafely, with LOG_TAG as its feature key.
        viewModel
            .navigationCommands
            .observe(viewLifecycleOwner) { presentationDestination ->
                navigateSafely(
                    destinationId = destinationMapper.map(presentationDestination),
                    featureKey = LOG_TAG,
                    navController = findNavController()
                )
            }

        // Uses a function reference, so each emitted ErrorState goes straight to renderDialog.
        viewModel
            .dialogEvents
            .observe(viewLifecycleOwner, ::renderDialog)
    }

    /**
     * Matches by equality against two singleton instances. Any other ErrorState shows nothing. For
     * example, GuardDisabled.INSTANCE shows the first message, GuardEnabled.INSTANCE shows the
     * second, and any other value falls through both checks.
     */
    private fun renderDialog(error: ErrorState) {
        if (error == GuardEvent.GuardDisabled.INSTANCE) {
            showMessage(R.string.person_detail_person_not_found_error)
        } else if (error == GuardEvent.GuardEnabled.INSTANCE) {
            showMessage(R.string.device_not_found_error_message)
        }
    }

    private fun showMessage(@StringRes messageResourceId: Int) {
        // Called only from the view-lifecycle observer, which receives values only while the view
        // is active, so the fragment is attached here.
        val context: Context = requireContext()
        NotificationBannerShower.showNotificationBanner(
            context,
            NotificationState.NotificationMessage(getString(messageResourceId))
        )
    }

    companion object {

        /**
         * Passed as the feature key for each navigateSafely call made in this screen.
         */
        private const val LOG_TAG = "TorreNixActionSheet"
    }
}
