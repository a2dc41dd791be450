package com.galdenix.residential.ui.main

import app.callbacks2.ActionHandler
import analyticsevents.AccountAnalyticsEvent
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
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view.TorreNixSettingsFragment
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
import com.galdenix.wifi.domain.initialization.model.AppLifecycleEventDomainModel
import com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel
import com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel
import com.plumewifi.plume.R
import debuglogging.DebugLogger
import urls.NavigationDeeplinkUriBuilder
import com.galdenix.common.ui.event.OnChildViewEventListener as FragmentEventListener
import externallinks.ExternalLinkOpener
import featureavailability.FeatureAvailabilityProvider
import eventmodel.ChildViewEvent as FragmentEvent
import invite.InviteEvent.InviteNewPerson
import invite.InviteEvent.InvitePersonConfirmEmail
import invitenavigation.InviteDestination.InviteNewPersonDestination
import invitenavigation.InviteDestination.InvitePersonConfirmEmailDestination
import javax.inject.Inject
import mainnavigation.BottomNavigationHost
import mainnavigation.MainViewsHost
import app.main.NavigationActions
import mainpresenters.MainDialogPresenter
import mainpresenters.MainToastPresenter
import app.common.destination.navigateSafely
import networkstatus.NetworkStatusUiMapper
import com.galdenix.common.ui.bottomnotification.DeviceOfflineNotificationOwner
import app.main.Dismissable
import notifications.NotificationHost
import app.ui.listeners3.OfflineNotificationBar
import app.common.navigation.PresentationDestination
import purchase.PurchaseHandler
import purchase.PurchaseLifecycleObserver
import app.notification.NotificationChannelCreator
import residentialmain.BaseActivity
import residentialmain.BottomNavigationRefreshRunnable
import app.main.DeeplinkMatcher as DeeplinkComparator
import app.common.destination.DestinationMapper
import app.main.MainActivityLogger as FragmentLifecycleBindingCallbacks
import app.main.MainCallbacks
import residentialmain.NewDeeplinkDestinationListener
import residentialmain.RenewMembershipDestinationListener
import app.main.CallbacksProvider as ResidentialMediumPartnerDeeplinkHandlerAccessor
import residentialmain.RetailToBusinessMigrationDestinationListener
import residentialmain.SetupWpa3BannerHost
import residentialnavigation.ResidentialNavigator
import speedformat.UiSpeedFormatMapper
import stringresources.StringResourceProvider
import app.ui.view2.invisible
import app.ui.view2.visible

class MainActivity :
    BaseActivity(),
    NavigationActions,
    DeviceOfflineNotificationOwner,
    Dismissable,
    ActionHandler,
    MainCallbacks,
    SetupWpa3BannerHost,
    BottomNavigationHost,
    FragmentEventListener,
    MainViewsHost,
    NotificationHost {

    @Inject
    lateinit var residentialMediumPartnerDeeplinkHandlerAccessor: ResidentialMediumPartnerDeeplinkHandlerAccessor

    @Inject
    lateinit var pushNotificationsPermissionObtainer: NotificationChannelCreator

    @Inject
    lateinit var networkConnectionStatusReporter: NetworkConnectionStatusReporter

    @Inject
    lateinit var networkTestSpeedToUiValueMapper: UiSpeedFormatMapper

    @Inject
    lateinit var deviceOfflineNotificationView: DeviceOfflineNotificationBar

    @Inject
    lateinit var appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder

    @Inject
    lateinit var deeplinkComparator: DeeplinkComparator

    @Inject
    lateinit var navigationDeeplinkBuilder: NavigationDeeplinkUriBuilder

    @Inject
    lateinit var fragmentLifecycleBindingCallbacks: FragmentLifecycleBindingCallbacks

    @Inject
    lateinit var purchaseLifecycleObserver: PurchaseLifecycleObserver

    @Inject
    lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var networkStatusUiMapper: NetworkStatusUiMapper

    @Inject
    lateinit var mainDialogPresenter: MainDialogPresenter

    @Inject
    lateinit var mainToastPresenter: MainToastPresenter

    @Inject
    lateinit var residentialNavigator: ResidentialNavigator

    @Inject
    lateinit var purchaseHandler: PurchaseHandler

    @Inject
    lateinit var externalLinkOpener: ExternalLinkOpener

    @Inject
    lateinit var featureAvailabilityProvider: FeatureAvailabilityProvider

    @Inject
    lateinit var stringResourceProvider: StringResourceProvider

    @Inject
    lateinit var debugLogger: DebugLogger

    private val mainViewModel: MainViewModel by viewModels()
    private val deeplinkViewModel: DeeplinkViewModel by viewModels()
    private val networkConnectivityViewModel: NetworkConnectivityViewModel by viewModels()
    private val membershipRenewalViewModel: MembershipRenewalViewModel by viewModels()
    private val latestSpeedTestResultViewModel: LatestSpeedTestResultViewModel by viewModels()
    private val homeLogoViewModel: HomeLogoViewModel by viewModels()
    private val retailToBusinessMigrationViewModel: RetailToBusinessMigrationViewModel by viewModels()
    private val stackedBottomNavigation: StackedBottomNavigation by lazy {
        findViewById(R.id.stackedBottomNavigation)
    }
    private val mainViewContainer: View by lazy {
        findViewById<View>(R.id.app_residential_main_container)
    }
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    private val collapsingAppBar: CollapsingAppBar by lazy {
        findViewById(R.id.main_collapsing_app_bar)
    }

    private val mainBottomWrapper: View by lazy {
        findViewById<View>(R.id.main_bottom_wrapper)
    }

    private val renewMembershipWidget: RenewMembershipView by lazy {
        findViewById(R.id.main_renew_membership_widget)
    }

    private val retailToBusinessMigrationBannerWidget: RetailToBusinessMigrationBannerView by lazy {
        findViewById(R.id.main_retail_to_business_migration_banner_widget)
    }

    private val setupWpa3NetworkBanner: SetupWpa3NetworkRecommendationBanner
        get() = findViewById(R.id.main_setup_wpa3_network)

    private var isRefreshAllowed = true
    private val resetRunnable = Runnable {
        isRefreshAllowed = false
        renewMembershipWidget.updateVisibility()
    }

    private val networkOfflineNotificationBar: OfflineNotificationBar by lazy {
        OfflineNotificationBar(resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Notification permission
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            pushNotificationsPermissionObtainer.createChannel()
        }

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

        residentialMediumPartnerDeeplinkHandlerAccessor.callbacks
            .apply {
                setOnSuccess { deeplink -> deeplinkViewModel.onNewDeeplinkReceived(deeplink) }
                setOnFailure(deeplinkHandlerFailure(deeplinkViewModel))
                handleIntent(intent)
            }
        setContentView(R.layout.activity_main)
        stackedBottomNavigation.setup(
            navHostFragment.navController,
            bottomNavigationSelectionHandler(this)
        )
        stackedBottomNavigation.setOnUpdateMenuItem(bottomNavigationMenuUpdateHandler(this))
        renewMembershipWidget.setOnRenewMembershipNowClicked(renewMembershipNowHandler(membershipRenewalViewModel))
        renewMembershipWidget.setOnManagePaymentClicked(managePaymentHandler(membershipRenewalViewModel))
        navHostFragment.navController.addOnDestinationChangedListener(RenewMembershipDestinationListener(this))
        navHostFragment.navController.addOnDestinationChangedListener(RetailToBusinessMigrationDestinationListener(this))
        retailToBusinessMigrationBannerWidget.setOnDownloadBusinessBannerClicked(retailBannerHandler(this))
        setupWpa3NetworkBanner.invisible()
        setupWpa3NetworkBanner.apply {
            setOnSetupWpa3NetworkClicked(setupWpa3Handler(this@MainActivity))
        }
        latestSpeedTestResultViewModel.observeNewSpeedResults()
        latestSpeedTestResultViewModel.dialogEvents.observe(this, speedTestDialogObserver(this))
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleBindingCallbacks, false)
        mainViewModel.navigationCommands.observe(this, mainNavigationObserver(this))
        deeplinkViewModel.navigationCommands.observe(this, deeplinkNavigationObserver(this))
        membershipRenewalViewModel.navigationCommands.observe(this, renewalNavigationObserver(this))
        latestSpeedTestResultViewModel.navigationCommands.observe(this, speedTestNavigationObserver(this))
        retailToBusinessMigrationViewModel.navigationCommands.observe(this, retailNavigationObserver(this))
        mainViewModel.viewState.observe(this, mainViewStateObserver(this))
        networkConnectivityViewModel.dialogEvents.observe(this, networkDialogObserver(this))
        membershipRenewalViewModel.viewState.observe(this, renewalViewStateObserver(this))
        membershipRenewalViewModel.dialogEvents.observe(this, renewalDialogObserver(this))
        retailToBusinessMigrationViewModel.viewState.observe(this, retailViewStateObserver(this))
        retailToBusinessMigrationViewModel.dialogEvents.observe(this, retailDialogObserver(this))
        lifecycle.addObserver(purchaseLifecycleObserver)
        deeplinkViewModel.viewState.observe(this, newDeeplinkObserver(this))
        navHostFragment.navController.addOnDestinationChangedListener(NewDeeplinkDestinationListener(this))
        networkConnectionStatusReporter.startObservingNetworkConnection()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        residentialMediumPartnerDeeplinkHandlerAccessor.callbacks.handleIntent(intent)
    }

    fun navigateToDestination(destination: PresentationDestination) {
        destinationMapper.map(destination).navigateSafely("MainActivity", navHostFragment.navController)
    }

    fun showMembershipPurchaseStatusDialog(dataContext: MembershipPurchaseStatusDataContext) {
        MembershipPurchaseStatusDialog.newInstance("membershipPurchaseStatusRequestCode", dataContext)
            .show(supportFragmentManager, "membershipPurchaseStatusDialogTag")
    }

    fun buildAccessSettingsDeeplink(parameterName: String, parameterValue: String): String =
        navigationDeeplinkBuilder.apply {
            withBaseUri(resources.getString(R.string.deeplink_to_accessSettingsFragment))
            addQueryParameter(parameterName, parameterValue)
        }.build().toString()

    fun getVisibleNavigationView(): View {
        return if (stackedBottomNavigation.visibility == View.VISIBLE && !Rect().also { stackedBottomNavigation.getGlobalVisibleRect(it) }.isEmpty) stackedBottomNavigation else navHostFragment.requireView()
    }

    override fun execute() {
        collapsingAppBar.visibility = View.GONE
        collapsingAppBar.setExpanded(true)
    }

    override fun hideMainViews() {
        stackedBottomNavigation.invisible()
        mainBottomWrapper.invisible()
        renewMembershipWidget.invisible()
        refreshBottomNavigation()
    }

    override fun showMainViews() {
        stackedBottomNavigation.visible()
        mainBottomWrapper.visible()
        renewMembershipWidget.updateVisibility()
        stackedBottomNavigation.refresh()
        refreshBottomNavigation()
    }

    override fun onHandled(event: FragmentEvent) {
        when (event) {
            TorreNixSettingsFragment.RenewMembershipClicked -> {
                membershipRenewalViewModel.onRenewNow()
            }
            is InvitePersonConfirmEmail -> {
                mainViewModel.navigate(InvitePersonConfirmEmailDestination(event.personId))
            }
            is InviteNewPerson -> {
                mainViewModel.navigate(InviteNewPersonDestination(event.macAddress))
            }
        }
    }

    override fun hideSetupWpa3NetworkBanner() {
        setupWpa3NetworkBanner.invisible()
    }

    override fun showSetupWpa3NetworkBanner() {
        setupWpa3NetworkBanner.visible()
    }

    override fun showServerErrorNotification() {
        ServerErrorNotificationBar(getString(R.string.bottom_notification_server_error)).show(
            navHostFragment.requireView(),
            stackedBottomNavigation
        ) {
        }
    }

    override fun showNetworkOfflineNotification() {
        networkOfflineNotificationBar.show()
    }

    override fun showDeviceOfflineNotification() {
        deviceOfflineNotificationView.show(
            navHostFragment.requireView(),
            getVisibleNavigationView()
        ) {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    override fun startMainViewModel() {
        mainViewModel.start(mainViewModel.startUseCase)
    }

    override fun onMainViewModelEvent() {
        globalAnalyticsReporter.report(AccountAnalyticsEvent.SignOutClicked)
        mainViewModel.signOut()
    }

    override fun onRefreshRequested() {
        mainViewModel.refresh()
    }

    override fun onNetworkConnectivityEvent() {
        networkConnectivityViewModel.onTroubleshootingStepsClicked()
    }

    override fun dismiss() {
        deeplinkViewModel.onDeeplinkHandled()
    }

    override fun setBottomNavigationTransparent(isTransparent: Boolean) {
        stackedBottomNavigation.setTransparent(isTransparent)
    }

    fun refreshBottomNavigation() {
        stackedBottomNavigation.post(BottomNavigationRefreshRunnable(this))
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.startForegroundTracking()
    }

    override fun onStop() {
        mainViewModel.isForegroundTrackingStarted = true
        mainViewModel.useCaseExecutor.finish(mainViewModel.appLifecycleEvent, AppLifecycleEventDomainModel.Backgrounded)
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
