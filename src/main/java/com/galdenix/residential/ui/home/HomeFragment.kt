/*
 * Hosts the home screen: a collapsing app bar, a vertical container of dashboard section cards,
 * feedback and rating cards, and dialogs driven by view-model commands. A new view state can
 * rebuild the container. The first section card is added at once, and each later one is added only
 * after the previous card's end animation posts the shared dashboard runnable. That runnable, the
 * section iterator and the cancel flag therefore carry render progress across frames and across
 * stop and start. Card events, child-dialog results and fragment results all become view-model
 * navigate or notify calls, most of them throttled.
 */
package com.galdenix.residential.ui.home

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.ext.IntentHelper.callPhone as dialPhoneNumber
import app.ui.ext.IntentHelper.openUrl as openUrlInChromeTab
import app.ui.ext.IntentHelper.sendEmail
import cardevent.CardEvent
import app.ui.layout.applyCardMargins
import com.google.android.play.core.review.ReviewManager
import com.galdenix.common.model.DataContextPresentationModel
import app.common.navigation.NavigationDestination as CommonDestination
import app.common.navigation.PresentationDestination
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.dialog.BlurredDialogBase
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView
import com.galdenix.mironex.ui.statecard.StateCardState
import com.galdenix.residential.presentation.home.HomeDialogCommand
import com.galdenix.residential.presentation.home.HomeViewModel
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.ui.adapt.AdaptLayout as AdaptHomeCardView
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.feedback.widget.UserRatingCard
import com.galdenix.residential.ui.flex.networkssid.FlexHomeCardView
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import com.galdenix.residential.ui.home.widgets.ContactSupportActionSheet
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.home.widgets.HomeSectionCardEvent
import com.galdenix.residential.ui.home.widgets.NetworkControlHomeCardView
import com.galdenix.residential.ui.home.widgets.PersonalizeHomeCardView
import com.galdenix.residential.ui.home.widgets.SenseHomeCardView
import com.galdenix.residential.ui.cyberix.CybeRixDialog
import com.galdenix.residential.ui.migrationrecommendation.MigrationRecommendationDialog
import com.galdenix.residential.ui.settings.adapt.widget.AdaptCardEvent
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.layout.LayoutLoadState.LayoutLoaded
import app.layout.LayoutLoadState.LayoutLoading
import app.layout.PersonalizedLayoutSection
import app.layout.PersonalizedLayoutSection.AdaptLayout
import app.layout.PersonalizedLayoutSection.ContactSupportLayout
import app.layout.PersonalizedLayoutSection.DefaultPersonalizedLayout
import app.layout.PersonalizedLayoutSection.TorreNixLayout
import app.layout.PersonalizedLayoutSection.FlexLayout
import app.layout.PersonalizedLayoutSection.MotionLayout
import app.layout.PersonalizedLayoutSection.NetworkControlLayout
import app.layout.PersonalizedLayoutSection.MidaNoLayout
import devices.AllDevicesEvent
import devices.DeviceAddedEvent
import devices.DeviceCardEvent
import app.device.events.DeviceSelectionCleared
import app.common.navigation.GlobalPresentationDestination
import app.nodedetails.NoOpHandler
import app.device.events.MostActiveDeviceEvent
import app.device.events.OpenCellularDetailsEvent
import app.device.events.OpenCellularSettingsEvent
import app.device.events.OpenDeviceDetailsEvent
import app.mostactive.destination.OverflowMenuDestination as LteSettingsDestination
import cellularevents.UsageSummaryClicked
import networkusage.CellularNetworkUsagePresentationDestination
import singletons.SingletonProvider
import devices.NetworkInfoEvent
import devices.NetworkSsidEvent
import devices.PodSettingsEvent
import event.BaseEvent
import event.EventReceiver
import homecards.PersonalizeEvent
import homecards.SenseDevicesEvent
import homecards.SenseEvent
import homedestination.HomeCardDestination
import homedestination.HomeDestination
import homedestination.HomeSectionDestination
import app.presentation.destination.PersonalizeHomePresentationDestination as PersonalizeHomeDestination
import app.presentation.destination.HomePresentationDestination
import app.home.navigation.HomeFragmentArgs
import app.home.navigation.SectionVisibilityListener
import app.defaults2.HomeViewState
import app.main.Dismissable
import app.main.NavigationActions
import app.main.Retryable
import insights.HomeInsightsEvent
import javax.inject.Inject
import homenavigation.PresentationDestinationMapper
import androidx.navigation.fragment.findNavController
import midano.MidaNoEvent
import app.nodedetails.NodeDetailsCardEvent
import nodes.NodeDetailsCloseEvent
import nodes.NodeDetailsEvent
import rateapp.RateAppEvent
import rating.RatingEvent
import dorravo.DefaultRatedCardEvent
import dorravo.RatedCardEvent
import network.recommendation.navigation.NetworkRecommendationDialogFactory
import network.recommendation.navigation.NetworkRecommendationStateMapper
import recommendationdialog.NetworkRecommendationDialogType
import app.analytics.events.HomeViewEvent
import support.ContactSupportDialogCommand
import supportcard.SupportEvent
import throttle.EventThrottler
import analyticsevent.TrafficPriorityAnalyticsEvent
import app.navigation2.NetworkMonitoringNavigationEvent as NetworkMonitoringEvent
import app.navigation2.PriorityDisabledByPrivacyNavigationEvent as PriorityDisabledEvent
import app.navigation2.PriorityRenewMembershipStatusEvent as PriorityRenewEvent
import app.navigation2.PrioritySettingsNavigationEvent as PrioritySettingsEvent
import app.navigation2.PriorityDetailsNavigationEvent as TrafficPriorityDetailsEvent
import app.ui.view2.invisible as setInvisible

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<HomeViewState, ErrorState>(),
    Retryable,
    EventReceiver {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper
    override val layoutId = R.layout.fragment_home
    private val navArgs by navArgs<HomeFragmentArgs>()
    override val viewModel by viewModels<HomeViewModel>()
    /**
     * Keys are the tags the child dialogs are shown under: "contactSupportDialog" matches the
     * action sheet shown from the floating button, and the migration tag matches the migration
     * dialog's request code, so each result bundle reaches its handler.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "contactSupportDialog" to ::handleContactSupportAction,
        MIGRATION_RECOMMENDATION_DIALOG_TAG to this::handleInstallNowDialogResult
    )

    @Inject
    lateinit var homeAnalyticsScrollListener: SectionVisibilityListener

    @Inject
    lateinit var networkRecommendationDialogMapper: NetworkRecommendationDialogFactory

    @Inject
    lateinit var networkRecommendationUiMapper: NetworkRecommendationStateMapper

    @Inject
    lateinit var dashboardSectionRunnable: HomeDashboardSectionRunnable

    @Inject
    lateinit var eventThrottler: EventThrottler

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Hash of the section list last rendered; null means nothing has been rendered for the current
     * view, which forces the next loaded state to rebuild the container.
     */
    private var lastSectionsHash: Int? = null
    /**
     * Basic-mode flag from the last loaded state; a change forces a rebuild even when the section
     * list hash is unchanged.
     */
    private var lastEnabledState: Boolean? = null
    /**
     * True when onStop removed a pending render step, so onStart knows it must post the runnable
     * again to continue the chain.
     */
    private var renderStepCancelled = false
    /**
     * Scoped to the activity, so this view model is shared with other fragments of the same
     * activity rather than owned by this screen.
     */
    private val membershipRenewalViewModel: MembershipRenewalViewModel by activityViewModels()

    /**
     * These two flags live as long as the fragment instance and are not reset in onDestroyView, so
     * each deep link command is passed to a guard card at most once even if the dashboard is
     * rebuilt.
     */
    private var onboardingDeeplinkHandled = false
    private var guardEventsDeeplinkHandled = false
    /**
     * Kept so fragment-result listeners can reach the current guard card; it is nulled in
     * onDestroyView, which makes those listeners do nothing afterwards.
     */
    private var guardHomeCardView: GuardHomeCardView? = null

    /**
     * Scrolls the sections back to the top, since initialSectionIndex is 0 and is used as the y
     * offset, and re-expands the app bar.
     */
    override fun retry() {
        sectionsScrollView.smoothScrollTo(0, initialSectionIndex)
        collapsingAppBar.setExpanded(true)
    }

    /**
     * Order: report the screen view, configure the app bar and its long-press debug entry, wire
     * the floating support button, then listen for a one-time "qr_code_error" navigation result
     * and tell the shared membership view model the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.report(HomeViewEvent.instance)
        renderAppBar()
        renderDebugSettings()
        setOnClickListenerOnContactSupport()
        getSingleNavigationResult("qr_code_error", ::showQrCodeErrorNotification)
        membershipRenewalViewModel.onViewCreated()
    }

    /**
     * The back stack is popped before the banner is shown; the banner text is a string resource
     * formatted with the Wi-Fi name.
     */
    private fun showQrCodeErrorNotification(wifiName: String) {
        findNavController().popBackStack()
        val message = getString(R.string.generate_share_wifi_qr_code_error, wifiName)
        NotificationBanner.ErrorBanner(requireContext(), message).show()
    }

    private fun setOnClickListenerOnContactSupport() {
        requireView().findViewById<View>(R.id.contact_support_floating_button).setOnClickListener {
            ContactSupportActionSheet().show(childFragmentManager, "contactSupportDialog")
        }
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        membershipRenewalViewModel.onResume()
    }

    /**
     * Clearing both icons and the title leaves only the partner logo, and tapping the toolbar
     * scrolls back to the first section.
     */
    private fun renderAppBar() {
        collapsingAppBar.apply {
            navigationIconResourceId = null
            actionIconResourceId = null
            setOnToolbarClickListener { sectionsScrollView.smoothScrollTo(0, initialSectionIndex) }
            showPartnerLogo()
            title = ""
        }
    }

    /**
     * Returning true consumes the long press, so it only opens the debug settings destination and
     * does not fall through to other handling.
     */
    private fun renderDebugSettings() {
        collapsingAppBar.setOnToolbarLongClickListener {
            viewModel.navigate(HomePresentationDestination.DebugSettingsPresentationDestination)
            true
        }
    }

    /**
     * States that are still loading are ignored entirely, so neither the cards nor the rebuild
     * tracking fields change until data is ready.
     */
    override fun onViewStateChanged(viewState: HomeViewState) {
        if (viewState.isDataLoading.not()) {
            // The visibility check must run before the rating card's isGone is updated below, so
            // the rating view event is reported only when the card goes from hidden to shown. For
            // example, card hidden and rating enabled reports once; the next enabled state finds
            // the card visible and reports nothing.
            if (requireView().findViewById<UserRatingCard>(R.id.home_fragment_user_rating_card).isVisible.not() &&
                viewState.isUserRatingEnabled
            ) {
                analyticsReporter.report(RatingEvent.RatingHomeCardView.HomeCardRatingView.INSTANCE)
            }
            requireView().findViewById<UserFeedbackCard>(R.id.home_fragment_user_feedback_card).isGone =
                viewState.isUserFeedbackEnabled.not()
            requireView().findViewById<UserRatingCard>(R.id.home_fragment_user_rating_card).isGone =
                viewState.isUserRatingEnabled.not()

            // An empty list reports nothing; a non-empty list with the priority section reports
            // Shown.
            viewState.supportedDashboards.takeIf { it.isNotEmpty() }?.let {
                if (it.contains(MidaNoLayout.INSTANCE)) {
                    analyticsReporter.report(TrafficPriorityAnalyticsEvent.Shown)
                }
            }
            val dashboardSections = viewState.supportedDashboards
            val isHomeFloatingSupportButtonEnabled = viewState.isHomeFloatingSupportButtonEnabled
            val isBasicModeEnabled = viewState.isBasicMode
            val currentDashboardSectionsHash = dashboardSections.hashCode()
            val listIterator = dashboardSections.listIterator()
            // With no previous hash, let yields null and null != false is true, so the first
            // loaded state always rebuilds. The same list hash yields false and skips the rebuild
            // unless basic mode changed; a different list, including one reordered, normally
            // changes the hash.
            val needsRefresh = lastSectionsHash?.let { it != currentDashboardSectionsHash } != false ||
                lastEnabledState != isBasicModeEnabled

            if (needsRefresh) {
                lastSectionsHash = currentDashboardSectionsHash
                // The runnable is configured before anything is rendered because the first card's
                // end animation posts it, and that posted step must see this iterator, the
                // support-button flag and the render callback.
                dashboardSectionRunnable.apply {
                    this.expanded = isHomeFloatingSupportButtonEnabled
                    this.sections = listIterator
                    this.renderDashBoardCallback = this@HomeFragment::renderDashboard
                }
                // The old cards are dropped before rendering, so a rebuild always starts from an
                // empty container and from the first section of the new list.
                sectionContainer.removeAllViews()
                sectionContainer.invalidate()
                renderDashboard(listIterator, isHomeFloatingSupportButtonEnabled)
                sectionsScrollView.setOnScrollChangeListener(
                    homeAnalyticsScrollListener
                )
            }
            // Updated on every loaded state, not only on rebuilds, so it always mirrors the most
            // recent basic-mode value.
            lastEnabledState = isBasicModeEnabled
        }
    }

    /**
     * Renders one section per call and advances the shared iterator; when the iterator is
     * exhausted the call does nothing, which ends the chain.
     */
    private fun renderDashboard(
        listIterator: ListIterator<PersonalizedLayoutSection>,
        isHomeFloatingSupportButtonEnabled: Boolean
    ) {
        if (listIterator.hasNext()) {
            val dashboardSection = listIterator.next()
            // Clears the end-animation callback of the card added last, so that card cannot post
            // another render step once its successor exists. On an empty container the index is
            // -1, getChildAt returns null and nothing is cleared.
            removeDashboardItemOnEndAnimation(sectionContainer.getChildAt(sectionContainer.childCount - 1))
            // Posting instead of calling directly runs the next step on a later message-queue
            // pass, after the current card has been laid out.
            val onEndAnimation: () -> Unit = {
                sectionContainer.post(dashboardSectionRunnable)
            }

            // Animated cards receive onEndAnimation and continue the chain when their animation
            // ends; the personalize, contact-support and priority summary branches call it
            // immediately. An unmatched section adds no view and posts no next step.
            when (dashboardSection) {
                is AdaptLayout -> sectionContainer.addView(
                    AdaptHomeCardView(requireContext()).apply {
                        onNavigationCommand = ::handleNavigationCommand
                        setEventListener(this@HomeFragment)
                        id = R.id.home_adapt_section
                        // Adapt card events are routed through onProcessed, so they get the same
                        // throttling as other card events.
                        onCardEvent = { cardEvent -> onProcessed(cardEvent) }
                        this.onEndAnimation = onEndAnimation
                    }
                )
                is NetworkControlLayout -> sectionContainer.addView(
                    NetworkControlHomeCardView(requireContext()).apply {
                        setupCardView(::handleNavigationCommand)
                        setCardListener(this@HomeFragment)
                        id = R.id.home_network_control_section
                        this.onEndAnimation = onEndAnimation
                    }
                )
                is FlexLayout -> sectionContainer.addView(
                    FlexHomeCardView(requireContext()).apply {
                        id = R.id.home_flex_section
                        onNavigationCommand = ::handleNavigationCommand
                        setEventListener(this@HomeFragment)
                        this.onEndAnimation = onEndAnimation
                    }
                )
                is TorreNixLayout -> {
                    sectionContainer.addView(
                        GuardHomeCardView(requireContext()).apply {
                            onNavigationCommand = ::handleNavigationCommand
                            id = R.id.home_digital_security_section

                            this.onEndAnimation = onEndAnimation

                            // True only for the onboarding deep link and only the first time; the
                            // flag is set before the command is passed, so a later rebuild passes
                            // false.
                            val shouldStartOnboardingFlow = navArgs.deeplinkDestination ==
                                HomeDeeplinkDestination.ONBOARD_OUTSIDE_HOME_PROTECTION &&
                                onboardingDeeplinkHandled.not()
                            if (shouldStartOnboardingFlow) {
                                onboardingDeeplinkHandled = true
                            }
                            setOnStartOnboardingFlowDeeplinkCommand(shouldStartOnboardingFlow)

                            // Same one-shot rule as above, applied to the guard events deep link.
                            val shouldOpenGuardEventsHomeDeeplink = navArgs.deeplinkDestination ==
                                HomeDeeplinkDestination.GUARD_EVENTS_HOME &&
                                guardEventsDeeplinkHandled.not()
                            if (shouldOpenGuardEventsHomeDeeplink) {
                                guardEventsDeeplinkHandled = true
                            }
                            setOnOpenGuardEventsHomeDeeplinkCommand(shouldOpenGuardEventsHomeDeeplink)

                            guardHomeCardView = this
                        }
                    )
                    // Registered every time a guard card is added; a new listener for the same
                    // request key replaces the previous one, so repeated rebuilds do not stack
                    // listeners.
                    setupOhpProtectionListener()
                }
                is MotionLayout -> sectionContainer.addView(
                    SenseHomeCardView(requireContext()).apply {
                        onNavigationCommand = ::handleNavigationCommand
                        setEventListener(this@HomeFragment)
                        id = R.id.home_motion_section
                        this.onEndAnimation = onEndAnimation
                    }
                )
                is DefaultPersonalizedLayout -> {
                    sectionContainer.addView(
                        PersonalizeHomeCardView(requireContext()).apply {
                            id = R.id.home_personalize_section
                            setOnClickedPersonalizeHomeView { viewModel.navigate(PersonalizeHomeDestination) }
                        }
                    )
                    onEndAnimation()
                }
                is ContactSupportLayout -> {
                    // The floating button is hidden only when it is enabled; this section adds no
                    // card of its own.
                    if (isHomeFloatingSupportButtonEnabled) {
                        requireView().findViewById<View>(R.id.contact_support_floating_button).setInvisible()
                    }
                    onEndAnimation()
                }
                is MidaNoLayout -> {
                    sectionContainer.addView(
                        CaldaNorSummaryCardView(requireContext()).apply {
                            setCardListener(this@HomeFragment)
                            applyCardMargins()
                        }
                    )

                    onEndAnimation()
                }
                else -> {}
            }
            sectionContainer.invalidate()
        }
    }

    /**
     * The first two listeners are tied to the view lifecycle and stop with the view. The third
     * uses the fragment extension, which registers on the parent fragment manager with the
     * fragment itself as lifecycle owner. Each one acts only when its boolean flag in the result
     * bundle is true.
     */
    private fun setupOhpProtectionListener() {
        parentFragmentManager.setFragmentResultListener(
            "OUTSIDE_HOME_PROTECTION_ENABLEMENT_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION")) {
                guardHomeCardView?.onProtectionEnabled()
            }
        }
        parentFragmentManager.setFragmentResultListener(
            "OUTSIDE_HOME_PROTECTION_PERMISSION_RATIONALE_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("OUTSIDE_HOME_PROTECTION_PERMISSION_ALLOW")) {
                guardHomeCardView?.onPermissionAllowed()
            }
        }
        setFragmentResultListener("OUTSIDE_HOME_PROTECTION_SETTINGS_REQUEST_KEY") { _, bundle ->
            if (bundle.getBoolean("OUTSIDE_HOME_PROTECTION_SETTINGS_REQUIRE_ONBOARD_VALUE")) {
                guardHomeCardView?.onOnboardingRequired()
            }
        }
    }

    private fun handleNavigationCommand(destination: PresentationDestination) {
        viewModel.navigate(destination)
    }

    /**
     * Each action key is checked independently, so a bundle carrying several keys triggers several
     * actions. Email and call use the bundle value itself; the other four only test for presence
     * and take their URLs from the current view state. Chat and Wi-Fi checkup return through
     * onDialogCommand as Chrome tab opens.
     */
    private fun handleContactSupportAction(bundle: Bundle) {
        bundle.getString("contactSupportDialogActionEmailUs")?.let {
            sendEmail(requireContext(), it)
        }
        bundle.getString("contactSupportDialogActionCallUs")?.let {
            dialPhoneNumber(requireContext(), it)
        }
        if (bundle.getString("contactSupportDialogActionChatSupport") != null) {
            viewModel.notify(
                ContactSupportDialogCommand.ChatSupportDialogCommand(
                    viewModel.currentViewState().supportMethods.supportChatUrl
                )
            )
        }
        if (bundle.getString("contactSupportDialogActionSupportQuestions") != null) {
            viewModel.navigate(
                CommonDestination.Web(viewModel.currentViewState().supportMethods.supportQuestionsUrl)
            )
        }
        if (bundle.getString("contactSupportDialogActionCommunityForum") != null) {
            viewModel.navigate(
                CommonDestination.Web(viewModel.currentViewState().supportMethods.communityForumUrl)
            )
        }
        if (bundle.getString("contactSupportDialogActionWifiCheckup") != null) {
            viewModel.notify(
                ContactSupportDialogCommand.WifiCheckupDialogCommand(
                    viewModel.currentViewState().supportMethods.wifiCheckupUrl
                )
            )
        }
    }

    /**
     * Registered under the migration dialog's tag, but it reads the install-new-pod key from the
     * bundle; a bundle without that key does nothing.
     */
    private fun handleInstallNowDialogResult(bundle: Bundle) {
        bundle.getString(INSTALL_NEW_POD_DIALOG_TAG)?.let {
            openUrlInChromeTab(requireContext(), it)
        }
    }

    /**
     * LayoutLoading dismisses the host activity only when it implements Dismissable. LayoutLoaded
     * runs the in-app review flow; if the request fails nothing happens. Once a launched flow
     * completes, the view model is notified whatever the review outcome.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is LayoutLoading -> requireActivity().takeIf { it is Dismissable }?.let {
                (it as Dismissable).dismiss()
            }
            is LayoutLoaded -> reviewManager.requestReviewFlow().addOnCompleteListener { reviewTask ->
                if (reviewTask.isSuccessful) {
                    val reviewInfo = reviewTask.result
                    reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                        .addOnCompleteListener { viewModel.onSubmitUserReviewAction() }
                }
            }
            HomeDialogCommand.CloseDialogCommand -> CybeRixDialog().apply {
                arguments = BlurredDialogBase.buildArgs(
                    requestCode = INSTALL_NEW_POD_DIALOG_TAG,
                    layoutId = R.layout.dialog_install_new_pod,
                    dialogPaddingHorizontal = R.dimen.install_new_pod_dialog_horizontal_padding,
                )
            }.show(childFragmentManager, INSTALL_NEW_POD_DIALOG_TAG)
            HomeDialogCommand.EmptyDialogCommand -> MigrationRecommendationDialog().apply {
                arguments = BlurredDialogBase.buildArgs(
                    requestCode = MIGRATION_RECOMMENDATION_DIALOG_TAG,
                    layoutId = R.layout.dialog_migration_recommendation,
                    dialogPaddingHorizontal = R.dimen.migration_recommendation_dialog_horizontal_padding,
                )
            }.show(childFragmentManager, MIGRATION_RECOMMENDATION_DIALOG_TAG)
            is HomeDialogCommand.NetworkRecommendationDialogCommand -> {
                // The state mapper picks a dialog type and the factory may return no dialog. In
                // that case a dismissed type hides the activity's loading state, and any other
                // type shows it; an activity that is not NavigationActions is left unchanged.
                val dialogType = networkRecommendationUiMapper.map(dialogCommand.networkRecommendation)
                val targetDialog = networkRecommendationDialogMapper.createDialog(dialogType)

                if (targetDialog != null) {
                    targetDialog.show(childFragmentManager, NETWORK_RECOMMENDATION_DIALOG_TAG)
                } else {
                    if (dialogType is NetworkRecommendationDialogType.DismissedDialog) {
                        requireActivity().takeIf { it is NavigationActions }?.let {
                            (it as NavigationActions).hideLoading()
                        }
                    } else {
                        requireActivity().takeIf { it is NavigationActions }?.let {
                            (it as NavigationActions).showLoading()
                        }
                    }
                }
            }
            is ContactSupportDialogCommand.ChatSupportDialogCommand -> openUrlInChromeTab(
                requireContext(),
                dialogCommand.chatSupportUrl
            )
            is ContactSupportDialogCommand.WifiCheckupDialogCommand -> {
                openUrlInChromeTab(requireContext(), dialogCommand.wifiCheckupUrl)
            }
            else -> {}
        }
    }

    /**
     * Only device card events are handled here, and they open the support destination; every other
     * event is ignored.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DeviceCardEvent -> viewModel.navigate(CommonDestination.SupportDestination)
        }
    }

    override fun onProcessed(event: CardEvent) {
        // Navigation is throttled, except for the state card error and the traffic priority events.
        when (event) {
            is DefaultRatedCardEvent -> eventThrottler.throttle { viewModel.navigate(CommonDestination.SettingsDestination) }
            is RatedCardEvent -> eventThrottler.throttle { viewModel.onRated(event.rating) }
            is MostActiveDeviceEvent -> eventThrottler.throttle {
                viewModel.navigate(
                    HomeCardDestination.DeviceDetails(
                        event.macAddress
                    )
                )
            }
            RateAppEvent -> eventThrottler.throttle { viewModel.navigate(HomePresentationDestination.PlayStorePresentationDestination) }
            DeviceSelectionCleared -> eventThrottler.throttle {
                viewModel.navigate(HomeCardDestination.ClearSelection())
            }
            DeviceAddedEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.DeviceAdded()) }
            // The network coverage card's tap opens the topology graph.
            is NoOpHandler -> eventThrottler.throttle { viewModel.navigate(GlobalPresentationDestination.ExitDestination) }
            PodSettingsEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.PodSettings) }
            is StateCardState.EmptyState -> eventThrottler.throttle {
                viewModel.navigate(HomeSectionDestination.Empty)
            }
            is StateCardState.ErrorState -> viewModel.navigate(HomeSectionDestination.Error)
            is StateCardState.LoadingState -> eventThrottler.throttle {
                viewModel.navigate(HomeSectionDestination.Loading)
            }
            PodSettingsEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.PodSettings) }
            NetworkInfoEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.NetworkInfo) }
            NetworkSsidEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.NetworkSsid) }
            HomeSectionCardEvent.OnboardingTapEvent -> eventThrottler.throttle {
                viewModel.navigate(CommonDestination.OnboardingDestination)
            }
            PersonalizeEvent -> eventThrottler.throttle {
                viewModel.navigate(HomeDestination.Personalize(DataContextPresentationModel.Location))
            }
            SupportEvent -> eventThrottler.throttle { viewModel.navigate(HomeDestination.SupportCenter) }
            SenseEvent -> eventThrottler.throttle { viewModel.navigate(HomePresentationDestination.LiveMotionNonePresentationDestination) }
            MidaNoEvent -> eventThrottler.throttle { viewModel.navigate(HomeDestination.MidaNo) }
            is AdaptCardEvent.ShareWifiEvent -> eventThrottler.throttle {
                viewModel.navigate(
                    if (event.hasPassword) {
                        HomeSectionDestination.PasswordDetails(event.password)
                    } else {
                        HomeSectionDestination.PasswordSettings(event.passwordId)
                    }
                )
            }
            is AdaptCardEvent.NetworkSettingsEvent -> eventThrottler.throttle {
                // Passes the network's name, password, password id and WPA3 flag to the view model
                // instead of navigating directly.
                viewModel.onShareWifiAction(
                    event.name,
                    event.password,
                    event.passwordId,
                    event.isWpa3Enabled
                )
            }
            NodeDetailsEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.NodeDetails) }
            is NodeDetailsCardEvent -> eventThrottler.throttle {
                viewModel.navigate(CommonDestination.NodeDetails(event.nodeId))
            }
            NodeDetailsCloseEvent -> eventThrottler.throttle {
                viewModel.navigate(HomeCardDestination.NodeDetailsClose)
            }
            AllDevicesEvent, SenseDevicesEvent, HomeSectionCardEvent.DevicesEvent -> eventThrottler.throttle {
                viewModel.navigate(HomeSectionDestination.DeviceEvent)
            }
            HomeInsightsEvent -> eventThrottler.throttle { viewModel.navigate(CommonDestination.InsightsDestination) }
            // The LTE card's taps on itself, its "view all" and its connection status open the LTE usage details.
            OpenDeviceDetailsEvent, UsageSummaryClicked, OpenCellularDetailsEvent -> eventThrottler.throttle {
                viewModel.navigate(CellularNetworkUsagePresentationDestination)
            }
            OpenCellularSettingsEvent -> eventThrottler.throttle { viewModel.navigate(LteSettingsDestination) }
            // The network section's settings icon opens the Wi-Fi settings.
            is SingletonProvider -> eventThrottler.throttle {
                viewModel.navigate(HomePresentationDestination.DismissPresentationDestination)
            }
            is TrafficPriorityDetailsEvent -> {
                onNavigate(event.presentationDestination)
            }
            is PrioritySettingsEvent -> {
                onNavigate(event.presentationDestination)
            }
            is PriorityDisabledEvent -> {
                onNavigate(event.presentationDestination)
            }
            is PriorityRenewEvent -> {
                onNavigate(event.presentationDestination)
            }
            is NetworkMonitoringEvent -> {
                onNavigate(event.presentationDestination)
            }
        }
    }

    /**
     * Detaches callbacks before removing the cards, so a running animation or a guard card action
     * cannot post a render step or navigate for a discarded view. The hash reset forces the next
     * loaded state to rebuild, and the cancel flag is cleared so onStart does not continue a chain
     * that belonged to the old view.
     */
    override fun onDestroyView() {
        guardHomeCardView?.onNavigationCommand = { }
        sectionContainer.children.forEach(::removeDashboardItemOnEndAnimation)
        sectionContainer.removeAllViews()
        lastSectionsHash = null
        renderStepCancelled = false
        guardHomeCardView = null
        super.onDestroyView()
    }

    /**
     * The view check matters because sectionContainer calls requireView, which throws when the
     * fragment has no view.
     */
    override fun onStart() {
        super.onStart()
        if (renderStepCancelled && view != null) {
            renderStepCancelled = false
            sectionContainer.post(dashboardSectionRunnable)
        }
    }

    override fun onStop() {
        // Cancels a posted render step so it cannot run after the fragment has stopped; the chain
        // resumes from the same position when the fragment starts again.
        renderStepCancelled = sectionContainer.removeCallbacks(dashboardSectionRunnable) || renderStepCancelled
        super.onStop()
    }

    /**
     * Only the five animated card types get an end-animation callback from this fragment, so only
     * they need it replaced with a no-op; any other view or null is left alone.
     */
    private fun removeDashboardItemOnEndAnimation(view: View?) {
        when (view) {
            is AdaptHomeCardView -> view.onEndAnimation = {}
            is NetworkControlHomeCardView -> view.onEndAnimation = {}
            is FlexHomeCardView -> view.onEndAnimation = {}
            is GuardHomeCardView -> view.onEndAnimation = {}
            is SenseHomeCardView -> view.onEndAnimation = {}
        }
    }

    /**
     * These lookups run on each access and go through requireView, so they throw when the fragment
     * has no view.
     */
    private val collapsingAppBar: CollapsingAppBar
        get() = requireView().findViewById(R.id.home_fragment_collapsing_app_bar)

    private val sectionsScrollView: NestedScrollView
        get() = requireView().findViewById(R.id.home_sections_scroll_view)

    private val sectionContainer: ViewGroup
        get() = requireView().findViewById(R.id.home_fragment_section_container)

    companion object {
        private const val INSTALL_NEW_POD_DIALOG_TAG =
            "INSTALL_NEW_POD_DIALOG_TAG"
        private const val MIGRATION_RECOMMENDATION_DIALOG_TAG =
            "MIGRATION_RECOMMENDATION_DIALOG_TAG"
        private const val NETWORK_RECOMMENDATION_DIALOG_TAG =
            "NETWORK_RECOMMENDATION_DIALOG_TAG"
        // Used as the vertical scroll offset, so 0 means the top of the section list.
        private const val initialSectionIndex = 0
    }
}
