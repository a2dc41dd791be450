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
import browser.dialPhoneNumber
import browser.openUrlInChromeTab
import browser.sendEmail
import cardevent.CardEvent
import cardstyle.applyCardMargins
import com.google.android.play.core.review.ReviewManager
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.navigation.CommonDestination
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
import com.galdenix.residential.ui.adapt.AdaptHomeCardView
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.feedback.widget.UserRatingCard
import com.galdenix.residential.ui.flex.networkssid.FlexHomeCardView
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.home.widgets.HomeSectionCardEvent
import com.galdenix.residential.ui.home.widgets.NetworkControlHomeCardView
import com.galdenix.residential.ui.home.widgets.PersonalizeHomeCardView
import com.galdenix.residential.ui.home.widgets.SenseHomeCardView
import com.galdenix.residential.ui.cyberix.CybeRixDialog
import com.galdenix.residential.ui.migrationrecommendation.MigrationRecommendationDialog
import com.galdenix.residential.ui.settings.adapt.widget.AdaptCardEvent
import com.plumewifi.plume.R
import dialog.command.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import dashboard.PersonalizedLayoutDialogCommand.LayoutLoaded
import dashboard.PersonalizedLayoutDialogCommand.LayoutLoading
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
import app.device.events.MostActiveDeviceEvent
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
import homedestination.PersonalizeHomeDestination
import app.home.navigation.HomeFragmentArgs
import app.home.navigation.SectionVisibilityListener
import app.defaults2.HomeViewState
import app.main.Dismissable
import app.main.NavigationActions
import app.main.Retryable
import insights.HomeInsightsEvent
import javax.inject.Inject
import kotlin.reflect.KFunction
import homenavigation.PresentationDestinationMapper
import navigation.navController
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
import router.getRouter
import app.analytics.events.HomeViewEvent
import support.ContactSupportDialogCommand
import supportcard.SupportEvent
import throttle.EventThrottler
import trafficanalytics.TrafficPriorityAnalyticsEvent
import trafficpriority.NetworkMonitoringEvent
import trafficpriority.PriorityDisabledEvent
import trafficpriority.PriorityRenewEvent
import trafficpriority.PrioritySettingsEvent
import trafficpriority.TrafficPriorityDetailsEvent
import app.ui.view2.invisible as setInvisible

@AndroidEntryPoint
class HomeFragment :
    BaseFragment<HomeViewModel, HomeViewState>(),
    Retryable,
    EventReceiver {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper
    override val layoutId = R.layout.fragment_home
    private val navArgs by navArgs<HomeFragmentArgs>()
    override val viewModel by viewModels<HomeViewModel>()
    /**
     * Dialog results from the child fragment manager are dispatched by dialog tag.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = mapOf(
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

    private var lastSectionsHash: Int? = null
    private var lastEnabledState: Boolean? = null
    private val membershipRenewalViewModel: MembershipRenewalViewModel by activityViewModels()

    private var onboardingDeeplinkHandled = false
    private var guardEventsDeeplinkHandled = false
    private var guardHomeCardView: GuardHomeCardView? = null

    /**
     * Retry scrolls back to the first section and expands the app bar.
     */
    override fun onRetry() {
        sectionsScrollView.B(initialSectionIndex)
        collapsingAppBar.setExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.reportScreen(HomeViewEvent)
        renderAppBar()
        renderDebugSettings()
        setOnClickListenerOnContactSupport()
        getSingleNavigationResult("qr_code_error", ::showQrCodeErrorNotification)
        getRouter().init()
    }

    /**
     * The screen that returned the error is popped before the banner is shown.
     */
    private fun showQrCodeErrorNotification(wifiName: String) {
        navController().popBackStack()
        val message = getString(R.string.generate_share_wifi_qr_code_error, wifiName)
        NotificationBanner.show(NotificationBanner.ErrorBanner(requireContext(), message))
    }

    private fun setOnClickListenerOnContactSupport() {
        requireView().findViewById<View>(R.id.contact_support_floating_button).setOnClickListener {
            onClickedSupport()
        }
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        getRouter().start()
    }

    private fun renderAppBar() {
        collapsingAppBar.apply {
            setNavigationIconResourceId(null)
            setActionIconResourceId(null)
            setOnToolbarClickListener { sectionsScrollView.B(initialSectionIndex) }
            showPartnerLogo()
            setTitle("")
        }
    }

    private fun renderDebugSettings() {
        collapsingAppBar.setOnToolbarLongClickListener {
            viewModel.navigate(HomeDestination.DebugSettings)
            true
        }
    }

    override fun onViewStateChanged(viewState: HomeViewState) {
        // Nothing is rendered while data is loading; the caching fields stay untouched until a
        // settled state arrives.
        if (viewState.isDataLoading.not()) {
            // The rating view is reported only on the transition from hidden to shown, so repeated
            // states with rating enabled do not report it again.
            if (requireView().findViewById<UserRatingCard>(R.id.home_fragment_user_rating_card).isVisible.not() &&
                viewState.isUserRatingEnabled
            ) {
                analyticsReporter.report(RatingEvent.RatingHomeCardView.HomeCardRatingView)
            }
            requireView().findViewById<UserFeedbackCard>(R.id.home_fragment_user_feedback_card).isGone =
                viewState.isUserFeedbackEnabled.not()
            requireView().findViewById<UserRatingCard>(R.id.home_fragment_user_rating_card).isGone =
                viewState.isUserRatingEnabled.not()

            // An empty list reports nothing; a non-empty list without the priority section reports
            // Shown.
            viewState.supportedDashboards.takeIf { it.isNotEmpty() }?.let {
                if (!it.contains(MidaNoLayout)) {
                    analyticsReporter.report(TrafficPriorityAnalyticsEvent.Shown)
                }
            }
            val dashboardSections = viewState.supportedDashboards
            val isHomeFloatingSupportButtonEnabled = viewState.isHomeFloatingSupportButtonEnabled
            val isBasicModeEnabled = viewState.isBasicMode
            val currentDashboardSectionsHash = dashboardSections.hashCode()
            // One iterator is shared by the whole render chain: each call consumes one section,
            // and the runnable resumes from the same position after a card's animation ends.
            val listIterator = dashboardSections.listIterator()
            // A null last hash (first render, or after onDestroyView) makes the left side true, so
            // the dashboard is always rebuilt then; afterwards it is rebuilt only when the section
            // list's hash or the basic-mode flag changes.
            val needsRefresh = lastSectionsHash?.let { it != currentDashboardSectionsHash } != false ||
                lastEnabledState != isBasicModeEnabled

            if (needsRefresh) {
                lastSectionsHash = currentDashboardSectionsHash
                // The runnable must hold the same iterator and renderer as the direct call below,
                // otherwise posted continuations would restart or skip sections.
                dashboardSectionRunnable.apply {
                    this.isHomeFloatingSupportButtonEnabled = isHomeFloatingSupportButtonEnabled
                    this.listIterator = listIterator
                    this.renderDashboard = this@HomeFragment::renderDashboard
                }
                // Old cards are removed before rendering so a changed section list never leaves
                // stale cards above the new ones.
                sectionContainer.removeAllViews()
                sectionContainer.invalidate()
                renderDashboard(listIterator, isHomeFloatingSupportButtonEnabled)
                sectionsScrollView.setOnScrollChangeListener(
                    homeAnalyticsScrollListener
                )
            }
            // Recorded on every non-loading state, even when no refresh happened, so the next
            // comparison is against the latest mode.
            lastEnabledState = isBasicModeEnabled
        }
    }

    /**
     * Renders one section per call. Animated cards continue the chain from their end-animation
     * callback; cards without an animation call onEndAnimation directly, so the next section is
     * posted at once. An exhausted iterator ends the chain.
     */
    private fun renderDashboard(
        listIterator: ListIterator<PersonalizedLayoutSection>,
        isHomeFloatingSupportButtonEnabled: Boolean
    ) {
        if (listIterator.hasNext()) {
            val dashboardSection = listIterator.next()
            // The previous last card's end callback is cleared so it cannot post the runnable a
            // second time and make the shared iterator skip a section.
            removeDashboardItemOnEndAnimation(sectionContainer.getChildAt(sectionContainer.childCount - 1))
            // Posting instead of calling directly lets the current card finish layout first and
            // lets onStop cancel the pending step.
            val onEndAnimation: () -> Unit = {
                sectionContainer.post(dashboardSectionRunnable)
            }

            when (dashboardSection) {
                is AdaptLayout -> sectionContainer.addView(
                    AdaptHomeCardView(requireContext()).apply {
                        setOnNavigationCommand(::handleNavigationCommand)
                        setEventListener(this@HomeFragment)
                        id = R.id.home_adapt_section
                        setOnCardEvent { cardEvent -> onCardEventReceived(cardEvent) }
                        setOnEndAnimation(onEndAnimation)
                    }
                )
                is NetworkControlLayout -> sectionContainer.addView(
                    NetworkControlHomeCardView(requireContext()).apply {
                        setupCardView(::handleNavigationCommand)
                        setCardListener(this@HomeFragment)
                        id = R.id.home_network_control_section
                        setOnEndAnimation(onEndAnimation)
                    }
                )
                FlexLayout -> sectionContainer.addView(
                    FlexHomeCardView(requireContext()).apply {
                        id = R.id.home_flex_section
                        setOnNavigationCommand(::handleNavigationCommand)
                        setEventListener(this@HomeFragment)
                        setOnEndAnimation(onEndAnimation)
                    }
                )
                TorreNixLayout -> {
                    sectionContainer.addView(
                        GuardHomeCardView(requireContext()).apply {
                            setOnNavigationCommand(::handleNavigationCommand)
                            id = R.id.home_digital_security_section

                            setOnEndAnimation(onEndAnimation)

                            // Each deeplink flag is set once so a dashboard rebuild does not start
                            // the onboarding flow or open guard events a second time for the same
                            // navigation arguments.
                            val shouldStartOnboardingFlow = navArgs.homeDeeplinkDestination ==
                                HomeDeeplinkDestination.ONBOARD_OUTSIDE_HOME_PROTECTION &&
                                onboardingDeeplinkHandled.not()
                            if (shouldStartOnboardingFlow) {
                                onboardingDeeplinkHandled = true
                            }
                            setOnStartOnboardingFlowDeeplinkCommand(shouldStartOnboardingFlow)

                            val shouldOpenGuardEventsHomeDeeplink = navArgs.homeDeeplinkDestination ==
                                HomeDeeplinkDestination.GUARD_EVENTS_HOME &&
                                guardEventsDeeplinkHandled.not()
                            if (shouldOpenGuardEventsHomeDeeplink) {
                                guardEventsDeeplinkHandled = true
                            }
                            setOnOpenGuardEventsHomeDeeplinkCommand(shouldOpenGuardEventsHomeDeeplink)

                            // Kept so fragment results received later can be forwarded to this
                            // card; cleared in onDestroyView.
                            guardHomeCardView = this
                        }
                    )
                    // Registered each time the guard section is rendered; listeners are scoped to
                    // the view lifecycle, and the same key replaces the earlier listener.
                    setupOhpProtectionListener()
                }
                MotionLayout -> sectionContainer.addView(
                    SenseHomeCardView(requireContext()).apply {
                        setOnNavigationCommand(::handleNavigationCommand)
                        setEventListener(this@HomeFragment)
                        id = R.id.home_motion_section
                        setOnEndAnimation(onEndAnimation)
                    }
                )
                DefaultPersonalizedLayout -> {
                    sectionContainer.addView(
                        PersonalizeHomeCardView(requireContext()).apply {
                            id = R.id.home_personalize_section
                            setOnClickedPersonalizeHomeView { viewModel.navigate(PersonalizeHomeDestination) }
                        }
                    )
                    onEndAnimation()
                }
                ContactSupportLayout -> {
                    if (isHomeFloatingSupportButtonEnabled) {
                        // With the floating button enabled, a contact-support section hides it; no
                        // card is added for this section.
                        requireView().findViewById<View>(R.id.contact_support_floating_button).setInvisible()
                    }
                    onEndAnimation()
                }
                MidaNoLayout -> {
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
     * Each action key is checked independently; a bundle carrying several keys triggers each
     * matching action in this order.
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
                    viewModel.currentViewState().contactSupport.chatSupportUrl
                )
            )
        }
        if (bundle.getString("contactSupportDialogActionSupportQuestions") != null) {
            viewModel.navigate(
                CommonDestination.WebLink(viewModel.currentViewState().contactSupport.supportQuestionsUrl)
            )
        }
        if (bundle.getString("contactSupportDialogActionCommunityForum") != null) {
            viewModel.navigate(
                CommonDestination.WebLink(viewModel.currentViewState().contactSupport.communityForumUrl)
            )
        }
        if (bundle.getString("contactSupportDialogActionWifiCheckup") != null) {
            viewModel.notify(
                ContactSupportDialogCommand.WifiCheckupDialogCommand(
                    viewModel.currentViewState().contactSupport.wifiCheckupUrl
                )
            )
        }
    }

    private fun handleInstallNowDialogResult(bundle: Bundle) {
        bundle.getString(INSTALL_NEW_POD_DIALOG_TAG)?.let {
            openUrlInChromeTab(requireContext(), it)
        }
    }

    override fun getDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            // Only activities implementing Dismissable are dismissed; others are ignored.
            LayoutLoading -> requireActivity().takeIf { it is Dismissable }?.let {
                (it as Dismissable).dismiss()
            }
            // The review flow is launched only if the request succeeds; a failed request is
            // ignored without retry.
            LayoutLoaded -> reviewManager.requestReviewFlow().addOnCompleteListener { reviewTask ->
                if (reviewTask.isSuccessful) {
                    val reviewInfo = reviewTask.result
                    reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                }
            }
            HomeDialogCommand.CloseDialogCommand -> CybeRixDialog().apply {
                arguments = BlurredDialogBase.ArgsBuilder.buildArgs(
                    requestCode = this.requestCode,
                    layoutRes = R.layout.dialog_install_new_pod,
                    horizontalPaddingRes = R.dimen.install_new_pod_dialog_horizontal_padding,
                )
            }.show(childFragmentManager, INSTALL_NEW_POD_DIALOG_TAG)
            HomeDialogCommand.EmptyDialogCommand -> MigrationRecommendationDialog().apply {
                arguments = BlurredDialogBase.ArgsBuilder.buildArgs(
                    requestCode = this.requestCode,
                    layoutRes = R.layout.dialog_migration_recommendation,
                    horizontalPaddingRes = R.dimen.migration_recommendation_dialog_horizontal_padding,
                )
            }.show(childFragmentManager, MIGRATION_RECOMMENDATION_DIALOG_TAG)
            is HomeDialogCommand.NetworkRecommendationDialogCommand -> {
                val dialogType = networkRecommendationUiMapper.map(dialogCommand.networkRecommendation)
                val targetDialog = networkRecommendationDialogMapper.createDialog(dialogType)

                // With no dialog for the type, a dismissed recommendation hides the loading
                // indicator and any other type shows it.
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

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DeviceCardEvent -> viewModel.navigate(HomeDestination.Support)
        }
    }

    /**
     * A throttled action may be dropped if it arrives too close to a previous one; the error state
     * and the priority events are always delivered.
     */
    override fun onCardEventReceived(event: CardEvent) {
        // Navigation is throttled, except for the state card error and the traffic priority events.
        when (event) {
            // Each tap goes through the throttler so a double tap does not navigate twice.
            DefaultRatedCardEvent -> eventThrottler.throttle { viewModel.navigate(HomeDestination.Settings) }
            is RatedCardEvent -> eventThrottler.throttle { viewModel.submitRating(event.rating) }
            is MostActiveDeviceEvent -> eventThrottler.throttle {
                viewModel.navigate(
                    HomeCardDestination.DeviceDetails(
                        event.macAddress
                    )
                )
            }
            RateAppEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.RateApp) }
            DeviceSelectionCleared -> eventThrottler.throttle {
                viewModel.navigate(HomeCardDestination.ClearSelection())
            }
            DeviceAddedEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.DeviceAdded()) }
            PodSettingsEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.PodSettings) }
            StateCardState.EmptyState -> eventThrottler.throttle {
                viewModel.navigate(HomeSectionDestination.Empty)
            }
            StateCardState.ErrorState -> viewModel.navigate(HomeSectionDestination.Error)
            StateCardState.LoadingState -> eventThrottler.throttle {
                viewModel.navigate(HomeSectionDestination.Loading)
            }
            // This repeats the earlier PodSettingsEvent branch; the first match wins, so this one
            // is never reached.
            PodSettingsEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.PodSettings) }
            NetworkInfoEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.NetworkInfo) }
            NetworkSsidEvent -> eventThrottler.throttle { viewModel.navigate(HomeCardDestination.NetworkSsid) }
            HomeSectionCardEvent.OnboardingTapEvent -> eventThrottler.throttle {
                viewModel.navigate(HomeDestination.Onboarding)
            }
            PersonalizeEvent -> eventThrottler.throttle {
                viewModel.navigate(HomeDestination.Personalize(DataContextPresentationModel.Location.HOME))
            }
            SupportEvent -> eventThrottler.throttle { viewModel.navigate(HomeDestination.SupportCenter) }
            SenseEvent -> eventThrottler.throttle { viewModel.navigate(HomeDestination.Sense) }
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
                viewModel.changeSettings(
                    event.name,
                    event.password,
                    event.passwordId,
                    event.isWpa3Enabled
                )
            }
            NodeDetailsEvent -> eventThrottler.throttle { viewModel.navigate(CommonDestination.NodeDetails) }
            is NodeDetailsCardEvent -> eventThrottler.throttle {
                viewModel.navigate(CommonDestination.NodeDetailsFor(event.nodeId))
            }
            NodeDetailsCloseEvent -> eventThrottler.throttle {
                viewModel.navigate(CommonDestination.NodeDetailsClose)
            }
            // All three device events lead to the same destination.
            AllDevicesEvent, SenseDevicesEvent, HomeSectionCardEvent.DevicesEvent -> eventThrottler.throttle {
                viewModel.navigate(HomeSectionDestination.DeviceEvent)
            }
            HomeInsightsEvent -> eventThrottler.throttle { viewModel.navigate(HomeDestination.Insights) }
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
     * Callbacks are detached before views are removed so a late animation end cannot post work or
     * navigate against a destroyed view.
     */
    override fun onDestroyView() {
        guardHomeCardView?.setOnNavigationCommand { }
        sectionContainer.children.forEach(::removeDashboardItemOnEndAnimation)
        sectionContainer.removeAllViews()
        // Resetting the hash forces a full rebuild when the view is created again.
        lastSectionsHash = null
        guardHomeCardView = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Cancels a posted render step so it cannot run after the fragment has stopped; the chain
        // resumes only when a new view state triggers a refresh.
        sectionContainer.removeCallbacks(dashboardSectionRunnable)
        super.onStop()
    }

    /**
     * Only the animated card types hold an end-animation callback; other views, and null for an
     * empty container, are ignored.
     */
    private fun removeDashboardItemOnEndAnimation(view: View?) {
        when (view) {
            is AdaptHomeCardView -> view.setOnEndAnimation {}
            is NetworkControlHomeCardView -> view.setOnEndAnimation {}
            is FlexHomeCardView -> view.setOnEndAnimation {}
            is GuardHomeCardView -> view.setOnEndAnimation {}
            is SenseHomeCardView -> view.setOnEndAnimation {}
        }
    }

    /**
     * These look the view up on every access, so they must only be used while the fragment has a
     * view; requireView throws otherwise.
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
        // Index of the section scrolled to on retry and on a toolbar tap.
        private const val initialSectionIndex = 0
    }
}
