/*
 * Shows the guard section of the home screen, which is built from child cards found in its
 * inflated layout and filled from each GuardHomeViewState the view model emits. Taps on the
 * header's settings flow to the view model. Navigation destinations the card receives as its
 * listener are forwarded to the host through onNavigationCommand. Two deeplink requests are stored
 * by their setters and acted on only in onFragmentResumed, so the host must set them before the
 * fragment resumes.
 */
package com.galdenix.residential.ui.home.widgets

import analytics.AnalyticsReporter
import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.common.navigation.PresentationDestination
import app.defaults2.GuardHomeViewState
import app.ui.layout.applyCardMargins
import app.ui.support.CardCommandListener
import app.valranor.contract.ErrorState
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.mironex.ui.statecard.StateCardState
import com.galdenix.residential.presentation.home.GuardHomeViewModel
import com.plumewifi.plume.R
import protection.mapping.InputMapper as DeviceOwnerEventSummaryUiToPresentationMapper
import inflation.inflateView

/** The guard section of the home screen: protection outside home, online protection events and blocked-content counters. */
class GuardHomeCardView(context: Context) :
    BaseCardView<GuardHomeViewState, ErrorState>(context, null, R.attr.baseCardViewStyle),
    CardCommandListener {

    /**
     * The view model is created on first access, using the card's own view model store, factory
     * and extras.
     */
    override val viewModel: GuardHomeViewModel by ViewModelLazy(
        GuardHomeViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    val deviceOwnerEventSummaryUiToPresentationMapper = DeviceOwnerEventSummaryUiToPresentationMapper()

    val analyticsReporter: AnalyticsReporter = globalAnalyticsReporter()

    /**
     * Does nothing until the host assigns it; showDialog passes every destination it receives
     * here.
     */
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    var onEndAnimation: () -> Unit = {}

    /**
     * Each child view is looked up once, on first access, and then cached by the lazy delegate.
     */
    private val rootContainer by lazy(RootContainerViewLookup(this))
    private val headerView by lazy(SectionHeaderViewLookup(this))
    private val miroNexStateCardView by lazy(MiroNexStateCardViewLookup(this))
    private val lanreRiaEventCardView by lazy(LanreRiaEventCardViewLookup(this))
    private val contentAccessCardView by lazy(ContentAccessCardViewLookup(this))
    private val adsBlockedCardView by lazy(AdsBlockedCardViewLookup(this))
    private val guardHomeEventsCardView by lazy(GuardHomeEventsCardViewLookup(this))

    // Deeplink requests set before the card is shown; each runs once, on the next resume.
    private var startOnboardingFlowPending = false
    private var openGuardEventsPending = false

    init {
        // Margins are applied before the layout is inflated into this card.
        applyCardMargins()
        // The lookups above resolve only after the layout is attached here.
        inflateView(R.layout.cardview_guard_home, true)
        // A transparent background with no elevation and no corner radius leaves the card with no
        // surface of its own, so only the child cards show.
        setBackgroundResource(android.R.color.transparent)
        cardElevation = 0f
        radius = 0f
        // Registers this card as its own command listener, so navigateTo and showDialog calls
        // arrive here.
        setCardListener(this)
        rootContainer.onLastChildViewAnimationEnded = GuardHomeEndAnimationCallback(this)
        // A settings tap calls the same view model action as a pending open-guard-events deeplink.
        headerView.onSettingsClickListener = {
            GuardHomeTapAnalyticsCallback()
            viewModel.onActionClicked()
        }
        lanreRiaEventCardView.onDeviceEventSummaryClickListener = DeviceOwnerSummaryListener(this)
    }

    /**
     * Each state field drives one child. For example, isBasicMode = true disables the header's
     * settings, and isProtectionStateEnabled = false hides the protection state card.
     */
    override fun renderViewState(viewState: GuardHomeViewState) {
        headerView.settingsDisabled = viewState.isBasicMode
        miroNexStateCardView.isVisible = viewState.isProtectionStateEnabled
        with(viewState.torreNixSummary) {
            lanreRiaEventCardView.showEventSummary(lanreRiaEventCount, lanreRiaEventCountByDeviceOwner)
            contentAccessCardView.setupCardView(contentAccessEventCount)
            adsBlockedCardView.setupCardView(adsBlockedEventCount)
            guardHomeEventsCardView.setupCardView(totalEventCount)
        }
    }

    override fun onFragmentResumed() {
        // Each flag is cleared before its action runs, so a later resume does not repeat it. When
        // both are set, the onboarding state is shown before the guard events are opened.
        if (startOnboardingFlowPending) {
            startOnboardingFlowPending = false
            onOnboardingRequired()
        }
        if (openGuardEventsPending) {
            openGuardEventsPending = false
            viewModel.onActionClicked()
        }
    }

    fun setOnStartOnboardingFlowDeeplinkCommand(startOnboardingFlow: Boolean) {
        // Only stores the value, so passing false cancels a request that has not yet been
        // consumed.
        startOnboardingFlowPending = startOnboardingFlow
    }

    fun setOnOpenGuardEventsHomeDeeplinkCommand(openGuardEvents: Boolean) {
        openGuardEventsPending = openGuardEvents
    }

    /** Outside-home protection was switched on in its enablement sheet. */
    fun onProtectionEnabled() {
        miroNexStateCardView.viewModel.enableDataTrafficController()
    }

    /** The VPN permission rationale was accepted. */
    fun onPermissionAllowed() {
        miroNexStateCardView.viewModel.onEnableVpnAction()
    }

    /** Protection settings asked for the outside-home protection setup first. */
    fun onOnboardingRequired() {
        // Onboarding is started by putting the protection state card into its empty state.
        miroNexStateCardView.showCardState(StateCardState.EmptyState.INSTANCE)
    }

    override fun navigateTo(dialogCommand: ErrorState) {}

    override fun showDialog(presentationDestination: PresentationDestination) {
        onNavigationCommand(presentationDestination)
    }
}
