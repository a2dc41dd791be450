/*
 * Hosts the navigation graph and stacked bottom navigation, and turns commands and state from
 * several activity-scoped view models into navigation, banners, dialogs and bottom notification
 * bars. onCreate first handles notification permission and creates the notification channel. It
 * then sends the launch intent through the injected deeplink callbacks into DeeplinkViewModel,
 * inflates the layout, and wires click handlers, destination listeners and LiveData observers,
 * each wrapped in MainActivityLiveDataObserver. navigateToDestination maps a
 * PresentationDestination and navigates with the NavHostFragment's controller. The lifecycle
 * callbacks tell MainViewModel about foregrounding and backgrounding, and they start or cancel the
 * network connection observer through its shared observeJob.
 */
package com.galdenix.residential.ui.main

import app.callbacks2.ActionHandler
import app.analytics.events.SignOutEvent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.fragment.NavHostFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.common.ui.widget.bottomnotification.DeviceOfflineNotificationBar
import com.galdenix.common.ui.widget.bottomnotification.ServerErrorNotificationBar
import com.galdenix.common.ui.widget.homelogo.HomeLogoViewModel
import com.galdenix.common.ui.widget.stackedbottomnavigationview.StackedBottomNavigation
import com.galdenix.common.ui.widget.stackedbottomnavigationview.setup
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view.RenewMembershipClicked
import com.galdenix.residential.presentation.main.DeeplinkViewModel
import com.galdenix.residential.presentation.main.MainViewModel
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.retailtobusinessmigration.RetailToBusinessMigrationViewModel
import com.galdenix.residential.ui.home.widgets.RenewMembershipView
import com.galdenix.residential.ui.home.widgets.RetailToBusinessMigrationBannerView
import com.galdenix.residential.ui.logger.NetworkConnectionStatusReporter
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import com.galdenix.residential.ui.networkrecommendation.SetupWpa3NetworkRecommendationBanner
import com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel
import com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel
import com.plumewifi.plume.R
import app.tracing.Logger2
import urls.NavigationDeeplinkUriBuilder
import com.galdenix.common.ui.event.OnChildViewEventListener as FragmentEventListener
import net.oblafen.UriParser
import devicelist.mapper.ConnectionStrengthUiMapper
import eventmodel.ChildViewEvent as FragmentEvent
import app.selvolio.status.InvitePersonAction.InviteNewPerson
import app.selvolio.status.InvitePersonAction.InvitePersonConfirmEmail
import app.invite.destination.InvitePersonPresentationDestination.InviteNewPerson as InviteNewPersonDestination
import app.invite.destination.InvitePersonPresentationDestination.InvitePersonConfirmEmail as InvitePersonConfirmEmailDestination
import javax.inject.Inject
import com.galdenix.common.ui.core.base.BottomNavigationOwner
import app.main.NavigationActions
import app.ui.mappers.MembershipStatusToUiMapper
import app.ui.mappers.SubscriptionTypeToUiMapper
import app.common.destination.navigateSafely
import com.galdenix.common.ui.bottomnotification.DeviceOfflineNotificationOwner
import app.main.Dismissable
import com.galdenix.common.ui.bottomnotification.ServerErrorNotificationOwner
import app.ui.support.UnauthorizedAccessListener
import app.ui.listeners3.OfflineNotificationBar
import app.common.navigation.PresentationDestination
import payment.BillingLifecycleObserver as PurchaseLifecycleObserver
import payment.PurchaseFlowLauncher
import app.notification.NotificationChannelCreator
import residentialmain.BaseActivity
import app.main.MainViewPaddingUpdater
import app.main.DeeplinkMatcher as DeeplinkComparator
import app.common.destination.DestinationMapper
import app.main.MainActivityLogger
import app.main.DestinationChangeTracker as NewDeeplinkDestinationListener
import app.main.HomeDestinationMembershipListener as RenewMembershipDestinationListener
import app.main.CallbacksProvider
import app.main.HomeDestinationRefreshListener as RetailToBusinessMigrationDestinationListener
import bottomnavigationmenu.BottomNavigationMenuMapper
import app.main.MainActivityLiveDataObserver
import app.graph.mapper.SpeedFormatMapper as UiSpeedFormatMapper
import presentation.isp.SolmeLioMostActiveDevicesStateMapper
import app.ui.view2.invisible
import app.ui.view2.visible

/**
 * The injected lateinit fields are first read in onCreate; reading one before it has been assigned
 * throws UninitializedPropertyAccessException. The interface overrides below map each callback
 * onto views or view model calls.
 */
class MainActivity :
    BaseActivity(),
    NavigationActions,
    DeviceOfflineNotificationOwner,
    Dismissable,
    ActionHandler,
    UnauthorizedAccessListener,
    BottomNavigationOwner,
    FragmentEventListener,
    ServerErrorNotificationOwner {

    /**
     * Its callbacks get their success and failure handlers in onCreate before handleIntent runs.
     * onNewIntent reuses the same configured callbacks, so later intents reach the same
     * DeeplinkViewModel.
     */
    @Inject
    lateinit var residentialMediumPartnerDeeplinkHandlerAccessor: CallbacksProvider

    /**
     * Used only to create the notification channel and to supply the context for the
     * POST_NOTIFICATIONS permission check.
     */
    @Inject
    lateinit var pushNotificationsPermissionObtainer: NotificationChannelCreator

    /**
     * Its observeJob is the state shared by onCreate, onStart and onStop to decide whether
     * connection observation is running.
     */
    @Inject
    lateinit var networkConnectionStatusReporter: NetworkConnectionStatusReporter

    @Inject
    lateinit var networkTestSpeedToUiValueMapper: UiSpeedFormatMapper

    @Inject
    lateinit var deviceOfflineNotificationView: DeviceOfflineNotificationBar

    /**
     * verifyFlowsCompleted is called from both onStop and onDestroy.
     */
    @Inject
    lateinit var appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder

    @Inject
    lateinit var deeplinkComparator: DeeplinkComparator

    /**
     * Used only by buildAccessSettingsDeeplink, which configures this single injected instance on
     * every call.
     */
    @Inject
    lateinit var navigationDeeplinkBuilder: NavigationDeeplinkUriBuilder

    /**
     * Registered on the nav host's child fragment manager with recursive set to false, so only
     * fragments directly hosted by the nav host are reported.
     */
    @Inject
    lateinit var fragmentLifecycleBindingCallbacks: MainActivityLogger

    @Inject
    lateinit var purchaseLifecycleObserver: PurchaseLifecycleObserver

    @Inject
    lateinit var destinationMapper: DestinationMapper

    @Inject
    internal lateinit var membershipStatusPresentationToUiModelMapper: MembershipStatusToUiMapper

    @Inject
    internal lateinit var retailToBusinessMigrationPresentationToUiModelMapper: SubscriptionTypeToUiMapper

    @Inject
    lateinit var bottomNavigationCapabilityPresentationToMenuResourceMapper: BottomNavigationMenuMapper

    @Inject
    lateinit var purchaseFlowLauncher: PurchaseFlowLauncher

    @Inject
    lateinit var uriParser: UriParser

    @Inject
    lateinit var contactUsPresentationToUiMapper: ConnectionStrengthUiMapper

    @Inject
    lateinit var ispNamePresentationToUiMapper: SolmeLioMostActiveDevicesStateMapper

    @Inject
    lateinit var logger: Logger2

    /**
     * These view models are scoped to this activity, are created on first access and are kept
     * across configuration changes.
     */
    val mainViewModel: MainViewModel by viewModels()
    val deeplinkViewModel: DeeplinkViewModel by viewModels()
    val networkConnectivityViewModel: NetworkConnectivityViewModel by viewModels()
    val membershipRenewalViewModel: MembershipRenewalViewModel by viewModels()
    val latestSpeedTestResultViewModel: LatestSpeedTestResultViewModel by viewModels()
    private val homeLogoViewModel: HomeLogoViewModel by viewModels()
    val retailToBusinessMigrationViewModel: RetailToBusinessMigrationViewModel by viewModels()
    /**
     * The view lookups below are lazy and must first be read after setContentView, because before
     * that the views do not exist.
     */
    val stackedBottomNavigation: StackedBottomNavigation by lazy {
        findViewById(R.id.stackedBottomNavigation)
    }
    val mainViewContainer: View by lazy {
        findViewById<View>(R.id.app_residential_main_container)
    }
    /**
     * The cast throws if no NavHostFragment with this id is in the layout.
     */
    val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    private val collapsingAppBar: CollapsingAppBar by lazy {
        findViewById(R.id.main_collapsing_app_bar)
    }

    private val mainBottomWrapper: View by lazy {
        findViewById<View>(R.id.main_bottom_wrapper)
    }

    val renewMembershipWidget: RenewMembershipView by lazy {
        findViewById(R.id.main_renew_membership_widget)
    }

    val retailToBusinessBanner: RetailToBusinessMigrationBannerView by lazy {
        findViewById(R.id.main_retail_to_business_migration_banner_widget)
    }

    /**
     * A plain getter rather than lazy, so every access runs findViewById again.
     */
    private val setupWpa3NetworkBanner: SetupWpa3NetworkRecommendationBanner
        get() = findViewById(R.id.main_setup_wpa3_network)

    /**
     * resetRunnable clears this flag and lets the renew widget recompute its visibility; onStop
     * removes any pending run from the widget's queue so it does not fire after the activity
     * stops.
     */
    var isRefreshAllowed = true
    val resetRunnable = Runnable {
        isRefreshAllowed = false
        renewMembershipWidget.updateVisibility()
    }

    /**
     * Created on first use from the activity's resources, then reused for every offline
     * notification.
     */
    val networkOfflineNotificationBar: OfflineNotificationBar by lazy {
        OfflineNotificationBar(resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Notification permission
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            pushNotificationsPermissionObtainer.createChannel()
        }

        // On API 33 and above the permission is requested only if not yet granted. The launcher
        // callback ignores isGranted and creates the channel anyway, so every branch ends with the
        // channel being created. The launcher is registered in onCreate because activity result
        // registration must happen before the activity is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    pushNotificationsPermissionObtainer.context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // This is an async call, it will launch the system dialog but won't give an immediate result.
                // The result is handled in the lambda above.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Permission is already granted, so we can create the channel right away.
                pushNotificationsPermissionObtainer.createChannel()
            }
        } else {
            // It's an older Android version, no permission is needed. Create the channel.
            pushNotificationsPermissionObtainer.createChannel()
        }

        // The handlers are set before handleIntent so that a deeplink carried by the launch intent
        // already has somewhere to go. This runs before setContentView, so it uses no views.
        residentialMediumPartnerDeeplinkHandlerAccessor.callbacks
            .apply {
                setOnSuccess { deeplink -> deeplinkViewModel.onNewDeeplinkReceived(deeplink) }
                setOnFailure(NewDeeplinkReceivedHandler(deeplinkViewModel))
                handleIntent(intent)
            }
        // Must come before the first lazy view lookup below, because stackedBottomNavigation and
        // the other views exist only once this layout is inflated.
        setContentView(R.layout.activity_main)
        // Links the tabs to the nav controller; the retry handler gets this activity to act on tab
        // selection.
        stackedBottomNavigation.setup(
            navHostFragment.navController,
            TabSelectedRetryHandler(this)
        )
        stackedBottomNavigation.onUpdateMenuItem = BottomNavigationRefreshHandler(this)
        renewMembershipWidget.onRenewMembershipNowClicked = RenewNowHandler(membershipRenewalViewModel)
        renewMembershipWidget.onManagePaymentClicked = ManagePaymentActionHandler(membershipRenewalViewModel)
        // Three destination listeners are added to the same controller, two here and one later,
        // and each receives this activity.
        navHostFragment.navController.addOnDestinationChangedListener(RenewMembershipDestinationListener(this))
        navHostFragment.navController.addOnDestinationChangedListener(RetailToBusinessMigrationDestinationListener(this))
        retailToBusinessBanner.onDownloadBusinessBannerClicked = RetailToBusinessBannerClickHandler(this)
        // Hidden at start; showLoading and hideLoading toggle it later.
        setupWpa3NetworkBanner.invisible()
        setupWpa3NetworkBanner.apply {
            onSetupWpa3NetworkClicked = Wpa3BannerClickHandler(this@MainActivity)
        }
        // Starts the speed-result observation before its dialog events are subscribed to on the
        // next line.
        latestSpeedTestResultViewModel.observeNewSpeedResults()
        // Observing with this activity as LifecycleOwner means LiveData delivers only while the
        // activity is started and drops the observer on destroy.
        latestSpeedTestResultViewModel.dialogEvents.observe(this, MainActivityLiveDataObserver(SpeedTestResultObserver(this)))
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleBindingCallbacks, false)
        // Each of the five view models' navigationCommands streams gets its own numbered handler,
        // and each handler receives this activity.
        mainViewModel.navigationCommands.observe(this, MainActivityLiveDataObserver(PresentationNavigationHandler1(this)))
        deeplinkViewModel.navigationCommands.observe(this, MainActivityLiveDataObserver(PresentationNavigationHandler2(this)))
        membershipRenewalViewModel.navigationCommands.observe(this, MainActivityLiveDataObserver(PresentationNavigationHandler3(this)))
        latestSpeedTestResultViewModel.navigationCommands.observe(this, MainActivityLiveDataObserver(PresentationNavigationHandler4(this)))
        retailToBusinessMigrationViewModel.navigationCommands.observe(this, MainActivityLiveDataObserver(PresentationNavigationHandler5(this)))
        mainViewModel.viewState.observe(this, MainActivityLiveDataObserver(MainViewStateRenderer(this)))
        networkConnectivityViewModel.dialogEvents.observe(this, MainActivityLiveDataObserver(NetworkConnectivityEventHandler(this)))
        membershipRenewalViewModel.viewState.observe(this, MainActivityLiveDataObserver(RenewalMembershipStateHandler(this)))
        membershipRenewalViewModel.dialogEvents.observe(this, MainActivityLiveDataObserver(RenewalMembershipCommandHandler(this)))
        retailToBusinessMigrationViewModel.viewState.observe(this, MainActivityLiveDataObserver(RetailToBusinessMigrationStateObserver(this)))
        retailToBusinessMigrationViewModel.dialogEvents.observe(this, MainActivityLiveDataObserver(RetailToBusinessMigrationEventObserver(this)))
        // Lets the purchase observer follow this activity's lifecycle events.
        lifecycle.addObserver(purchaseLifecycleObserver)
        deeplinkViewModel.viewState.observe(this, MainActivityLiveDataObserver(NewDeeplinkHandler(this)))
        navHostFragment.navController.addOnDestinationChangedListener(NewDeeplinkDestinationListener(this))
        // Starts connection observation. onStart restarts it only when observeJob is null, and
        // onStop cancels and clears the job, so observation resumes after each stop and start.
        networkConnectionStatusReporter.startObservingNetworkConnection()
    }

    /**
     * Later intents delivered to the running activity go through the same callbacks configured in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        residentialMediumPartnerDeeplinkHandlerAccessor.callbacks.handleIntent(intent)
    }

    /**
     * The mapped destination is navigated with the nav host's controller, with "MainActivity"
     * passed as the tag.
     */
    fun navigateToDestination(destination: PresentationDestination) {
        destinationMapper.map(destination).navigateSafely("MainActivity", navHostFragment.navController)
    }

    /**
     * The dialog gets a fixed request code string and is shown under a fixed tag through the
     * activity's fragment manager.
     */
    fun showMembershipPurchaseStatusDialog(dataContext: MembershipPurchaseStatusDataContext) {
        MembershipPurchaseStatusDialog.newInstance("membershipPurchaseStatusRequestCode", dataContext)
            .show(supportFragmentManager, "membershipPurchaseStatusDialogTag")
    }

    /**
     * Sets the access-settings base URI from a string resource and adds one query parameter with
     * the given name and value, then returns the built URI as a string.
     */
    fun buildAccessSettingsDeeplink(parameterName: String, parameterValue: String): String =
        navigationDeeplinkBuilder.apply {
            withBaseUri(resources.getString(R.string.deeplink_to_accessSettingsFragment))
            addQueryParameter(parameterName, parameterValue)
        }.build().toString()

    /**
     * Returns the bottom navigation only if it is VISIBLE and part of it is on screen, meaning
     * getGlobalVisibleRect gave a non-empty rect. Otherwise it returns the nav host's view. After
     * hideMainViews, for example, visibility is no longer VISIBLE, so the nav host view is used as
     * the snack bar anchor.
     */
    fun getVisibleNavigationView(): View {
        return if (stackedBottomNavigation.visibility == View.VISIBLE && !Rect().also { stackedBottomNavigation.getGlobalVisibleRect(it) }.isEmpty) stackedBottomNavigation else navHostFragment.requireView()
    }

    /**
     * true hides the bottom views and false shows them; both paths end by scheduling a padding
     * refresh.
     */
    override fun setFragmentBottomNavigationHidden(isHidden: Boolean) = if (isHidden) hideMainViews() else showMainViews()

    override fun onFragmentResumed() = refreshBottomNavigation()

    /**
     * Hides the collapsing app bar and resets it to expanded.
     */
    override fun execute() {
        collapsingAppBar.visibility = View.GONE
        collapsingAppBar.setExpanded(true)
    }

    fun hideMainViews() {
        stackedBottomNavigation.invisible()
        mainBottomWrapper.invisible()
        renewMembershipWidget.invisible()
        refreshBottomNavigation()
    }

    fun showMainViews() {
        stackedBottomNavigation.visible()
        mainBottomWrapper.visible()
        // The renew widget decides its own visibility instead of being forced visible.
        renewMembershipWidget.updateVisibility()
        // invalidate forces a redraw after the visibility change.
        stackedBottomNavigation.invalidate()
        refreshBottomNavigation()
    }

    /**
     * Events that match none of the branches are ignored.
     */
    override fun onHandled(event: FragmentEvent) {
        when (event) {
            RenewMembershipClicked -> {
                membershipRenewalViewModel.onRenewNow()
            }
            is InvitePersonConfirmEmail -> {
                // The person id and MAC address from the events are passed into the matching
                // invite destinations.
                mainViewModel.navigate(InvitePersonConfirmEmailDestination(event.personId))
            }
            is InviteNewPerson -> {
                mainViewModel.navigate(InviteNewPersonDestination(event.macAddress))
            }
        }
    }

    /**
     * Both loading overrides only toggle the WPA3 recommendation banner.
     */
    override fun hideLoading() {
        setupWpa3NetworkBanner.invisible()
    }

    override fun showLoading() {
        setupWpa3NetworkBanner.visible()
    }

    /**
     * Anchored directly to the nav host view and bottom navigation, without the visibility check
     * in getVisibleNavigationView.
     */
    override fun showServerErrorNotification() {
        ServerErrorNotificationBar(getString(R.string.bottom_notification_server_error)).show(
            navHostFragment.requireView(),
            stackedBottomNavigation
        ) {
        }
    }

    /**
     * The anchor is chosen by getVisibleNavigationView; the retry and dismiss handlers each
     * receive this activity.
     */
    fun showNetworkOfflineNotification() {
        networkOfflineNotificationBar.showSnackBar(
            navHostFragment.requireView(),
            getVisibleNavigationView(),
            NetworkOfflineRetryHandler(this),
            NetworkOfflineDismissHandler(this)
        )
    }

    /**
     * The notification's action opens the system wireless settings screen.
     */
    override fun showDeviceOfflineNotification() {
        deviceOfflineNotificationView.show(
            navHostFragment.requireView(),
            getVisibleNavigationView(),
            { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
        )
    }

    fun startMainViewModel() {
        mainViewModel.onUpdateFeatureAccessPoints()
    }

    /**
     * Reports the sign-out analytics event before telling the view model the user is unauthorized;
     * refresh makes the same view model call without the analytics report.
     */
    fun onMainViewModelEvent() {
        globalAnalyticsReporter().report(SignOutEvent.instance)
        mainViewModel.onUserUnauthorized()
    }

    override fun refresh() {
        mainViewModel.onUserUnauthorized()
    }

    fun onNetworkConnectivityEvent() {
        networkConnectivityViewModel.onTroubleshootingStepsClicked()
    }

    /**
     * Marks the current deeplink as handled in DeeplinkViewModel.
     */
    override fun dismiss() {
        deeplinkViewModel.onDeeplinkHandled()
    }

    fun setBottomNavigationTransparent(isTransparent: Boolean) {
        stackedBottomNavigation.setTransparent(isTransparent)
    }

    /**
     * Posting runs the padding update later on the main thread, after the visibility changes that
     * triggered it have been applied.
     */
    fun refreshBottomNavigation() {
        stackedBottomNavigation.post(MainViewPaddingUpdater(this))
    }

    override fun onStart() {
        super.onStart()
        // A null job means observation is not running.
        if (networkConnectionStatusReporter.observeJob == null) {
            networkConnectionStatusReporter.startObservingNetworkConnection()
        }
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.onAppForegrounded()
    }

    /**
     * Notifies the view model, checks the recorded launch flows, cancels and clears observeJob so
     * onStart can restart it, and removes a pending resetRunnable, all before super.onStop.
     */
    override fun onStop() {
        mainViewModel.onAppBackgrounded()
        appLaunchDebugLogRecorder.verifyFlowsCompleted()
        networkConnectionStatusReporter.observeJob?.cancel()
        networkConnectionStatusReporter.observeJob = null
        renewMembershipWidget.removeCallbacks(resetRunnable)
        super.onStop()
    }

    override fun onDestroy() {
        appLaunchDebugLogRecorder.verifyFlowsCompleted()
        super.onDestroy()
    }
}
