/*
 * Injects the dependencies of each screen, sheet and dialog served by one fragment-scoped
 * component. The constructor keeps the singleton, retained and activity components and the
 * fragment, then builds two view providers that receive this component as self. Each inject, visit
 * or show method is handed one instance. It first fills the base-class members through
 * injectBaseFragment or injectBaseActionSheet, then sets the screen's own fields. Most of those
 * are mappers built new on that call; shared objects come from the singleton and activity
 * components' providers. Many screens' destination mappers wrap the activity's global destination
 * mapper, and view models come from the activity's factory.
 */
package app.di8;

import androidx.fragment.app.Fragment;

import app.launch3.BrateLorButtonsStateMapper;
import app.launch3.LaunchDestinationMapper;
import app.launch3.SsoPartnerExceptionMapper;
import app.launch3.SsoSignInResultMapper;
import app.state5.PartnerHomeLogoResourceProvider;

import com.galdenix.common.extensions.LottieAnimator;
import com.galdenix.residential.ui.launch.LaunchFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import cr.WebLauncher;

import javax.inject.Provider;

import navigation.PasswordEntryInjector;
import injectors.ClassificationDetailsPresentationToUiMapper;
import app.account.type.AccountTypeActionSheetInjector;
import app.account.type.RegionTypeActionSheetInjector;
import actions.EthernetLanSetting;
import termsinjection.TermsAndPrivacyPolicyFragment_GeneratedInjector;
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyPolicyFragment;
import plume.authentication.navigation.TermsAndConditionsDestinationMapper;

import com.galdenix.authentication.ui.signin.SignInFragment;
import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginAccountTypeActionSheet;
import com.galdenix.authentication.ui.signin.actionsheet.SelectLoginRegionTypeActionSheet;
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter;
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter;
import com.galdenix.authentication.ui.resetpassword.ResetPasswordFragment;

import auth.mappers.GlobalAuthenticationDestinationMapper;
import auth.mappers.LoginAccountTypeToUiModelMapper;
import auth.mappers.LoginAccountTypeUiModelToDomainMapper;
import auth.mappers.LoginRegionTypeToUiModelMapper;
import auth.mappers.LoginRegionTypeUiModelToDomainMapper;
import auth.mappers.PresentationExceptionToUiExceptionMapper;

import com.galdenix.authentication.ui.password.PasswordEntryAuthenticationFragment;

import app.signin2.SignInCompleteDestination;

import presentation.signin.ForgotPasswordDestination;
import presentation.signin.InvalidPasswordResetDestination;
import presentation.signin.PresentationDestinationMapper;

import net.oblafen.UriParser;

import app.ui.membership.InitialMembershipActions;
import com.galdenix.common.ui.actionsheet.BaseActionSheet;
import com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver;
import com.galdenix.common.ui.core.base.AnalyticsReportingFragmentObserver;
import com.galdenix.common.ui.core.base.BaseFragment;

import app.injectors.membership.MembershipPurchaseStatusDialogInjector;
import app.membership.mapper.MembershipPurchaseStatusMapper;
import com.galdenix.residential.ui.home.widgets.ContactSupportActionSheet;
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog;
import listeners.ContactSupportActionSheetInjector;

import onboarding.navigation.resolver.OnboardingSubdestinationMapper;

import actions.ResetPasswordConfirmationInjector;
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment;
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment;
import termsinjection.TermsAndPrivacyWebViewFragment_GeneratedInjector;
import webview.errors.WebViewErrorPresentationMapper;
import com.galdenix.residential.ui.account.AccountFragment;
import injection.AccountFragment_GeneratedInjector;
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment;
import components.MagicLinkAuthenticationFragmentComponent;
import com.galdenix.authentication.ui.signin.VerifyEmailPasswordlessLoginFragment;
import injectors.HttpStatus;
import android.content.Context;
import android.net.ConnectivityManager;
import authentication.signup.navigation.SignUpDestinationMapper;
import callbacks.ConnectionMediumApiToDataMapper;
import com.galdenix.authentication.ui.selectlocation.SelectLocationActionSheet;
import com.galdenix.authentication.ui.signup.CreateAccountFragment;
import com.galdenix.authentication.ui.signup.VerifyEmailFragment;
import com.galdenix.common.ui.network.InternetConnectionStateUiBehavior;
import locationtype.mapping.LocationPresentationToUiMapper;
import locationtype.mapping.LocationTypePresentationToUiMapper;
import locationtype.mapping.LocationTypeUiToPresentationMapper;
import locationtype.mapping.LocationUiToPresentationMapper;
import signupinjection.CreateAccountFragment_GeneratedInjector;
import signupinjection.VerifyEmailFragment_GeneratedInjector;

/**
 * Fragment component: one per fragment, below its activity's component; injects the fragment's
 * fields and shares the activity's view-model factory.
 */
public final class FragmentComponentImpl extends ResidentialInjector implements PasswordEntryInjector, injectors.EmailEntryInjector,
    app.net.host.BrateLorAuthenticationInjector, app.net.host.BrateLorGuideInjector,
    injection.CellularNetworkUsageDetailsFragmentInjector,
    solmelio.SolmeLioUsageDetailsComponent, serialnumberclaimdi.SerialNumberClaimFragment_GeneratedInjector,
    qrcodeclaim.QrCodeClaimFragment_GeneratedInjector,
    gatewayonlineinjection.GatewayOnlineFragment_GeneratedInjector,
    detectgatewayinjection.TalvoVelFragmentInjector,
    connectmodeminfodi.GatewayConnectModemInfoFragment_GeneratedInjector,
    callafen.BluetoothAndLocationServicesEnablementFragmentComponent,
    entrypoints.AddNodesFragmentEntryPoint,
    entrypoints.WaitingForLteConfigurationDialogEntryPoint,
    app.galvaro.TorreNixSettingsInjector, app.injection.persondetails.PersonDetailsTorreNixSettingsInjector,
    app.injection.persondetails.PersonDetailsInjector,
    injectors.SsoWelcomeFragmentComponent, injectors.SignInEnterEmailFragmentComponent, injectors.SignInEnterPasswordFragmentComponent,
    employeelookupdi.EnterEmployeeEmailAddressFragment_GeneratedInjector,
    rennonex.RennoNexFragmentInjector, signin.web.SsoSignInLoadingDialogInjector,
    signin.web.SsoSignInFragmentInjector,
    flexsetupdi.SetupFlexFragment_GeneratedInjector,
    flexnetworkdi.FlexCreatedNetworkFragment_GeneratedInjector,
    ClassificationDetailsPresentationToUiMapper, AccountTypeActionSheetInjector, RegionTypeActionSheetInjector,
    EthernetLanSetting, TermsAndPrivacyPolicyFragment_GeneratedInjector, InitialMembershipActions,
    ContactSupportActionSheetInjector, MembershipPurchaseStatusDialogInjector,
    belronor.CustomDnsFragmentInjector, belronor.CustomDnsInputFragmentInjector,
    brarevia.BrareViaFragmentInjector, deviceforipreservation.DeviceForBrareViaFragmentInjector, brarevia.AddEditBrareViaFragmentInjector, app.telrora.navigation.AddEditTelroRaFragmentComponent,
    ui.settings.callbacks.PortEditorListener, ui.settings.callbacks.NetworkProtocolSelectorListener, ui.settings.callbacks.MacAddressEditorListener,
    ipaddress.IpAddressV4FragmentInjector,
    TermsAndPrivacyWebViewFragment_GeneratedInjector, ResetPasswordConfirmationInjector,
    AccountFragment_GeneratedInjector, MagicLinkAuthenticationFragmentComponent, HttpStatus,
    blocker.BlockerScreenFragmentComponent, blocker.BlockerScreenMigratedAccountFragmentComponent,
    ConnectionMediumApiToDataMapper, CreateAccountFragment_GeneratedInjector, VerifyEmailFragment_GeneratedInjector,
    signupinjection.SignupWithEmailPasswordFragment_GeneratedInjector,
    signupinjection.SignupUserInfoFragment_GeneratedInjector,
    peopleinjector.PeopleFragment_GeneratedInjector,
    app.freeze4.EditInternetSyraVoFragmentInjector,
    fenvizo.args.FenviZoAssignedFragmentInjector,
    actionsheetinjector.HouseholdCardOverFlowActionSheet_GeneratedInjector,
    actionsheetinjector.PersonDetailsActionSheet_GeneratedInjector,
    locations.LocationsFragmentInjector, locationsheet.LocationActionSheetInjector, setuplocation.SetupLocationNameInjector,
    notificationinjector.NotificationSettingsFragment_GeneratedInjector,
    ui.injection.RenameNodeFragmentInjector, nodehardwareinfo.NodeHardwareInfoComponent,
    nodeactionsheet.NodeActionSheetComponent,
    settings.MoreSettingsFragmentInjector,
    app.freeze5.FreezeTemplatesNavigator,
    app.freeze4.ScheduledInternetFreezeFragmentInjector,
    devicelist.DeviceListFragmentVisitor,
    actionsheetinjector.CreatePersonActionSheet_GeneratedInjector,
    ui.injection.NodeDetailsFragmentInjector,
    app.teldavio.callbacks.TeldaVioNavigationListener,
    app.topology.actions.TopologyActionSheetListener,
    app.home.navigation.HomeFragmentInjector,
    cyberix.args.CybeRixDialogInjector,
    app.home.navigation.PersonalizeHomeFragmentInjector,
    wellavex.LanmeRixInjector,
    app.freeze.actionsheet.ModifyFreezeInjector,
    timepickerinjection.TimePickerInputDialogInjector,
    app.feedback.navigation.NegativeUserFeedbackFragmentVisitor,
    app.feedback.navigation.PositiveUserFeedbackFragmentVisitor,
    app.feedback.navigation.CustomUserFeedbackFragmentVisitor,
    app.feedback.navigation.ContactDetailsUserFeedbackFragmentVisitor,
    app.feedback.navigation.SubmittedUserFeedbackFragmentVisitor,
    app.webview.WebViewFragmentInjector,
    settings.SupportQuestionsFragmentInjector,
    lanvovia.AddWpa2SsidNetworkRecommendationInjector, lanvovia.AddWpa3NetworkRecommendationInjector,
    lanvovia.AddWpa3SsidWithCaveatsNetworkRecommendationInjector, lanvovia.ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector,
    lanvovia.CreatePriroVanInjector,
    wifinetwork.NamePrimaryWifiFragment_GeneratedInjector, wifinetwork.PrimaryWiFiPasswordSelectionFragment_GeneratedInjector, wifinetwork.CreatePrimaryWifiPasswordFragment_GeneratedInjector,
    wifinetwork.NameSecondaryWifiFragment_GeneratedInjector,
    outsidehomeinjection.MiroNexBottomSheetBinder,
    outsidehomeinjection.MiroNexSetupErrorBottomSheetBinder,
    outsidehomeinjection.MiroNexPermissionRationaleFragmentBinder,
    injection.GeneratedInjector,
    jalrolio.MiroNexNotSetupDeviceInjector,
    jalrolio.MiroNexDeviceDetailsInjector,
    injection.UpdateDeviceNicknameFragment_GeneratedInjector,
    injection.UpdateDeviceDetailsFragment_GeneratedInjector,
    app.devicedetails.actionsheet.AssignDeviceActionSheetVisitor,
    app.devicedetails.actionsheet.DeviceDetailsActionSheetVisitor,
    app.torrenix.navigation.HostAddressFragmentInjector,
    app.torrenix.navigation.ApproveOrBlockedHostAddressFragmentInjector,
    termsinjection.TermsAndConditionsFragment_GeneratedInjector,
    app.devicedetails.actionsheet.DeviceProfileActionSheetVisitor,
    app.torrenix.navigation.AddHostAddressActionSheetInjector,
    connectionrequests.ConnectionRequestDevicesFragmentInjector,
    devicedetails.DeviceSignalQualityInjector, iot.onboarding.IxtaTraInjector, iot.onboarding.IxtaTraAddDevicesInjector,
    devicedetails.DeviceDetailsInjector,
    app.speedtest3.SpeedTestInjector,
    blocked.BlockedDevicesFragmentComponent,
    devicelist.QuarantinedDevicesFragmentVisitor,
    connectionrequests.ApproveOrBlockAllDevicesActionSheetInjector,
    blocked.BlockedDevicesActionSheetComponent,
    connected.NodeConnectedDevicesFragmentComponent,
    nodesetupprovider.SelectNodeSetUpProviderFragment_GeneratedInjector,
    nodesetupoptions.NodeSetupOptionsFragment_GeneratedInjector,
    entrypoints.ContactSupportActionSheetEntryPoint,
    gatewayinjection.GatewayBeldaVexFragmentInjector,
    beldavex.BeldaVexFragmentInjector,
    beldavex.BeldaVexLearnMoreFragmentInjector,
    advancedsetupsupport.SeldaFenSupportComponent,
    navigation.FixedIpComponent, ipv4input.Ipv4InputComponent,
    vlan.VlanComponent, teldalia.TeldaLiaFragmentComponent, pppoe.PppoeComponent, vlanfixedip.VlanFixedIpFragmentComponent,
    clicklistener.ClickListenerComponent,
    seldafen.SeldaFenComponent, bluetoothpairing.BluetoothPairingLoadingDialogComponent,
    navigation.destinations.SeldaFenSuccessFragmentComponent,
    modeminfo.GatewayWaitForModemInfoFragmentComponent,
    zonesinfo.SetupZonesInformationFragmentComponent,
    wifiverification.VerifyWifiNetworkFragmentComponent,
    telretia.WaitingForTelreTiaFragmentComponent,
    firmwareupdate.UpdateFirmwareFragmentComponent,
    setuppersondi.SetupPersonFragmentComponent,
    defaultnetworkdi.SetupDefaultNetworkFragmentComponent,
    prirovan.SetupPriroVanFragmentComponent,
    captiveportaldi.SetupCaptivePortalNetworkFragmentComponent, captiveportaldi.LimitInternetUsagePickerDialogComponent,
    monitormodeinjection.MonitorControlModeNetworksFragment_GeneratedInjector,
    app.onboarding.nav.SwitchToBradeViaFragmentComponent,
    dormevik.DormeVikCheckFragmentComponent,
    app.navigation.args2.GatewayNetworkSelectionFragmentInjector,
    app.wanip.callback.WanIpWifiSetupBinder,
    cellularbackupdi.CellularBackupFragment_GeneratedInjector,
    cellularactivationdi.CellularActivationFragment_GeneratedInjector,
    requiredltegateway.RequiredLteNodeGatewayTransitionFragment_GeneratedInjector,
    optionalltegateway.OptionalLteNodeGatewayTransitionFragment_GeneratedInjector,
    insertsiminjection.NortaTorFragment_GeneratedInjector,
    membershipstartinjection.MembershipStartFragment_GeneratedInjector,
    membershipinjection.PurchaseMembershipFragment_GeneratedInjector,
    app.torrenix.navigation.BlockedListFragmentInjector,
    app.torrenix.navigation.ViewHostAddressFragmentInjector, injection.RemoveHostAddressBottomSheetInjector,
    app.torrenix.navigation.TorreNixActionSheetInjector,
    app.torrenix.navigation.GuardEventFilterFragmentInjector,
    app.torrenix.navigation.GuardEventListFragmentInjector,
    app.torrenix.navigation.GuardEventsListFragmentInjector,
    com.galdenix.residential.ui.torrenix.TorreNixFragmentComponent,
    com.galdenix.residential.ui.torrenix.ProtectedEventListFragmentComponent,
    torrenix.ui.ApproveIpAddressFragmentInjector,
    torrenix.ui.RemoveFromApprovedListBottomSheetInjector,
    privacymode.DigitalSecurityPrivacyModeActionSheetInjector,
    quarantineinjectors.SuspiciousActivityFragmentInjector,
    zalsatix.NameNodeFragmentInjector,
    ui.avatar.AvatarActionSheetInjector,
    app.injectors.membership.ExpiredMembershipFragmentInjector,
    com.galdenix.residential.ui.torrenix.ApprovedListFragmentComponent,
    torrenix.ui2.HostAddressesInjector,
    app.personinfo.InvitePersonInfoInjector,
    app.personinfo.EditPersonalInfoInjector,
    actionsheetinjector.InvitePersonActionSheet_GeneratedInjector,
    app.freeze.actionsheet.FreezeWeekdayScheduleInjector,
    injection.ApproveHostAddressOptionsActionSheet_GeneratedInjector,
    injection.BlockOptionsBottomSheet_GeneratedInjector,
    motionselection.DalteViaFragment_GeneratedInjector,
    assign.navigation.AssignRoomFragmentInjector, senseinjectors.SenseSettingsFragmentInjector,
    motion2.MotionFragmentInjector,
    app.torrifen.nav.AssignExistingPersonDevicesFragmentInjector,
    app.lantafen.MiriViaFragmentInjector,
    app.torrenix.args.EditDeviceProfileInjector,
    app.torrenix.args.EditFenviZoProfileInjector,
    selectnodetypedi.SelectNodeTypeFragmentComponent,
    app.injectors.membership.RenewMembershipFragmentInjector,
    app.membership2.RenewMembershipInfoFragmentInjector,
    app.ui.membership.InitialMembershipView, app.membership.listeners.MembershipPaymentListener,
    app.ui.membership.InitialMembershipNavigator,
    alexa.integration.AmazonAlexaIntegrationDetailsFragmentInjector,
    clicks.HomeAssistantIntegrationListFragmentInjector,
    navigation.flexconnected.TalbeNexSettingsInjector, navigation.flexconnected.FlexDevicesInjector,
    ui.settings.callbacks.AdvancedSettingsListener,
    app.personinfo.PersonInfoInjector,
    com.galdenix.networktraffic.priority.ui.settings.ComponentHolder,
    trafficdetailsdi.IxriNorDetailsFragment_GeneratedInjector,
    app.networktraffic.listeners.NetworkTrafficInfoListener,
    binders.TrafficBoostPriorityFragmentBinder,
    restart.RestartDeviceComponent,
    binders.NetworkPriorityTimeLimitActionSheetBinder,
    app.midano.bottomsheet.MidaNoBottomSheetBinder,
    settings.PrimaryWifiPasswordActionSheetInjector,
    app.settings.adapt.EditPrimaryWifiNameFragmentInjector, app.settings.adapt.EditPrimaryWifiPasswordFragmentInjector,
    app.settings.adapt.EditSecondaryWifiNameFragmentInjector,
    app.residential.navargs.PasswordControlActionSheetInjector,
    app.settings.adapt.ZalnoRenFragmentInjector,
    app.settings.adapt.InternetOnlyPasswordFragmentInjector, app.settings.adapt.GuestPasswordFragmentInjector,
    sharewifi.ShareWifiQrCodeComponent,
    networkmode.NetworkModeComponent, ipsubnet.IpSubnetComponent, ipsubnet.EditIpSubnetComponent,
    app.settings.adapt.DevicesInUsePasswordFragmentInjector, advancedsettings.AdvancedSettingsContainerFragmentInjector,
    app.settings.flex.FlexAdvancedSettingsListener,
    debug.DebugConfigurationsFragmentInjector, app.injectors.timeout.TimeOutSettingsFragmentInjector,
    debug.DebugSettingsHomeFragmentInjector,
    injection.LteNetworkUpdateApnFragmentInjector, velrario.ElriTiaInjector, app.settings.adapt.AdaptSettingsFragmentInjector, app.settings.adapt.AdaptCableNetworkSettingsFragmentInjector, velrario.AdaptLteNetworkSettingsInjector, elritia.BuyAonOrSetupPodComponent, app.navigation.person.InviteDravaFenProfileView, app.navigation.person.NewDravaFenProfileView, app.torrifen.nav.TorriFenFragmentInjector, app.eltavik.EltaVikSheetListener,
    app.navigation.args.InvitePersonConfirmEmailView, app.navigation.args.UninvitedDravaFenProfileView,
    digitalsecurityinjection.PersonProfileContentAccessActionSheetInjector, ui.injection.TorsaDexActionSheetInjector,
    alternatesetupdi.ValraNorActionSheet_GeneratedInjector,
    sleepinjection.PersonalWellbeingReadinessFragmentComponent,
    com.galdenix.personalwellbeing.onboarding.ui.onboardingcomplete.PersonalWellbeingOnboardingCompleteFragmentComponent,
    com.galdenix.personalwellbeing.onboarding.ui.privacypolicy.PersonalWellbeingPrivacyPolicyFragmentComponent,
    termsinjection.TermsAndConditionsFragmentComponent, widgetinjection.ContactSupportActionSheetComponent,
    com.galdenix.personalwellbeing.onboarding.ui.detectdevice.PersonalWellbeingBluetoothAndLocationServicesEnablementFragmentComponent,
    sollerel.SolleRelComponent, zalsatix.ZalsaTixFragmentInjector,
    app.torrenix.listeners.BottomSheetDismissListener, app.torrenix.listeners.ApproveWebsiteListener {
  // The application-wide component. Resources, analytics, loggers, the preference store, the
  // locale, device icons, the payment manager and the application context all come from its
  // providers.
  public final ResidentialComponent singletonComponent;

  // Stored with the other parents. The inject methods in this class read only the singleton and
  // activity components.
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  // Supplies the activity and its URI parser and forbidden-access mapper providers. It is also the
  // argument of provideGlobalDestinationMapper, the global mapper that many screens' mappers fall
  // back to.
  public final ActivityComponentImpl activityComponent;

  // The fragment this component was created for. The inject methods act on the instance they are
  // handed rather than on this field.
  public final Fragment fragment;

  // Java runs field initializers before the constructor body, so self already points at this
  // component when the constructor passes it to ViewProviderFactory.
  public final FragmentComponentImpl self = this;

  // Built once per component in the constructor. inject(LaunchFragment) is its only reader in this
  // class.
  public Provider<LottieAnimator> lottieAnimatorProvider;

  // Also built in the constructor. The launch screen takes its presentation-to-UI exception mapper
  // from here.
  public Provider<SsoPartnerExceptionMapper> ssoPartnerExceptionMapperProvider;

  // The parents are stored before the providers are built, because ViewProviderFactory.provide
  // receives the singleton component, the activity component and this one.
  public FragmentComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      Fragment fragment) {
    // The four parent and fragment fields are assigned first. The two provider lines below read
    // singletonComponent and activityComponent, so they must come after.
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
    // The two provide calls differ only in their last argument, 0 here and 1 on the next line.
    this.lottieAnimatorProvider = ViewProviderFactory.provide(singletonComponent, activityComponent, self, 0);
    // The provider is created here, but get is called on it only when a LaunchFragment is
    // injected.
    this.ssoPartnerExceptionMapperProvider = ViewProviderFactory.provide(singletonComponent, activityComponent, self, 1);
  }

  /**
   * Fragments use the activity's factory, so a view model keyed for the activity is created the
   * same way in its fragments.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // No fragment-level factory is built. Each request goes straight through to the activity
    // component.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  // Launch screen: the web launcher, launch destinations, SSO error and button-state mappers,
  // tracing and debug logging, analytics, the Lottie animator and partner logos.
  @Override
  public void inject(LaunchFragment launchFragment) {
    // injectBaseFragment sets nothing but the analytics observer. Running it before or after the
    // screen's own fields therefore gives the same result.
    injectBaseFragment(launchFragment);
    // The web launcher is bound to the activity, not to the fragment.
    launchFragment.webLauncher = new WebLauncher(activityComponent.getActivity());
    // Launch destinations are resolved from singleton resources, the global mapper, the activity's
    // URI parser, a new onboarding sub-destination mapper and the deep-link builder.
    launchFragment.destinationMapper = new LaunchDestinationMapper(
        singletonComponent.resourcesProvider.get(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        activityComponent.getUriParserProvider().get(),
        new OnboardingSubdestinationMapper(),
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent));
    // The SSO exception mapper comes from the provider the constructor built with index 1.
    launchFragment.presentationToUiExceptionMapper = ssoPartnerExceptionMapperProvider.get();
    // The button-state mapper and the SSO result mapper on the next line are new for each
    // injection and take no arguments.
    launchFragment.brateLorSetupPresentationToLaunchButtonConfigUiMapper = new BrateLorButtonsStateMapper();
    launchFragment.ssoSignInErrorUiToPresentationMapper = new SsoSignInResultMapper();
    // The trace logger, debug log recorder and analytics reporter all come from the singleton
    // component's providers.
    launchFragment.traceLogger = singletonComponent.traceLoggerProvider.get();
    launchFragment.appLaunchDebugLogRecorder = singletonComponent.logRecorderProvider.get();
    launchFragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    // The only use of the Lottie provider that the constructor built.
    launchFragment.lottieAnimator = lottieAnimatorProvider.get();
    launchFragment.partnerHomeLogoResourceProvider = new PartnerHomeLogoResourceProvider();
  }

  /** Password entry (global-auth sign-in): its destinations and the analytics reporter. */
  @Override
  public void injectPasswordEntryFragment(PasswordEntryAuthenticationFragment fragment) {
    // Like every screen here, password entry gets its analytics observer before its own fields.
    injectBaseFragment(fragment);
    // The presentation mapper checks three sign-in destinations before the global mapper: sign-in
    // complete, forgotten password and invalid password reset.
    fragment.setDestinationMapper(new PresentationDestinationMapper(
        new SignInCompleteDestination(),
        new ForgotPasswordDestination(),
        new InvalidPasswordResetDestination(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The destination mapper and the reporter are set through setters, not by direct field
    // assignment.
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** Employer sign-in welcome: the sign-in destinations. */
  @Override
  public void injectSsoWelcomeFragment(com.galdenix.authentication.ui.flexsso.SsoWelcomeFragment fragment) {
    // The employer sign-in welcome screen needs only the base observer and a destination mapper.
    injectBaseFragment(fragment);
    // It gets the global mapper itself, with no screen-specific mapper wrapped around it.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Employer sign-in email step: the sign-in destinations. */
  @Override
  public void injectSignInEnterEmailFragment(com.galdenix.authentication.ui.flexsso.SignInEnterEmailFragment fragment) {
    injectBaseFragment(fragment);
    // The e-mail step also hands every destination straight to the global mapper.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Employer sign-in password step: sign-in destinations, then reset password and the sign-in link. */
  @Override
  public void injectSignInEnterPasswordFragment(com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment fragment) {
    injectBaseFragment(fragment);
    // Two mappers are nested: the password step's own sign-in destinations wrap the
    // global-authentication mapper, which in turn wraps the global mapper.
    fragment.setDestinationMapper(new app.navigation.signin.SignInDestinationMapper(
        new GlobalAuthenticationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent))));
  }

  /** Work network set-up: its cards, and the set-up action's step to the employee e-mail. */
  @Override
  public void injectSetupFlexFragment(com.galdenix.flex.ui.setup.SetupFlexFragment fragment) {
    injectBaseFragment(fragment);
    // This PresentationDestinationMapper comes from app.ui.listeners2, one of several same-named
    // classes in different packages used in this file.
    fragment.setDestinationMapper(new app.ui.listeners2.PresentationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The pager adapter takes no arguments.
    fragment.setSetupFlexAdapter(new com.galdenix.flex.ui.setup.adapter.SetupFlexViewPagerAdapter());
  }

  /** Work network set-up, employee e-mail: its not-found error and the employer sign-in destination. */
  @Override
  public void injectFragment(com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment fragment) {
    injectBaseFragment(fragment);
    // The employee exception mapper wraps a general mapper, which wraps a forbidden-access type
    // mapper. All three are built new here, whereas the sign-in screen's forbidden-access mapper
    // comes from the activity's provider.
    fragment.presentationToUiExceptionMapper = new app.employee.EmployeeUiExceptionMapper(
        new error.mapping.GeneralPresentationToUiExceptionMapper(new error.mapping.ForbiddenAccessErrorTypeMapper()));
    // The employee destinations are checked before the global mapper.
    fragment.setDestinationMapper(new app.employee.EmployeeDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** Work network set-up, the employer's sign-in page: its missing-policy error, web view errors and next step. */
  @Override
  public void inject(com.galdenix.flex.ui.rennonex.RennoNexFragment fragment) {
    injectBaseFragment(fragment);
    // The same three-level error chain as the employee step, with the RennoNex exception mapper at
    // its head.
    fragment.presentationToUiExceptionMapper = new rennonex.RennoNexExceptionMapper(
        new error.mapping.GeneralPresentationToUiExceptionMapper(new error.mapping.ForbiddenAccessErrorTypeMapper()));
    // Web view failures are mapped by WebViewErrorPresentationMapper. Several web screens below
    // get their own new instance of it.
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    fragment.setDestinationMapper(new rennonex.RennoNexDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The created work network: its Next leads to router mode or the wait for the super pods. */
  @Override
  public void injectFlexCreatedNetworkFragment(com.galdenix.flex.ui.network.FlexCreatedNetworkFragment fragment) {
    injectBaseFragment(fragment);
    // This mapper takes the activity's resources rather than the singleton resources provider,
    // plus the deep-link builder and the global mapper.
    fragment.destinationMapper = new routing.BradeViaDestinationMapper(activityComponent.getActivity().getResources(),
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The employer sign-in's loading dialog: its timeout and logger. */
  @Override
  public void injectSsoSignInLoadingDialog(com.galdenix.authentication.ui.signin.sso.SsoSignInLoadingDialog dialog) {
    // The dialog gets no injectBaseFragment call. Each injection builds a new countdown controller
    // for its timeout.
    dialog.timeoutTimer = new app.timer.CountDownController();
    // The dialog's logger comes from the singleton component.
    dialog.logger = singletonComponent.loggerProvider.get();
  }

  /** Partner SSO sign-in: its loading dialog (default subtitle), web view error mapping and destinations. */
  @Override
  public void injectSsoSignInFragment(com.galdenix.authentication.ui.signin.sso.SsoSignInFragment fragment) {
    injectBaseFragment(fragment);
    // The loading dialog is built here through newInstance, one for each injection of the sign-in
    // fragment.
    fragment.ssoSignInLoadingDialog = com.galdenix.authentication.ui.signin.sso.SsoSignInLoadingDialog.Companion.newInstance("");
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    // Global-authentication destinations are checked before the global ones.
    fragment.setDestinationMapper(new GlobalAuthenticationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** E-mail entry (global-auth sign-in): its destinations, the analytics reporter and the web login. */
  @Override
  public void injectEmailEntryAuthenticationFragment(com.galdenix.authentication.ui.signin.EmailEntryAuthenticationFragment fragment) {
    injectBaseFragment(fragment);
    // The create-account and sign-in-complete destinations are checked before the global mapper.
    fragment.setDestinationMapper(new app.signin2.SignInDestinationMapper(
        new app.navigation.NavDestinationMapper.CreateAccountDestination(),
        new SignInCompleteDestination(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    // The web login runs against the activity. Credentials are converted by
    // CredentialsToUserMapper, and routes are built by a route factory over the same activity.
    fragment.setAuthenticationFlowLauncher(new app.auth.auth0.Auth0WebLogin(
        activityComponent.getActivity(),
        new auth.mappers.CredentialsToUserMapper(),
        new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()),
        new com.galdenix.authentication.di.ProvidesWebAuthProviderBuilderFunction()));
  }

  /** Sign in with email and password: its model mappers, destinations and error mapping. */
  @Override
  public void injectSignInFragment(SignInFragment fragment) {
    injectBaseFragment(fragment);
    // These four mappers convert account types and regions between presentation and UI models, in
    // both directions. CreateAccountFragment gets the same set below.
    fragment.loginAccountTypePresentationToUiModelMapper = new LoginAccountTypeToUiModelMapper();
    fragment.loginAccountTypeUiToPresentationModelMapper = new LoginAccountTypeUiModelToDomainMapper();
    fragment.loginRegionTypePresentationToUiModelMapper = new LoginRegionTypeToUiModelMapper();
    fragment.loginRegionTypeUiToPresentationModelMapper = new LoginRegionTypeUiModelToDomainMapper();
    // The same global-authentication wrapper as the SSO sign-in screen, as a new instance.
    fragment.setDestinationMapper(new GlobalAuthenticationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Sign-in errors pass through the activity's forbidden-access mapper, wrapped by a
    // presentation-to-UI exception mapper.
    fragment.presentationToUiExceptionMapper = new PresentationExceptionToUiExceptionMapper(
        activityComponent.getForbiddenAccessMapperProvider().get());
  }

  /** Account type picker of the sign-in screen. */
  @Override
  public void injectSelectLoginAccountTypeActionSheet(SelectLoginAccountTypeActionSheet actionSheet) {
    // Action sheets get injectBaseActionSheet instead: exception mapper, logger and analytics
    // observer.
    injectBaseActionSheet(actionSheet);
    // A new list adapter for each sheet injection.
    actionSheet.loginAccountTypeListAdapter = new LoginAccountTypeListAdapter();
  }

  /** Region picker of the sign-in screen. */
  @Override
  public void injectSelectLoginRegionTypeActionSheet(SelectLoginRegionTypeActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // The region sheet mirrors the account type sheet, with its own adapter.
    actionSheet.loginRegionTypeListAdapter = new LoginRegionTypeListAdapter();
  }

  /** Reset password: the global destinations. */
  @Override
  public void injectResetPasswordFragment(ResetPasswordFragment fragment) {
    injectBaseFragment(fragment);
    // Reset-password destinations are checked before the global ones.
    fragment.setDestinationMapper(new app.auth.navigation.ResetPasswordDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** Blocked account wall: global destinations, global sign-out, close-app-on-back. */
  @Override
  public void inject(com.galdenix.residential.ui.blockerscreen.BlockerScreenFragment fragment) {
    injectBaseFragment(fragment);
    // This wall gets the global mapper without a wrapper.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The sign-out is bound to the activity and to a route factory over that same activity.
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
    // The back behavior receives the fragment it belongs to.
    fragment.closeApplicationOnBackPressedBehavior = new com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior(fragment);
  }

  /** Migrated account wall: as the blocked one. */
  @Override
  public void inject(com.galdenix.residential.ui.blockerscreen.BlockerScreenMigratedAccountFragment fragment) {
    // Wired the same way as the blocked-account wall above, with its own sign-out and back
    // behavior objects.
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
    fragment.closeApplicationOnBackPressedBehavior = new com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior(fragment);
  }

  /** Terms and privacy policy: its web view and sign-up destinations over the global ones. */
  @Override
  public void injectTermsAndPrivacyPolicyFragment(TermsAndPrivacyPolicyFragment fragment) {
    injectBaseFragment(fragment);
    // Besides the global mapper, the terms destinations need the activity's URI parser, singleton
    // resources and the deep-link builder.
    fragment.setDestinationMapper(new TermsAndConditionsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        activityComponent.getUriParserProvider().get(),
        singletonComponent.resourcesProvider.get(),
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent)));
  }

  /**
   * The subscription details error dialog's injection: it has no injected fields (its view model
   * comes from the factory).
   */
  @Override
  public void onContinue() {
  }

  /** The LTE usage details: the LTE and ISP usage destinations over the global ones. */
  @Override
  public void injectCellularNetworkUsageDetailsFragment(com.galdenix.wifi.ui.cellular.CellularNetworkUsageDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // This NavDestinationMapper comes from app.navigation.destinations3. The ISP usage screen
    // below wraps the global mapper in the same class.
    fragment.destinationMapper = new app.navigation.destinations3.NavDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /**
   * The members every screen inherits from BaseFragment: its screen analytics observer.
   */
  public void injectBaseFragment(BaseFragment<?, ?> fragment) {
    // Each fragment gets a new observer around the reporter returned by the singleton provider.
    // This is the only member injectBaseFragment sets.
    fragment.analyticsReportingFragmentObserver =
        new AnalyticsReportingFragmentObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /**
   * The members every action sheet inherits from BaseActionSheet: error mapping, logger and its
   * analytics observer.
   */
  public void injectBaseActionSheet(BaseActionSheet actionSheet) {
    // The exception mapper comes from the activity's forbidden-access provider, the same source
    // the sign-in screen's mapper wraps.
    actionSheet.presentationToUiExceptionMapper = activityComponent.getForbiddenAccessMapperProvider().get();
    // The logger and the reporter come from singleton providers. The observer object is built new
    // for each sheet.
    actionSheet.logger = singletonComponent.loggerProvider.get();
    actionSheet.analyticsReportingActionSheetObserver =
        new AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /**
   * The home screen's contact support sheet: only the action sheet members (it reads the home view
   * model through the factory).
   */
  @Override
  public void inject(ContactSupportActionSheet contactSupportActionSheet) {
    // The contact support sheet gets the three shared members and nothing else.
    injectBaseActionSheet(contactSupportActionSheet);
  }

  /** The membership purchase result dialog: its status-to-UI mapper. */
  @Override
  public void inject(MembershipPurchaseStatusDialog membershipPurchaseStatusDialog) {
    // The purchase status dialog gets no base members, only a new status mapper.
    membershipPurchaseStatusDialog.membershipPurchaseStatusPresentationToUiResolver = new MembershipPurchaseStatusMapper();
  }

  /** The home's network recommendation dialogs: their destinations over the global ones. */
  @Override
  public void inject(com.galdenix.residential.ui.networkrecommendation.AddWpa2SsidNetworkRecommendationDialog dialog) {
    // Each recommendation dialog gets a new NetworkRecommendationDestinationMapper over the global
    // mapper. None of the four gets base members.
    dialog.uiDestinationMapper = new network.recommendation.navigation.NetworkRecommendationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  // The WPA3 recommendation dialog is wired like the WPA2 one.
  @Override
  public void inject(com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog dialog) {
    dialog.uiDestinationMapper = new network.recommendation.navigation.NetworkRecommendationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  // The WPA3-with-caveats dialog gets the same destination mapper class.
  @Override
  public void inject(com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog dialog) {
    dialog.uiDestinationMapper = new network.recommendation.navigation.NetworkRecommendationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  // The WPA2-to-WPA3 replacement dialog gets the same destination mapper class.
  @Override
  public void inject(com.galdenix.residential.ui.networkrecommendation.ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog dialog) {
    dialog.uiDestinationMapper = new network.recommendation.navigation.NetworkRecommendationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The home's install-new-pod prompt: adding pods over the global destinations. */
  @Override
  public void inject(com.galdenix.residential.ui.cyberix.CybeRixDialog dialog) {
    // The install-new-pod prompt gets no base members.
    dialog.uiDestinationMapper = new onboarding.navigation5.UiDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The WPA3 recommendation's add path: naming the primary network, its next step over the global destinations. */
  @Override
  public void openNamePrimaryWifi(com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment fragment) {
    injectBaseFragment(fragment);
    // GlobalDestinationNavigationMapper from presentation.destinations wraps the global mapper.
    fragment.destinationMapper = new presentation.destinations.GlobalDestinationNavigationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The WPA3 recommendation's add path: picking the primary network's password (list adapter, row mapper, its steps). */
  @Override
  public void openPrimaryWifiPasswordSelection(com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionFragment fragment) {
    injectBaseFragment(fragment);
    // Settings destinations are checked before the global ones.
    fragment.destinationMapper = new presentation.destinations.SettingsDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // This mapper reads the fragment's own resources, which in AndroidX requires the fragment to
    // be attached to a context, unlike mappers that take the singleton resources.
    fragment.primaryWiFiPasswordPresentationToUiMapper = new passwordmapper.PrimaryWiFiPasswordPresentationToUiMapper(fragment.getResources());
    // The password list adapter diffs its rows with SettingsItemDiffCallback.
    fragment.primaryWiFiPasswordListAdapter = new com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.adapter.PrimaryWiFiPasswordSelectionAdapter(new advancedsettings.diff.SettingsItemDiffCallback());
  }

  /** The home Wi-Fi's password steps: typing a new or changed primary password, then back to the choice. */
  @Override
  public void openCreatePrimaryWifiPassword(com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment fragment) {
    injectBaseFragment(fragment);
    // ChangePasswordDestinationMapper from destinations5 wraps the global mapper.
    fragment.destinationMapper = new app.navigation.destinations5.ChangePasswordDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The WPA3 recommendation's add path: naming the secondary network when the primary keeps its name; home leads to the Wi-Fi settings. */
  @Override
  public void openNameSecondaryWifi(com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment fragment) {
    injectBaseFragment(fragment);
    // ShowSettingsDestinationMapper from destinations5 wraps the global mapper.
    fragment.destinationMapper = new app.navigation.destinations5.ShowSettingsDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The WPA2 recommendation's add path: the secondary-network screen, its next step over the global destinations. */
  @Override
  public void inject(com.galdenix.residential.ui.networkrecommendation.CreatePriroVanFragment fragment) {
    // This screen gets no injectBaseFragment call, so its analytics observer is not set here; only
    // its destination mapper is.
    fragment.destinationMapper = new network.recommendation.navigation.WrappingDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The terms and privacy web page: its web error mapping and the global destinations. */
  @Override
  public void injectTermsAndPrivacyWebViewFragment(TermsAndPrivacyWebViewFragment fragment) {
    injectBaseFragment(fragment);
    // The terms web page gets its own web view error mapper instance.
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The reset password confirmation: the global destinations. */
  @Override
  public void injectResetPasswordConfirmationFragment(ResetPasswordConfirmationFragment fragment) {
    injectBaseFragment(fragment);
    // The confirmation screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The account screen: the global destinations. */
  @Override
  public void injectAccountFragment(AccountFragment fragment) {
    injectBaseFragment(fragment);
    // The account screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The magic link sign-in: signed-in destination over the global ones, and analytics. */
  @Override
  public void injectMagicLinkAuthenticationFragment(MagicLinkAuthenticationFragment fragment) {
    injectBaseFragment(fragment);
    // The sign-in-complete destination is checked before the global mapper. This
    // SignInDestinationMapper comes from signincomplete.
    fragment.setDestinationMapper(new signincomplete.SignInDestinationMapper(new SignInCompleteDestination(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The reporter is assigned as a field here, not through a setter.
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The passwordless sign-in "check your email" screen: the global destinations. */
  @Override
  public void injectVerifyEmailPasswordlessLoginFragment(VerifyEmailPasswordlessLoginFragment fragment) {
    injectBaseFragment(fragment);
    // The passwordless check-your-email screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The location picker sheet: its destinations and the entitled-location mappers. */
  @Override
  public void injectSelectLocationActionSheet(SelectLocationActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // The sheet's destination mapper is the global mapper itself.
    actionSheet.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // One mapper converts UI to presentation and the other presentation to UI. Each wraps a
    // location type mapper of the matching direction.
    actionSheet.entitledLocationUiToPresentationMapper =
        new LocationUiToPresentationMapper(new LocationTypeUiToPresentationMapper());
    actionSheet.entitledLocationPresentationToUiMapper =
        new LocationPresentationToUiMapper(new LocationTypePresentationToUiMapper());
  }

  /** Create account: the account type and region mappers and the sign-up destinations. */
  @Override
  public void injectFragment(CreateAccountFragment fragment) {
    injectBaseFragment(fragment);
    // The same four account type and region mappers as the sign-in screen, as new instances.
    fragment.loginAccountTypePresentationToUiModelMapper = new LoginAccountTypeToUiModelMapper();
    fragment.loginAccountTypeUiToPresentationModelMapper = new LoginAccountTypeUiModelToDomainMapper();
    fragment.loginRegionTypePresentationToUiModelMapper = new LoginRegionTypeToUiModelMapper();
    fragment.loginRegionTypeUiToPresentationModelMapper = new LoginRegionTypeUiModelToDomainMapper();
    // Sign-up destinations are checked before the global ones.
    fragment.setDestinationMapper(new SignUpDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** Sign-up e-mail step: the sign-up destinations, falling back to the global ones. */
  @Override
  public void injectFragment(com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment fragment) {
    injectBaseFragment(fragment);
    // The e-mail step of sign-up shares the SignUpDestinationMapper class with the other sign-up
    // steps.
    fragment.setDestinationMapper(new SignUpDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** Sign-up profile step: name and photo; the sign-up destinations, the avatar mappers, the stock avatar's bitmap file. */
  @Override
  public void injectFragment(com.galdenix.authentication.ui.signup.SignupUserInfoFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(new SignUpDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Stock avatars are mapped with the URI parser from the activity's provider.
    fragment.avatarPresentationToUiMapper = new app.avatar2.StockAvatarMapper(activityComponent.getUriParserProvider().get());
    // AvatarPathMapper turns the chosen avatar into file metadata.
    fragment.avatarToFileMetadataPresentationMapper = new app.mapping.AvatarPathMapper();
    // Bitmaps are written through a creator bound to the activity.
    fragment.bitmapCreator = new com.galdenix.common.ui.cachestorage.BitmapFileCreator(activityComponent.getActivity());
  }

  /** The sign-up e-mail check: the global destinations and the connection state behavior. */
  @Override
  public void injectFragment(VerifyEmailFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The behavior gets the fragment and the system ConnectivityManager looked up through the
    // activity. For CONNECTIVITY_SERVICE, getSystemService returns that type, which the cast
    // relies on.
    fragment.internetConnectionStateUiBehavior = new InternetConnectionStateUiBehavior(fragment,
        (ConnectivityManager) activityComponent.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  /** The People tab: its destinations, the owner list adapter and item mapping, tap throttling. */
  @Override
  public void injectPeopleFragment(com.galdenix.residential.ui.people.PeopleFragment peopleFragment) {
    injectBaseFragment(peopleFragment);
    // One Resources instance is fetched once and shared by every resource-using mapper of this
    // screen.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The device rows' timestamps follow the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // Device-owner navigation is resolved before the global mapper.
    peopleFragment.destinationMapper = new app.residential.mapper.DestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new app.deviceowner.DeviceOwnerToNavigationMapper());
    peopleFragment.deviceOwnerListAdapter = new com.galdenix.residential.ui.people.adapter.DeviceOwnerListAdapter();
    // PersonUiMapper combines profile labels, access status, the person state text and device
    // rows. The flag read above is a plain boolean, so a later change of the clock setting does
    // not reach mappers built here.
    peopleFragment.deviceOwnerPresentationToUiModelMapper = new app.residential.mapper.PersonUiMapper(
        new app.residential.mapper.ProfileTypeLabelMapper(resources),
        new app.residential.mapper.AccessStatusUiMapper(),
        new app.residential.mapper.PersonStateTextMapper(resources, new com.galdenix.timeformat.ui.LocalizedTimeFormatter.DateTimeOrTimeFormatter()),
        new app.residential.mapper.DeviceUiMapper(
            new app.residential.mapper.DeviceStatusUiMapper(resources, new app.time.strings.LocationTimeStampToUiMapper(
                is24HourClock,
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource())),
            new app.residential.mapper.FreezeDescriptionMapper(),
            new app.residential.mapper.FreezeColorMapper()),
        new app.auth.mapping.AvatarStatePresentationToUiMapper(),
        resources);
    // Tap throttling measures time with a new TimeProvider.
    peopleFragment.eventThrottler = new throttle.EventThrottler(new time.TimeProvider());
  }

  /** The locations screen: its menu destinations over the global ones, the list adapter and the location card mapping. */
  @Override
  public void injectLocationsFragment(com.galdenix.residential.ui.location.view.LocationsFragment fragment) {
    injectBaseFragment(fragment);
    // This OnboardingDestinationMapper from navigation4 takes the global mapper and a new
    // sub-destination mapper.
    fragment.setDestinationMapper(new onboarding.navigation4.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.navigation.resolver.OnboardingSubdestinationMapper()));
    // The locations adapter takes no arguments.
    fragment.locationsAdapter = new com.galdenix.residential.ui.location.adapter.LocationsAdapter();
    // Membership dates are formatted in the time zone kept in the preference store, with month
    // names, date labels and locale properties from the singleton locale provider.
    fragment.locationPresentationToUiMapper = new location.mapping.LocationMembershipMapper(
        new location.mapping.LocationMembershipStatusToUiMapper(
            new com.galdenix.time.ui.mapper.DateOnlyUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.DateLabelResources(singletonComponent.resourcesProvider.get()),
                new app.time.strings.MonthNameFormatter(),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()))));
  }

  /** The notification settings screen: its app bar goes back through the global destinations. */
  @Override
  public void injectNotificationSettingsFragment(com.galdenix.residential.ui.notification.view.NotificationSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // The notification settings screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Naming a new home: its dismissal back to the launch screen over the global destinations. */
  @Override
  public void injectSetupLocationNameFragment(com.galdenix.residential.ui.setuplocationname.SetupLocationNameFragment fragment) {
    injectBaseFragment(fragment);
    // NavigationDestinationMapper from app.destination.mapping wraps the global mapper.
    fragment.setDestinationMapper(new app.destination.mapping.NavigationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The rename/delete sheet of one location: only the action sheet members (it reads its nav args). */
  @Override
  public void injectLocationActionSheet(com.galdenix.residential.ui.location.actionsheet.LocationActionSheet actionSheet) {
    // The location sheet gets only the shared action sheet members.
    injectBaseActionSheet(actionSheet);
  }

  /** Rename pod: the global destinations (it leaves by navigating back). */
  @Override
  public void inject(com.galdenix.residential.ui.node.RenameNodeFragment fragment) {
    injectBaseFragment(fragment);
    // Rename pod uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Pod hardware info sheet: its analytics observer and the hardware model names. */
  @Override
  public void inject(com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet sheet) {
    // This sheet gets only an analytics observer, not the full action sheet members.
    sheet.analyticsReportingActionSheetObserver =
        new com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
    // Model names come from NodeDetailsStateMapper.
    sheet.nodeModelTypePresentationToUiMapper = new devicelist.mapper.NodeDetailsStateMapper();
  }

  /** Pod action sheet: the action sheet members, row resolver and LAN port mappers. */
  @Override
  public void inject(com.galdenix.wifi.ui.node.actionsheet.NodeActionSheet sheet) {
    // The pod action sheet gets the full action sheet members first.
    injectBaseActionSheet(sheet);
    // The row resolver reads singleton resources.
    sheet.nodeActionItemResolver = new com.galdenix.wifi.ui.node.actionsheet.mapper.NodeActionItemResolver(singletonComponent.resourcesProvider.get());
    // The two port mappers cover the Ethernet port mode and the port state request.
    sheet.nodeEthernetPortModeUiMapper = new devicelist.mapper.EthernetPortModeMapper();
    sheet.nodeEthernetPortStateRequestUiToPresentationMapper = new devicelist.mapper.EthernetPortStateMapper();
  }

  /** The settings tab: guard-settings destinations over the global ones, recommendation dialogs, sign-out of the web session. */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.view.MoreSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup serves the membership start date mapper and the destination mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The settings tab and the home screen each get their own recommendation state mapper and
    // dialog factory.
    fragment.networkRecommendationUiMapper = new network.recommendation.navigation.NetworkRecommendationStateMapper();
    // The membership start date text is built from singleton resources.
    fragment.membershipStartDatePresentationToUiMapper = new membership.MembershipStartDatePresentationToUiMapper(resources);
    fragment.networkRecommendationDialogMapper = new network.recommendation.navigation.NetworkRecommendationDialogFactory();
    // Converts the UI data context to the presentation one.
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // The settings tab's sign-out is built the same way as on the blocker walls.
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
    // Besides the global mapper, onboarding destinations need resources, the deep-link builder and
    // a data context mapper.
    fragment.setDestinationMapper(new onboarding.navigation.OnboardingDestinationMapper(
        resources,
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent),
        new app.ui.mapping.DataContextMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The device list (Devices tab): its destinations, list item mapping and adapter. */
  @Override
  public void visitDeviceListFragment(com.galdenix.residential.ui.devicelist.DeviceListFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup serves the item, timeout summary and list mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The item mapper's flag (named showTimestamps) is the summary's is24Hour: the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // Device-owner navigation is resolved before the global mapper.
    fragment.destinationMapper = new app.destination3.DataContextNavigationMapper(
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // DeviceListItemMapper receives the clock flag twice: inside LocationTimeStampToUiMapper and
    // directly as its own argument.
    fragment.deviceListPresentationToUiMapper = new com.galdenix.residential.ui.devicelist.mapper.DeviceListPresentationToUiMapper(
        new app.destination3.DeviceListItemMapper(
            resources,
            new app.destination3.FreezeStatePresentationToUiMapper(),
            new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper(),
            new app.destination3.TimeoutSummaryMapper(
                resources,
                new app.destination3.TemplateIdPresentationToUiMapper(),
                new freeze.mapper.SyraVoRepeatStringProvider(
                    new app.freeze6.FreezeTimeToUiMapper(),
                    new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
                    new app.freeze6.FreezeTimeToPresentationMapper(),
                    new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs())),
                new app.time.strings.LocationTimeStampToUiMapper(
                    is24HourClock,
                    new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                    new app.security.format.DefaultRatingFormatSource())),
            is24HourClock,
            new com.galdenix.timeformat.ui.LocalizedTimeFormatter.DateTimeOrTimeFormatter()),
        resources);
    // The adapter takes device icons from the singleton provider.
    fragment.devicesListAdapter = new com.galdenix.residential.ui.devicelist.adapter.DevicesListAdapter(singletonComponent.deviceIconProvider.get());
  }

  /** The People tab's "add person" sheet: its destinations and its item mapping. */
  @Override
  public void injectCreatePersonActionSheet(com.galdenix.residential.ui.people.actionsheet.CreatePersonActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // People destinations are checked before the global ones.
    actionSheet.destinationMapper = new app.navigation.destinations.PeopleDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The item mapper reads singleton resources.
    actionSheet.createPersonActionSheetItemPresentationToUiMapper =
        new com.galdenix.residential.ui.people.mapper.CreatePersonActionSheetItemPresentationToUiMapper(
            singletonComponent.resourcesProvider.get());
  }

  /** The topology graph: its overflow menu's destination over the global ones. */
  @Override
  public void onTeldaVioFragmentReady(com.galdenix.topology.ui.teldavio.TeldaVioFragment fragment) {
    injectBaseFragment(fragment);
    // The topology destinations mapper wraps the global mapper.
    fragment.destinationMapper = new forcegraphnavigation.TopologyDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The topology's more-options sheet: locate, add and buy pods (the store) through the onboarding mapper, then the global one. */
  @Override
  public void onTopologyActionSheet(com.galdenix.topology.ui.topologyactions.TopologyActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // This OnboardingDestinationMapper from navigation2 takes the activity as well as the global
    // mapper.
    actionSheet.destinationMapper = new onboarding.navigation2.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), activityComponent.getActivity());
  }

  /** Pod details: its node destinations over the global ones, the association, device-card and node-card mappers. */
  @Override
  public void inject(com.galdenix.residential.ui.node.NodeDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup feeds the subtitle, association and frequency text mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The device rows' timestamps follow the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // One frequency band mapper is shared by the association mapper and the frequency text mapper
    // below.
    devicelist.mapper.FrequencyBandUiMapper frequencyBandUiMapper = new devicelist.mapper.FrequencyBandUiMapper();
    // One device item mapper serves both the connected-device cards and the node details. The
    // repeat-text provider and time stamp mappers inside it are built just for this screen.
    devicelist.mapper.DeviceItemUiMapper deviceItemUiMapper = new devicelist.mapper.DeviceItemUiMapper(
        new devicelist.mapper.DeviceItemSubtitleUiMapper(
            new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.SnakeTimestampResources(resources),
                is24HourClock,
                new app.time.strings.WeekdayStringResources(resources),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
            new freeze.mapper.SyraVoRepeatStringProvider(
                new app.freeze6.FreezeTimeToUiMapper(),
                new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
                new app.freeze6.FreezeTimeToPresentationMapper(),
                new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs())),
            new app.time.strings.LocationTimeStampToUiMapper(
                is24HourClock,
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource()),
            resources,
            true)); // isShortFormat: short repeat text on the card rows
    // Node destinations use a network access id mapper, a signal quality mapper and device-owner
    // navigation, then the global mapper.
    fragment.destinationMapper = new node.navigation.PresentationDestinationMapper(
        new devicelist.mapper.NetworkAccessIdUiMapper(),
        new com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModelMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new app.deviceowner.DeviceOwnerToNavigationMapper());
    // The association mapper reads resources and the shared frequency band mapper.
    fragment.podAssociationPresentationToUiMapper = new devicelist.mapper.DeviceNowAssociationMapper(resources, frequencyBandUiMapper);
    // The device group mapper gets its own NetworkAccessIdUiMapper and the shared device item
    // mapper.
    fragment.connectedDeviceCardPresentationToUiMapper = new devicelist.mapper.DeviceGroupUiMapper(
        new devicelist.mapper.NetworkAccessIdUiMapper(), deviceItemUiMapper);
    // Node details reuse the shared device item mapper.
    fragment.nodeDetailsPresentationToUiMapper = new devicelist.mapper.NodeDetailsUiMapper(
        deviceItemUiMapper,
        new devicelist.mapper.FrequencyTextUiMapper(resources, frequencyBandUiMapper),
        new devicelist.mapper.ScheduleModeUiMapper());
    // The screen never reads presentationMapper; no class maps a NodeDetailsViewState to itself, so it passes the state through.
    fragment.presentationMapper = new app.common.mapper2.UiMapper<app.model.NodeDetailsViewState, app.model.NodeDetailsViewState>() {
      @Override
      public app.model.NodeDetailsViewState mapInput(app.model.NodeDetailsViewState input) {
        // The mapper returns the very object it receives.
        return input;
      }
    };
  }

  /** The home screen: its destinations, dashboard rendering helpers, in-app review and analytics. */
  @Override
  public void inject(com.galdenix.residential.ui.home.HomeFragment homeFragment) {
    injectBaseFragment(homeFragment);
    // Home destinations use resources, network access, data context and Guard filter mappers, a
    // NavDestinationMapper and the activity.
    homeFragment.setDestinationMapper(new homenavigation.PresentationDestinationMapper(
        singletonComponent.resourcesProvider.get(),
        new network.access.mapper.NetworkAccessIdToUiModelMapper(),
        new app.ui.mapping.DataContextMapper(),
        new app.torrenix.mapper2.FilterModelUiMapper(new app.ui.mapping.TorreNixTimePeriodUiMapper(),
            new app.torrenix.mapper2.TorreNixProtectionTypeMapper(), new app.torrenix.mapper2.ProtectionTypeToNavigationArgumentMapper()),
        new app.navigation.NavDestinationMapper(),
        activityComponent.getActivity()));
    // The scroll listener is built with no arguments.
    homeFragment.homeAnalyticsScrollListener = new app.home.navigation.SectionVisibilityListener();
    // The home screen gets its own recommendation dialog factory and state mapper, separate from
    // the settings tab's.
    homeFragment.networkRecommendationDialogMapper = new network.recommendation.navigation.NetworkRecommendationDialogFactory();
    homeFragment.networkRecommendationUiMapper = new network.recommendation.navigation.NetworkRecommendationStateMapper();
    homeFragment.dashboardSectionRunnable = new com.galdenix.residential.ui.home.HomeDashboardSectionRunnable();
    // The home screen gets its own throttler, separate from the People tab's.
    homeFragment.eventThrottler = new throttle.EventThrottler(new time.TimeProvider());
    // The Play review manager is created from the activity.
    homeFragment.reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(activityComponent.getActivity());
    // The reporter comes from the singleton provider.
    homeFragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Personalize home: reorder/hide the home sections. */
  @Override
  public void inject(com.galdenix.residential.ui.home.PersonalizeHomeFragment personalizeHomeFragment) {
    injectBaseFragment(personalizeHomeFragment);
    // The personalize screen uses the global mapper directly.
    personalizeHomeFragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The adapter handles drag and swipe through ItemDragSwipeCallback.
    personalizeHomeFragment.homeFeatureUserPreferenceAdapter =
        new com.galdenix.residential.ui.home.adapter.HomeFeatureUserPreferenceAdapter(new com.galdenix.common.ui.ItemDragSwipeCallback());
    // The two mappers convert section status from UI to domain and from domain to UI.
    personalizeHomeFragment.userPreferenceUiMapper = new app.ui.mappers.StatusUiToDomainMapper();
    personalizeHomeFragment.homeFeatureUserPreferenceUiMapper = new app.ui.mappers.StatusDomainToUiMapper();
  }

  /** Freeze templates: schedule edit/create destinations over the global ones, and the schedule card mapping. */
  @Override
  public void openFreezeTemplates(com.galdenix.residential.ui.freeze.template.FreezeTemplatesFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup serves the weekday and group mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The mapper's flag (named isEditable) reaches the card mapper as is24HourFormat: the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // Freeze destinations map arguments through SyraVoArgsMapper before the global mapper.
    fragment.destinationMapper = new app.freeze5.SyraVoDestinationMapper(
        new com.galdenix.wifi.ui.freeze.schedule.SyraVoArgsMapper(new app.freeze6.FreezeSubjectIdToUiMapper()),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The schedule UI mapper takes resources, the clock flag, the card mapper, the across-midnight
    // card mapper and the device group mapper. The clock flag is read once at injection.
    fragment.syraVoDetailPresentationToUiMapper = new ui.freeze.mapper.SyraVoUiMapper(
        resources,
        is24HourClock,
        new freeze.mapper.SyraVoCardMapper(new freeze.mapper.SyraVoRepeatStringProvider(
            new app.freeze6.FreezeTimeToUiMapper(),
            new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
            new app.freeze6.FreezeTimeToPresentationMapper(),
            new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs()))),
        new app.freeze.schedule.SyraVoCardUiMapper(
            new app.freeze6.SyraVoUiMapper(
                new app.freeze6.FreezeDurationMapper(new app.freeze6.TwelveHourToTwentyFourHourPeriodMapper()),
                new app.freeze6.FreezeIntervalFormatter(activityComponent.getActivity()),
                new app.freeze6.FreezeTimeToUiMapper()),
            new app.freeze.schedule.AcrossMidnightToDiscreteFreezeSchedulesConverter(new app.freeze.schedule.AcrossMidnightScheduleToTwoSchedulesConverter()),
            new galnotro.GalnoTroChecker()),
        new ui.freeze.mapper.FreezeDeviceGroupUiMapper(resources, new ui.freeze.mapper.FreezeDevicePresentationToUiMapper()));
  }

  /** A person's, device's or the household's freeze schedules: the list, its selected schedule's week and the
   *  "new schedule" card; editing or creating opens the edit screen. */
  @Override
  public void injectScheduledFragment(com.galdenix.residential.ui.freeze.ScheduledInternetFreezeFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup for the weekday string mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Built like the freeze templates' card mapper, but as a separate set of objects for this
    // screen.
    fragment.syraVoPresentationToCardUiMapper = new app.freeze.schedule.SyraVoCardUiMapper(
        new app.freeze6.SyraVoUiMapper(
            new app.freeze6.FreezeDurationMapper(new app.freeze6.TwelveHourToTwentyFourHourPeriodMapper()),
            new app.freeze6.FreezeIntervalFormatter(activityComponent.getActivity()),
            new app.freeze6.FreezeTimeToUiMapper()),
        new app.freeze.schedule.AcrossMidnightToDiscreteFreezeSchedulesConverter(new app.freeze.schedule.AcrossMidnightScheduleToTwoSchedulesConverter()),
        new galnotro.GalnoTroChecker());
    // Repeat text comes from times, weekdays and the card view's hour periods.
    fragment.syraVoPresentationToUiMapper = new freeze.mapper.SyraVoCardMapper(new freeze.mapper.SyraVoRepeatStringProvider(
        new app.freeze6.FreezeTimeToUiMapper(),
        new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
        new app.freeze6.FreezeTimeToPresentationMapper(),
        new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs())));
    // Converts the freeze scope (schedule type) to UI.
    fragment.freezeScopePresentationToUiMapper = new app.freeze6.ScheduleTypeToUiMapper();
    // Converts the freeze subject id from UI back to presentation.
    fragment.freezeSubjectIdUiToPresentationMapper = new app.freeze6.FreezeSubjectIdToPresentationMapper();
    // The edit destinations get FreezeSubjectIdToUiMapper twice, as two separate instances.
    fragment.destinationMapper = new fenbetra.EditFreezeDestinationMapper(
        new com.galdenix.wifi.ui.freeze.schedule.SyraVoArgsMapper(new app.freeze6.FreezeSubjectIdToUiMapper()),
        new app.freeze6.FreezeSubjectIdToUiMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The create / edit freeze schedule screen: its mappers, the interval list and the destinations (back to the
   *  schedules). */
  @Override
  public void injectEditFragment(com.galdenix.residential.ui.freeze.EditInternetSyraVoFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup serves the weekday, title, error and string list mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Destinations are keyed by freeze subject id before the global mapper.
    fragment.destinationMapper = new fenbetra.FreezeSubjectIdDestinationMapper(
        new app.freeze6.FreezeSubjectIdToUiMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The interval adapter formats weekdays and hour periods for its rows.
    fragment.syraVoAdapter = new com.galdenix.wifi.ui.freeze.adapter.SyraVoAdapter(
        new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
        new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs()));
    // The new-schedule mapper converts freeze times for both display and presentation.
    fragment.freezeNewSchedulePresentationToUiMapper = new app.freeze6.SyraVoUiModelMapper(
        new app.freeze6.FreezeTimeToUiMapper(), new app.freeze6.FreezeTimeToPresentationMapper());
    // Converts edit arguments back to presentation, with the subject id mapped by
    // FreezeSubjectIdToPresentationMapper.
    fragment.editInternetSyraVoToPresentationMapper = new com.galdenix.wifi.ui.freeze.schedule.SyraVoArgsReverseMapper(
        new app.freeze6.FreezeSubjectIdToPresentationMapper());
    // Builds the screen title from its arguments and resources.
    fragment.editFreezeInternetArgsToTitleMapper = new freezetitle.EditFreezeInternetArgsToTitleMapper(resources);
    // Converts the date format to the time picker's format.
    fragment.dateFormatToTimePickerFormatMapper = new timepicker.DateFormatToTimePickerFormatMapper();
    // Converts twelve-hour periods to twenty-four-hour ones.
    fragment.twelveHourToTwentyFourHourPeriodMapper = new app.freeze6.TwelveHourToTwentyFourHourPeriodMapper();
    // The four SelraNex mappers convert between UI and presentation and produce titles; only the
    // title mapper reads resources.
    fragment.newSelraNexUiToPresentationMapper = new app.freeze6.SelraNexToPresentationMapper();
    fragment.selraNexPresentationToUiMapper = new fenbetra.SelraNexMapper();
    fragment.syraVoTitleUiMapper = new fenbetra.SelraNexTitleMapper(resources);
    fragment.newSelraNexUiMapper = new app.freeze6.SelraNexToUiMapper();
    // Picks the default template for a new schedule.
    fragment.defaultSyraVoTemplateSelector = new selranex.DefaultSelraNexSelector();
    // Weekday text mapping based on resources.
    fragment.freezeWeekdaysScheduleToStringMapper = new app.freeze6.DaysOfTheWeekToUiMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper());
    // Intervals go from UI to presentation through a domain and a presentation time mapper.
    fragment.syraVoToPresentationIntervalMapper = new app.freeze6.SyraVoUiToPresentationMapper(
        new app.freeze6.FreezeTimeToDomainMapper(), new app.freeze6.FreezeTimeToPresentationModelMapper());
    // A third card mapper built like those on the templates and scheduled screens.
    fragment.syraVoPresentationToCardUiMapper = new app.freeze.schedule.SyraVoCardUiMapper(
        new app.freeze6.SyraVoUiMapper(
            new app.freeze6.FreezeDurationMapper(new app.freeze6.TwelveHourToTwentyFourHourPeriodMapper()),
            new app.freeze6.FreezeIntervalFormatter(activityComponent.getActivity()),
            new app.freeze6.FreezeTimeToUiMapper()),
        new app.freeze.schedule.AcrossMidnightToDiscreteFreezeSchedulesConverter(new app.freeze.schedule.AcrossMidnightScheduleToTwoSchedulesConverter()),
        new galnotro.GalnoTroChecker());
    // Converts selected weekday strings back to freeze weekdays, using resources.
    fragment.stringListToFreezeWeekdayMapper = new freezemapper.StringListToFreezeWeekdayMapper(resources);
    // Schedule errors become messages from resources.
    fragment.scheduleFreezeErrorPresentationToUiMapper = new app.freeze6.FreezeErrorMessageMapper(resources);
    // This FreezeScopePresentationToUiMapper comes from freezemapper, not the freeze6 one the
    // scheduled screen uses.
    fragment.freezeScopePresentationToUiMapper = new freezemapper.FreezeScopePresentationToUiMapper();
  }

  /** The modify-freeze sheet (unfreeze until end of day, re-apply, clear a schedule); its "go to schedules" dialog action
   *  maps to the scheduled-freeze screen. */
  @Override
  public void injectModifyFreezeActionSheet(com.galdenix.wifi.ui.freeze.actionsheet.ModifyFreezeActionSheet actionSheet) {
    // The modify-freeze sheet gets the full action sheet members first.
    injectBaseActionSheet(actionSheet);
    actionSheet.freezeSubjectIdUiToPresentationMapper = new app.freeze6.FreezeSubjectIdToPresentationMapper();
    // The same subject-id destination mapper class as the edit screen, as a new instance.
    actionSheet.destinationMapper = new fenbetra.FreezeSubjectIdDestinationMapper(
        new app.freeze6.FreezeSubjectIdToUiMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The timeout action sheet (People pause, person/device details, home timeout card): rows, analytics screen. */
  @Override
  public void inject(com.galdenix.wifi.ui.timeout.actionsheet.LanmeRix lanmeRix) {
    injectBaseActionSheet(lanmeRix);
    // The timeout sheet's destination mapper is the global one itself.
    lanmeRix.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Rows are built from singleton resources.
    lanmeRix.lanmeRixItemUiMapper = new com.galdenix.wifi.ui.timeout.mapper.LanmeRixItemUiMapper(
        singletonComponent.resourcesProvider.get());
    // The source screen is mapped to an analytics screen for reporting.
    lanmeRix.timeoutSourceScreenToAnalyticScreenMapper = new timeoutmapper.TimeoutSourceScreenToAnalyticScreenMapper();
    lanmeRix.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The hours/minutes time picker dialog (People "Set" timeout; freeze schedule times). */
  @Override
  public void injectTimePickerInputDialog(com.galdenix.common.ui.timepicker.TimePickerInputDialog dialog) {
    // The time picker dialog gets no base members, only its hours range constraint.
    dialog.hoursRangeConstraintMapper = new mapper.HoursRangeConstraintMapper();
  }

  /** The negative feedback reasons (first step of the feedback flow): options list and its step navigation. */
  @Override
  public void visitNegativeUserFeedbackFragment(com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment fragment) {
    injectBaseFragment(fragment);
    // Negative feedback destinations are checked before the global mapper.
    fragment.destinationMapper = new app.feedback.destination.NegativeDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The adapter and the item mapper are new for each feedback screen; the positive reasons
    // screen builds its own pair.
    fragment.feedbackItemsAdapter = new com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter();
    fragment.feedbackItemPresentationToUiModelMapper = new app.feedback.mapping.FeedbackItemsMapper();
  }

  /** The positive feedback reasons: options list and its step navigation. */
  @Override
  public void visitPositiveUserFeedbackFragment(com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment fragment) {
    injectBaseFragment(fragment);
    // The positive reasons screen mirrors the negative one, with its own destination mapper class.
    fragment.destinationMapper = new app.feedback.destination.PositiveDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.feedbackItemsAdapter = new com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter();
    fragment.feedbackItemPresentationToUiModelMapper = new app.feedback.mapping.FeedbackItemsMapper();
  }

  /** The written feedback comment: on to the contact-details step. */
  @Override
  public void visitCustomUserFeedbackFragment(com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment fragment) {
    injectBaseFragment(fragment);
    // Custom feedback destinations are checked before the global ones.
    fragment.destinationMapper = new mappers.CustomFeedbackDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The feedback contact e-mail step: on to the submitted screen. */
  @Override
  public void visitContactDetailsUserFeedbackFragment(com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment fragment) {
    injectBaseFragment(fragment);
    // Contact details feedback destinations are checked before the global ones.
    fragment.destinationMapper = new mappers.ContactDetailsFeedbackDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The feedback submitted confirmation: the global destinations. */
  @Override
  public void visitSubmittedUserFeedbackFragment(com.galdenix.residential.ui.feedback.view.SubmittedUserFeedbackFragment fragment) {
    injectBaseFragment(fragment);
    // The submitted screen's destination mapper is the global one itself.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** The in-app web page (help, support questions, legal): global destinations and the photo picker for page file uploads. */
  @Override
  public void injectWebViewFragment(com.galdenix.common.ui.webview.WebViewFragment fragment) {
    injectBaseFragment(fragment);
    // The web page uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // A new ProfilePhotoPicker for each injection, bound to the activity.
    fragment.userImageProcessor = new app.profilephoto.ProfilePhotoPicker(activityComponent.getActivity());
  }

  /** Support questions page: the global destination mapper and the camera photo picker. */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.view.SupportQuestionsFragment fragment) {
    injectBaseFragment(fragment);
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // The support questions page gets its own picker instance, also bound to the activity.
    fragment.userImageProcessor = new app.profilephoto.ProfilePhotoPicker(activityComponent.getActivity());
  }

  /** Outside-home protection onboarding sheet: its analytics reporter. */
  @Override
  public void bindBottomSheet(com.galdenix.mironex.ui.onboarding.MiroNexBottomSheet sheet) {
    // This sheet gets only its analytics reporter, no base action sheet members.
    sheet.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Outside-home protection setup error sheet: its analytics reporter. */
  @Override
  public void bindBottomSheet(com.galdenix.mironex.ui.onboarding.MiroNexSetupErrorBottomSheet sheet) {
    // Like the onboarding sheet, only the reporter is set.
    sheet.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** VPN permission rationale before outside-home protection: back goes through the global mapper. */
  @Override
  public void bindFragment(com.galdenix.mironex.ui.onboarding.MiroNexPermissionRationaleFragment fragment) {
    injectBaseFragment(fragment);
    // The rationale screen gets the reporter besides the base observer.
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Rename a device: the global destinations (it leaves by navigating back). */
  @Override
  public void injectUpdateDeviceNicknameFragment(com.galdenix.wifi.ui.devicedetails.UpdateDeviceNicknameFragment fragment) {
    injectBaseFragment(fragment);
    // The nickname screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** A device's icon and type: the typing pages' mappers and the device icons. */
  @Override
  public void injectUpdateDeviceDetailsFragment(com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The activity as context for the type specificity mapper and the group name mapper's
    // resources.
    android.content.Context context = activityComponent.getActivity();
    // One icon provider instance goes both to the fragment and into the type specificity mapper,
    // so both look up icons in the same object.
    com.galdenix.common.ui.device.DeviceIconResourceIdProvider icons = new com.galdenix.common.ui.device.DeviceIconResourceIdProvider();
    fragment.setDeviceIconResourceIdProvider(icons);
    // DeviceTypeItemNamePresentationToUiMapper is built twice: once for the fragment and once
    // inside the item mapper.
    fragment.setDeviceTypeItemNamePresentationToUiMapper(new app.valvador.mapper.DeviceTypeItemNamePresentationToUiMapper());
    // Sections are mapped through groups to items, with group names from the activity's resources.
    fragment.setValvaDorSectionPresentationToUiMapper(new app.valvador.mapper.ValvaDorSectionPresentationToUiMapper(
        new app.valvador.mapper.ValvaDorSectionGroupPresentationToUiMapper(
            new app.valvador.mapper.ValvaDorItemPresentationToUiMapper(new app.valvador.mapper.DeviceTypeItemNamePresentationToUiMapper(),
                new app.valvador.mapper.DeviceTypeSpecificityPresentationToUiMapper(context, icons)),
            new app.valvador.mapper.ValvaDorGroupNamePresentationToUiMapper(context.getResources()))));
  }

  /** Assign a device to a person or take it back: the owners' cards and the sheet's destinations. */
  @Override
  public void visitAssignDeviceActionSheet(com.galdenix.residential.ui.devicedetails.actionsheet.AssignDeviceActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // Owner cards are built from singleton resources and a person image mapper.
    actionSheet.assignDeviceOwnerPresentationToUiMapper = new app.settings.passwordcontrol.PersonCardMapper(
        singletonComponent.resourcesProvider.get(),
        new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper());
    // Converts a picked card back to data.
    actionSheet.assignDeviceOwnerUiToPresentationMapper = new app.settings.passwordcontrol.PersonCardToDataMapper();
    // The sheet's destinations wrap the global mapper.
    actionSheet.assignDeviceActionSheetUiDestinationMapper = new app.settings.passwordcontrol.DeviceDetailsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** A device's "more" sheet: its rows, their item types and the sheet's destinations. */
  @Override
  public void visitDeviceDetailsActionSheet(com.galdenix.residential.ui.devicedetails.actionsheet.DeviceDetailsActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // Device-owner navigation is resolved before the global mapper.
    actionSheet.destinationMapperActionSheet = new app.settings.passwordcontrol.DeviceDetailsNavigationMapper(
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The action rows are built from singleton resources.
    actionSheet.deviceDetailsActionPresentationToUiMapper = new app.settings.passwordcontrol.DeviceDetailsActionsMapper(
        singletonComponent.resourcesProvider.get());
    // Converts each UI action to the sheet's item type.
    actionSheet.deviceActionUiToActionSheetItemTypeMapper =
        new com.galdenix.residential.ui.devicedetails.mapper.DeviceDetailsActionUiToActionSheetItemTypeMapper();
    actionSheet.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Wi-Fi signal quality explanation: global destinations only; its content comes from the arguments. */
  @Override
  public void inject(com.galdenix.residential.ui.devicedetails.DeviceSignalQualityFragment fragment) {
    injectBaseFragment(fragment);
    // The signal quality screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** A device's details: the device screens' destinations (its freeze card's among them), the rest global. */
  @Override
  public void inject(com.galdenix.residential.ui.devicedetails.DeviceDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // Device destinations take freeze, signal quality, data context, Guard filter and freeze
    // subject mappers before the global mapper.
    fragment.setDestinationMapper(new ui.navigation.destinations.NavigationDestinationMapper(
        new freeze.mapper.EditFreezeMapper(new app.freeze6.FreezeSubjectIdToUiMapper()),
        new com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModelMapper(),
        new app.ui.mapping.DataContextMapper(),
        new app.torrenix.mapper2.FilterModelUiMapper(new app.ui.mapping.TorreNixTimePeriodUiMapper(),
            new app.torrenix.mapper2.TorreNixProtectionTypeMapper(), new app.torrenix.mapper2.ProtectionTypeToNavigationArgumentMapper()),
        new app.freeze6.FreezeSubjectIdToUiMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The device card's model, from the screen's device attributes.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The device card mapper takes state, signal, association (band and medium), duration,
    // profile, image and password mappers, several of them reading the resources fetched above.
    fragment.setDeviceDetailsUiModelMapper(new app.valvador.mapper.DeviceDetailsUiModelMapper(
        new app.valvador.mapper.DeviceDetailsStateMapper(), new app.valvador.mapper.SignalStrengthPresentationToUiMapper(),
        new app.valvador.mapper.AssociationPresentationToUiMapper(new app.valvador.mapper.PodAssociationMediumPresentationToUiMapper(
            new app.valvador.mapper.BandPresentationToUiMapper())),
        new app.valvador.mapper.DurationPresentationToUiMapper(resources), new app.valvador.mapper.ProfileTypeMapper(resources),
        new app.valvador.mapper.ProfileImageStateMapper(), new app.valvador.mapper.PasswordMapper(resources), resources));
  }

  /** This phone's internet speed test: the page's callbacks, and the home's last speed check with its time. */
  @Override
  public void inject(com.galdenix.residential.ui.device.DeviceInternetSpeedFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the timestamp strings.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Speed test destinations are checked before the global ones.
    fragment.setDestinationMapper(new navigation.DeviceInternetSpeedDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    // The times of past speed checks pass through a relative time stamp mapper, which gets the
    // clock setting as read at this point.
    fragment.setNetworkSpeedInformationPresentationToUiModelMapper(new app.speedtest.mapping.NetworkSpeedResultsMapper(
        new app.speedtest.mapping.SpeedTestProgressMapper(
            new com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.AntTimestampResources(resources),
                android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity()),
                new app.time.strings.WeekdayStringResources(resources),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())))));
    // A new JavaScript interface object for each injection.
    fragment.setSpeedTestJavaScriptInterface(new com.galdenix.residential.ui.device.DeviceInternetSpeedJavaScriptInterface());
  }

  /** IoT onboarding: the device's icon, owner and "online since" text. */
  @Override
  public void inject(com.galdenix.residential.ui.iot.IxtaTraFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup and one clock flag for the time stamp mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // The IoT screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The online device mapper uses singleton device icons, the activity and a recent time stamp
    // mapper.
    fragment.iotDeviceInformationPresenterToUiMapper = new app.device.mapper2.OnlineDeviceMapper(
        singletonComponent.deviceIconProvider.get(),
        activityComponent.getActivity(),
        new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.SnakeTimestampResources(resources),
            is24HourClock,
            new app.time.strings.WeekdayStringResources(resources),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
        resources);
  }

  /** IoT onboarding, add devices: found-device rows, steering countdown. */
  @Override
  public void inject(com.galdenix.residential.ui.iot.IxtaTraAddDevicesFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The steering state mapper takes no arguments.
    fragment.deviceSteeringPresentationToUiMapper = new app.state.mapping.UiStateMapper();
    // Rows use singleton device icons, the activity and singleton resources.
    fragment.activeIotDeviceInformationPresenterToUiMapper = new app.device.mapper2.DeviceListItemMapper(
        singletonComponent.deviceIconProvider.get(), activityComponent.getActivity(), singletonComponent.resourcesProvider.get());
    // The adapter takes no arguments.
    fragment.addDevicesAdapter = new iot.onboarding.IotAddDevicesAdapter();
  }

  /** Connection requests: global destinations, request rows and their mapping. */
  @Override
  public void inject(com.galdenix.residential.ui.connectionrequests.ConnectionRequestDevicesFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // The connection requests screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // The adapter draws icons from the singleton device icon provider.
    fragment.connectionRequestDevicesAdapter =
        new com.galdenix.residential.ui.connectionrequests.adapter.ConnectionRequestsAdapter(singletonComponent.deviceIconProvider.get());
    // Request rows use resources, a recent time stamp mapper built with the clock flag above, and
    // a person image mapper.
    fragment.connectionRequestDeviceItemPresentationToUiMapper = new connectionrequest.mapper.ConnectionRequestUiMapper(
        resources,
        new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.SnakeTimestampResources(resources),
            is24HourClock,
            new app.time.strings.WeekdayStringResources(resources),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
        new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper());
  }

  /** Blocked devices: global destinations, blocked rows and their mapping. */
  @Override
  public void inject(com.galdenix.residential.ui.dorvavel.DorvaVelFragment fragment) {
    injectBaseFragment(fragment);
    // The blocked devices screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // The adapter uses singleton device icons.
    fragment.dorvaVelAdapter = new com.galdenix.residential.ui.dorvavel.adapter.DorvaVelAdapter(singletonComponent.deviceIconProvider.get());
    // Blocked rows are mapped through person images.
    fragment.blockedDeviceItemPresentationToUiMapper = new app.person.mapping.PersonImagePresentationMapper(
        new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper());
  }

  /** Quarantined devices: opens a device's suspicious activity, quarantined rows and their mapping. */
  @Override
  public void visitQuarantinedDevicesFragment(com.galdenix.residential.ui.devicelist.QuarantinedDevicesFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // Quarantine destinations are checked before the global ones.
    fragment.destinationMapper = new garmenia.PresentationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Rows come from DeviceDetailsMapper, which takes person images, recent time stamps and
    // resources.
    fragment.deviceListPresentationToUiMapper = new com.galdenix.residential.ui.devicelist.mapper.QuarantinedDeviceListPresentationToUiMapper(
        new app.destination3.DeviceDetailsMapper(
            new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper(),
            new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.SnakeTimestampResources(resources),
                is24HourClock,
                new app.time.strings.WeekdayStringResources(resources),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
            resources),
        resources);
    // The adapter uses singleton device icons.
    fragment.quarantinedDevicesAdapter =
        new com.galdenix.residential.ui.devicelist.adapter.QuarantinedDevicesListAdapter(singletonComponent.deviceIconProvider.get());
  }

  /** "Approve all / block all" sheet of the connection requests: its analytics observer. */
  @Override
  public void inject(com.galdenix.residential.ui.connectionrequests.ApproveOrBlockAllDevicesActionSheet actionSheet) {
    // Only an analytics observer is set, no base sheet members.
    actionSheet.analyticsReportingActionSheetObserver =
        new com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /** "Approve all blocked devices" sheet: its analytics observer. */
  @Override
  public void inject(com.galdenix.residential.ui.dorvavel.DorvaVelActionSheet actionSheet) {
    // Only an analytics observer is set, as on the approve-all sheet.
    actionSheet.analyticsReportingActionSheetObserver =
        new com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /** A pod's connected devices: device and person details over the global destinations, the row mapping. */
  @Override
  public void inject(com.galdenix.residential.ui.connecteddevices.NodeConnectedDevicesFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup feeds the subtitle and repeat-text mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The device rows' timestamps follow the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // This DestinationMapper comes from vallario and wraps the global mapper.
    fragment.destinationMapper = new vallario.DestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Rows use the activity, a subtitle mapper built like the pod details one but with the long
    // repeat text, and singleton device icons.
    fragment.connectedDevicePresentationToUiMapper = new app.connecteddevices.ConnectedDevicePresentationToUiMapper(
        activityComponent.getActivity(),
        new devicelist.mapper.DeviceItemSubtitleUiMapper(
            new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.SnakeTimestampResources(resources),
                is24HourClock,
                new app.time.strings.WeekdayStringResources(resources),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
            new freeze.mapper.SyraVoRepeatStringProvider(
                new app.freeze6.FreezeTimeToUiMapper(),
                new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
                new app.freeze6.FreezeTimeToPresentationMapper(),
                new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs())),
            new app.time.strings.LocationTimeStampToUiMapper(
                is24HourClock,
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource()),
            resources,
            false), // isShortFormat: the full list has room for the long repeat text
        singletonComponent.deviceIconProvider.get());
  }

  /** Pod-or-modem choice of node onboarding: its destinations, row state mapping and global sign-out. */
  @Override
  public void injectSelectNodeSetUpProviderFragment(com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment fragment) {
    injectBaseFragment(fragment);
    // Node setup destinations are checked before the global ones.
    fragment.setDestinationMapper(new app.navigation.nodesetup.PresentationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Converts the provider choice to the path selection state.
    fragment.nodeSetupProviderPresentationToPathSelectionStateUiMapper = new welrivan.GatewayPathSelectionMapper();
    // A sign-out instance for this screen, as on the other onboarding steps.
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
  }

  /** How to add the ISP's gateway: its setup paths' next screens, the rest through the node and global mappers. */
  @Override
  public void injectNodeSetupOptionsFragment(com.galdenix.node.onboarding.ui.selectnodesetup.NodeSetupOptionsFragment fragment) {
    injectBaseFragment(fragment);
    // Two mappers are nested: jalnezo's DestinationMapper wraps JalneZoDestinationMapper, which
    // wraps the global mapper.
    fragment.setDestinationMapper(new jalnezo.DestinationMapper(new app.navigation3.JalneZoDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent))));
    // Path selection state mapping.
    fragment.nodeSetupOptionsSelectionStatePresentationToUiMapper =
        new com.galdenix.node.onboarding.ui.selectnodesetup.PathSelectionMapper();
  }

  /** Guard blocked websites list: back and close through the global mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.BlockedListFragment fragment) {
    injectBaseFragment(fragment);
    // The blocked list uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** The Guard events' more-options sheet: the owner's approved and blocked lists and Guard settings. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.TorreNixActionSheet sheet) {
    // The Guard sheet gets the full action sheet members first.
    injectBaseActionSheet(sheet);
    // Guard destinations take data context, add-action type and host address type mappers before
    // the global mapper.
    sheet.destinationMapper = new app.torrenix.navigation2.TorreNixDestinationMapper(
        new app.ui.mapping.DataContextMapper(), new app.torrenix.mapper2.AddHostAddressActionTypePresentationToUiMapper(),
        new app.torrenix.mapper2.HostAddressTypeMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Converts the UI data context to the presentation one.
    sheet.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    sheet.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Guard's approved or blocked list of an owner: its rows, title and add sheet. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.ViewHostAddressFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup and one clock flag are shared by both time stamp mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // One relative time stamp mapper is shared by the website and IP address approval mappers.
    com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper relativeTimestamps = new com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper(
        new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
        new app.security.format.DefaultRatingFormatSource(),
        new app.time.strings.AntTimestampResources(resources),
        is24HourClock,
        new app.time.strings.WeekdayStringResources(resources),
        new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()));
    // The same Guard destination mapper class as the Guard sheet, as a new instance.
    fragment.destinationMapper = new app.torrenix.navigation2.TorreNixDestinationMapper(
        new app.ui.mapping.DataContextMapper(), new app.torrenix.mapper2.AddHostAddressActionTypePresentationToUiMapper(),
        new app.torrenix.mapper2.HostAddressTypeMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // Website rows use resources and the shared relative time stamps.
    fragment.approvedWebsitePresentationToUiMapper = new app.torrenix.mapper2.WebsiteApprovalMapper(resources, relativeTimestamps);
    // IP address rows use the shared relative mapper plus a recent time stamp mapper built here.
    fragment.approvedIpAddressPresentationToUiMapper = new app.torrenix.mapper2.HostAddressApprovalMapper(resources, relativeTimestamps,
        new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.SnakeTimestampResources(resources),
            is24HourClock,
            new app.time.strings.WeekdayStringResources(resources),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())));
    // The list header is built from resources.
    fragment.torreNixDataContextPresentationToUiMapper = new app.torrenix.mapper2.HostAddressListHeaderMapper(resources);
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The remove sheet of Guard's approved or blocked list: only the action sheet members. */
  @Override
  public void injectRemoveHostAddressBottomSheet(com.galdenix.residential.ui.torrenix.bottomsheet.RemoveHostAddressBottomSheet sheet) {
    // The remove sheet gets only the shared action sheet members.
    injectBaseActionSheet(sheet);
  }

  /** Guard events filter: owner and period pickers; Apply hands the choice back to the events list. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.GuardEventFilterFragment fragment) {
    injectBaseFragment(fragment);
    // TorreNixDestinationMapper2 takes data context and time period mappers before the global
    // mapper.
    fragment.destinationMapper = new app.torrenix.navigation2.TorreNixDestinationMapper2(
        new app.ui.mapping.DataContextMapper(), new app.ui.mapping.TorreNixTimePeriodUiMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // Converts the time period to an analytics event.
    fragment.torreNixTimePeriodToEventMapper = new eventmapping.DigitalSecurityTimePeriodToEventMapper();
    // Converts the data context to an analytics event.
    fragment.dataContextToEventMapper = new guardeventfilter.DataContextToEventMapper();
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    // Converts the owner context to an event argument.
    fragment.torreNixOwnerContextToEventArgMapper = new guardeventfilter.TorreNixOwnerContextToEventArgMapper();
    // The field for the time period presentation mapper is given a DeviceTypeMapper.
    fragment.torreNixTimePeriodPresentationMapper = new app.ui.mapping.DeviceTypeMapper();
  }

  /** Guard events of one website or IP address: its rows, the approve dialog and its request. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.GuardEventListFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the approve message, owner and row mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Event details destinations are checked before the global ones.
    fragment.destinationMapper = new app.torrenix.navigation2.EventDetailsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.guardEventTypeAdapter = new com.galdenix.residential.ui.torrenix.adapter.GuardEventsTypeAdapter();
    // The approve request message is built from resources.
    fragment.hostAddressApproveRequestMapper = new app.ui.mapping.MeldeVexMessageMapper(resources);
    fragment.securityEventOwnerPresentationToUiMapper = new app.ui.mapping.ApplyChangesDescriptionUiMapper(resources);
    // The approve dialog factory is bound to the activity.
    fragment.meldeVexDialog = new app.ui.dialog.ThreeButtonDialogFactory(activityComponent.getActivity());
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    // Converts the event filter from UI to presentation through device type, protection type and
    // navigation argument mappers.
    fragment.torreNixEventFilterUiToPresentationMapper = new app.torrenix.mapper2.FilterModelPresentationMapper(
        new app.ui.mapping.DeviceTypeMapper(), new app.torrenix.mapper2.TorreNixProtectionTypeMapper2(),
        new app.torrenix.mapper2.NavigationArgumentToProtectionTypeMapper());
    // Rows use a recent time stamp mapper, which reads the clock setting inline, a website
    // category mapper and resources.
    fragment.topLevelDomainToGuardEventsTypeItemUiMapper = new app.torrenix.mapper2.EventItemUiMapper(
        new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.SnakeTimestampResources(resources),
            android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity()),
            new app.time.strings.WeekdayStringResources(resources),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
        new app.valvador.mapper.WebsiteCategoryTypeMapper(),
        resources);
  }

  /** Guard events list: its rows' and header rows' mappers, its adapter and its own destinations. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.GuardEventsListFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup shared by the mappers below.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // One recent time stamp mapper is shared by the row mapper and the events mapper.
    com.galdenix.time.ui.mapper.RecentTimeStampUiMapper recentTimestamps = new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
        new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
        new app.security.format.DefaultRatingFormatSource(),
        new app.time.strings.SnakeTimestampResources(resources),
        android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity()),
        new app.time.strings.WeekdayStringResources(resources),
        new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()));
    // BelleTraDestinationMapper takes data context, add-action, time period and filter mappers
    // before the global mapper.
    fragment.destinationMapper = new app.torrenix.navigation2.BelleTraDestinationMapper(
        new app.ui.mapping.DataContextMapper(), new app.torrenix.mapper2.AddHostAddressActionTypePresentationToUiMapper(),
        new app.ui.mapping.TorreNixTimePeriodUiMapper(),
        new app.torrenix.mapper2.FilterModelUiMapper(new app.ui.mapping.TorreNixTimePeriodUiMapper(),
            new app.torrenix.mapper2.TorreNixProtectionTypeMapper(), new app.torrenix.mapper2.ProtectionTypeToNavigationArgumentMapper()),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Converts the protection type filter to an analytics filter.
    fragment.protectionTypeUiToAnalyticEventsFilterMapper = new guardeventsmapper.ProtectionTypeUiToAnalyticEventsFilterMapper();
    fragment.guardEventExpandActionToAnalyticsEventMapper = new guardevents.GuardEventExpandActionToAnalyticsEventMapper();
    fragment.summaryEventUiToAdapterItemMapper = new guardeventsmapper.SummaryEventUiToAdapterItemMapper();
    // The adapter maps its items through EventItemMapper.
    fragment.guardEventsAdapter = new com.galdenix.residential.ui.torrenix.adapter.GuardEventsAdapter(new app.torrenix.mapper2.EventItemMapper());
    // The events mapper takes the row mapper, a LatLng mapper, the shared time stamps and
    // resources.
    fragment.torreNixSummaryEventToUiMapper = new app.torrenix.mapper2.GuardEventsMapper(
        new app.torrenix.mapper2.EventItemUiMapper(recentTimestamps, new app.valvador.mapper.WebsiteCategoryTypeMapper(), resources),
        new app.torrenix.mapper2.LatLngMapper(), recentTimestamps, resources);
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    // As on the filter screen, the time period presentation field is given a DeviceTypeMapper.
    fragment.torreNixTimePeriodPresentationMapper = new app.ui.mapping.DeviceTypeMapper();
    // Device names for the data context come from resources.
    fragment.torreNixDataContextPresentationToUiMapper = new app.torrenix.mapper2.DeviceNameMapper(resources);
    fragment.torreNixEventFilterUiToPresentationMapper = new app.torrenix.mapper2.FilterModelPresentationMapper(
        new app.ui.mapping.DeviceTypeMapper(), new app.torrenix.mapper2.TorreNixProtectionTypeMapper2(),
        new app.torrenix.mapper2.NavigationArgumentToProtectionTypeMapper());
    // Approval period mapping.
    fragment.approvalPeriodUiToPresentationMapper = new app.torrenix.mapper2.ApprovalPeriodMapper();
    fragment.fragmentMapper = new fragmentmapper.FragmentMapper();
    fragment.durationLabelMapper = new guardeventsmapper.DurationLabelMapper();
    fragment.torreNixFilterTypeUiModelToTorreNixEventTypeMapper = new app.torrenix.mapper2.FilterTypeToNavigationArgumentMapper();
    fragment.torreNixTimePeriodToUiMapper = new app.ui.mapping.TorreNixTimePeriodUiMapper();
    // Converts the UI time period to analytics screen-view parameters.
    fragment.torreNixTimePeriodUiToGuardEventSummaryMapper = new guardeventsmapper.TorreNixTimePeriodUiToAnalyticsScreenViewParametersMapper();
    // The app bar title is built from resources.
    fragment.dataContextPresentationToAppBarTitleToUiMapper = new app.torrenix.mapper2.GuardEventTitleMapper(resources);
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // Converts the data context to a navigation argument.
    fragment.dataContextPresentationToDataContextNavigationArgumentUiMapper = new app.ui.mapping.DataContextDomainMapper();
  }

  /** Guard home: the owner selector's mappers; another owner opens the screen again in its place. */
  /** The Guard home's protected events page: its rows' mappers (times in the location's zone), the approval dialogs and their request. */
  @Override
  public void injectProtectedEventListFragment(com.galdenix.residential.ui.torrenix.ProtectedEventListFragment fragment) {
    // Resources for the dialog text and date label mappers.
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Guard destinations with a data context mapper over the global ones; this one comes from
    // securitydestinations.
    fragment.destinationMapper = new securitydestinations.TorreNixDestinationMapper(
        new app.ui.mapping.DataContextMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The clock flag is read from fragment.requireContext(), which throws unless the fragment is
    // attached, so this injection needs a context-bearing fragment.
    fragment.dateFormatter = new formatting.DateFormatter(
        new com.galdenix.time.ui.mapper.DateOnlyUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.DateLabelResources(resources),
            new app.time.strings.MonthNameFormatter(),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
        android.text.format.DateFormat.is24HourFormat(fragment.requireContext()));
    // Reads fragment.dateFormatter, so this line must stay after the assignment above; moving it
    // earlier would pass the field's previous value.
    fragment.protectedEventsPresentationToUiMapper = new securityeventmapper.ProtectedEventsPresentationToUiMapper(fragment.dateFormatter);
    // The next three mappers convert security events, query types and actions from UI to
    // presentation.
    fragment.securityEventUiToPresentationMapper = new securityeventmapper.SecurityEventUiToPresentationMapper();
    fragment.securityEventQueryTypeUiToPresentationMapper = new securityeventmapper.SecurityEventQueryTypeUiToPresentationMapper();
    fragment.securityEventActionUiToPresentationMapper = new securityeventmapper.SecurityEventActionUiToPresentationMapper();
    fragment.securityEventOwnerPresentationToUiMapper = new securityeventmapper.SecurityEventOwnerPresentationToUiMapper();
    // The approve request wraps a MeldeVexMessageMapper built from resources.
    fragment.hostAddressApproveRequestMapper = new securityeventmapper.HostAddressApproveRequestMapper(new app.ui.mapping.MeldeVexMessageMapper(resources));
    // The person and device approval dialogs are two separate CommonAlertDialog instances, both on
    // the activity.
    fragment.personApprovalDialog = new com.galdenix.common.ui.alertdialog.CommonAlertDialog(activityComponent.getActivity());
    fragment.deviceApprovalDialog = new com.galdenix.common.ui.alertdialog.CommonAlertDialog(activityComponent.getActivity());
  }

  // Guard home: its Guard destinations, the device owner image and title mapper, the shield header
  // mapper and the data context mapper.
  @Override
  public void injectTorreNixFragment(com.galdenix.residential.ui.torrenix.TorreNixFragment fragment) {
    injectBaseFragment(fragment);
    // The same Guard destination mapper class as the protected events page, as a new instance.
    fragment.destinationMapper = new securitydestinations.TorreNixDestinationMapper(
        new app.ui.mapping.DataContextMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The owner image and title mapper reads singleton resources.
    fragment.securityEventDeviceOwnerToImageAndTitleDataSourcePresentationToUiMapper =
        new securityeventmappers.DeviceOwnerToImageAndTitleDataSourceMapper(singletonComponent.resourcesProvider.get());
    // The shield header mapper takes no arguments.
    fragment.shieldHeaderPresentationToUiMapper = new shieldmappers.ShieldHeaderPresentationToUiMapper();
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
  }

  /** Guard approve-an-IP-address screen: its app bar navigates back through the global mapper. */
  @Override
  public void injectApproveIpAddressFragment(com.galdenix.residential.ui.torrenix.widgets.ApproveIpAddressFragment fragment) {
    injectBaseFragment(fragment);
    // The approve-IP screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Remove-from-approved-list sheet: nothing injected (plain bottom sheet). */
  @Override
  public void injectRemoveFromApprovedListBottomSheet(com.galdenix.residential.ui.torrenix.widgets.RemoveFromApprovedListBottomSheet sheet) {
  }

  /** Outside-home protection's "view all devices": the device list's adapter and mappers, its destinations, analytics. */
  @Override
  public void injectFragment(com.galdenix.mironex.ui.mironex.MiroNexViewAllDevicesFragment fragment) {
    injectBaseFragment(fragment);
    // The device adapter takes no arguments.
    fragment.setMiroNexDeviceAdapter(new mironex.adapter.MiroNexAdapter());
    // Device state goes from presentation to UI through a presentation-to-domain state mapper.
    fragment.setMiroNexDeviceStatePresentationToUiMapper(new app.protection.mapping.PresentationToUiMapper(new app.protection.mapping.PresentationStateToDomainMapper()));
    // Protection state changes are turned into analytics events.
    fragment.setDeviceSettingsProtectionStateAnalyticsEventMapper(new jalrolio.protection.DeviceSettingsProtectionStateAnalyticsEventMapper());
    // The reverse direction goes through a domain-to-presentation state mapper.
    fragment.setMiroNexDeviceStateUiToPresentationMapper(new app.protection.mapping.UiToPresentationMapper(new app.protection.mapping.DomainStateToPresentationMapper()));
    // Outside-home destinations take singleton resources alongside the global mapper.
    fragment.setDestinationMapper(new app.protection.mapping.GlobalDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), singletonComponent.resourcesProvider.get()));
    // Resolves which device outside-home protection concerns.
    fragment.setMiroNexDeviceResolver(new deviceresolver.OutsideHomeProtectionDeviceResolver());
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** This phone's outside-home protection once set up: the destinations, the enablement card's mapper, analytics. */
  @Override
  public void inject(com.galdenix.torrenix.mironex.ui.mironex.MiroNexDeviceDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // The device details screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The settings state mapper takes no arguments.
    fragment.setMiroNexSettingsStatePresentationToUiMapper(new settingsui.OutsideHomeProtectionSettingsStatePresentationToUiMapper());
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** Outside-home protection of a device not set up yet: the destinations, analytics. */
  @Override
  public void inject(com.galdenix.torrenix.mironex.ui.mironex.MiroNexNotSetupDeviceFragment fragment) {
    injectBaseFragment(fragment);
    // The not-set-up screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** Guard settings: outside-home device mappers, the destinations, analytics. */
  @Override
  public void inject(com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view.TorreNixSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // The same UI-to-presentation state mapper chain as the view-all-devices screen.
    fragment.setMiroNexDeviceStateUiMapper(new app.protection.mapping.UiToPresentationMapper(new app.protection.mapping.DomainStateToPresentationMapper()));
    fragment.setMiroNexDeviceResolver(new deviceresolver.OutsideHomeProtectionDeviceResolver());
    // jalrolio's DestinationMapper takes singleton resources alongside the global mapper.
    fragment.setDestinationMapper(new jalrolio.DestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), singletonComponent.resourcesProvider.get()));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    // The options card opens its sheets (ad blocking, online and IoT protection, remote access) as plain
    // children of this fragment: they get the action sheet members here.
    fragment.getChildFragmentManager().addFragmentOnAttachListener((fragmentManager, child) -> {
      // Children that are not BaseActionSheet instances are left as they are. The listener runs
      // for each child attached after it is registered.
      if (child instanceof BaseActionSheet) {
        injectBaseActionSheet((BaseActionSheet) child);
      }
    });
  }

  /** Person details: its destinations over the global ones, the owner and freeze-subject mappers, the header's
   *  avatar mapping, analytics and tap throttling. */
  @Override
  public void inject(com.galdenix.residential.ui.persondetails.view.PersonDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup and one clock flag for the owner summary's time stamps.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    // Tap throttling measures time with a new TimeProvider.
    fragment.eventThrottler = new throttle.EventThrottler(new time.TimeProvider());
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    // Person destinations take freeze subject, freeze edit, device owner, data context and Guard
    // filter mappers before the global mapper.
    fragment.destinationMapper = new app.navigation.destinations.PresentationDestinationMapper(
        new app.freeze6.FreezeSubjectIdToUiMapper(),
        new freeze.mapper.EditFreezeMapper(new app.freeze6.FreezeSubjectIdToUiMapper()),
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        new app.ui.mapping.DataContextMapper(),
        new app.torrenix.mapper2.FilterModelUiMapper(new app.ui.mapping.TorreNixTimePeriodUiMapper(),
            new app.torrenix.mapper2.TorreNixProtectionTypeMapper(), new app.torrenix.mapper2.ProtectionTypeToNavigationArgumentMapper()),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Converts the device owner from UI to the presentation data context.
    fragment.deviceOwnerUiToDataContextPresentationMapper = new app.deviceowner.DeviceOwnerToPresentationMapper();
    // The home status mapper shows time stamps through a resource-based mapper and maps avatars.
    fragment.deviceOwnerSummaryPresentationToUiMapper = new app.presentation.mapper.PersonHomeStatusMapper(
        new app.presentation.mapper.ResourceTimestampMapper(resources,
            new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.SnakeTimestampResources(resources),
                is24HourClock,
                new app.time.strings.WeekdayStringResources(resources),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()))),
        new app.auth.mapping.AvatarStatePresentationToUiMapper(),
        resources);
    // Converts the navigation argument to the freeze subject.
    fragment.navigationArgumentToFreezeSubjectUiMapper = new app.ui.mapping.FreezeSubjectIdMapper();
    // Converts the navigation argument to an analytics type.
    fragment.navigationArgumentToAnalyticTypeMapper = new persondetailsmapping.NavigationArgumentToAnalyticTypeMapper();
  }

  /** A person's or device's Guard protections: the data context mapper, the global destinations; the options
   *  card's sheets are children of this fragment, as on the Guard settings. */
  @Override
  public void inject(com.galdenix.residential.ui.persondetails.view.PersonDetailsTorreNixSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // Converts the UI data context to the presentation one.
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // The protections screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    fragment.getChildFragmentManager().addFragmentOnAttachListener((fragmentManager, child) -> {
      // As on the Guard settings, only BaseActionSheet children get the members, and only those
      // attached after this call.
      if (child instanceof BaseActionSheet) {
        injectBaseActionSheet((BaseActionSheet) child);
      }
    });
  }

  /** Guard privacy mode explanation sheet: the action sheet members. */
  @Override
  public void inject(com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixPrivacyModeActionSheet sheet) {
    // The privacy mode sheet gets only the shared action sheet members.
    injectBaseActionSheet(sheet);
  }

  /** Timeout settings: the global destinations, the people and device selector mappers, the zone mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // It gets a new NavDestinationMapper with no arguments rather than the activity's global
    // mapper.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
    // The employee and device selector fields get countdown and timer state mappers.
    fragment.employeeSelectorMapper = new common.placeholder.TimeoutCountdownStateMapper();
    // The selectors convert back to presentation through the feature capability and feature
    // configuration mappers.
    fragment.employeeSelectorToPresentationMapper = new featureconfiguration.mapping.FeatureCapabilityMapper();
    fragment.deviceSelectorMapper = new common.placeholder.TimeoutTimerStateMapper();
    fragment.deviceSelectorToPresentationMapper = new featureconfiguration.mapping.FeatureConfigurationMapper();
    // Converts the network access id from UI to presentation.
    fragment.networkAccessIdUiToPresentationMapper = new network.access.mapper.NetworkAccessIdUiToPresentationMapper();
  }

  /** Suspicious activity of a quarantined device: device icons, the quarantine-time text, analytics. */
  @Override
  public void injectSuspiciousActivityFragment(com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Another argument-less NavDestinationMapper in place of the global mapper.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
    // Icons come from the singleton device icon provider.
    fragment.deviceIconResourceIdProvider = singletonComponent.deviceIconProvider.get();
    // Quarantine times pass through a latest time stamp mapper over a TimeStampProvider and a
    // resource-based UI mapper.
    fragment.accessModePresentationToUiMapper = new timestamp.LatestTimeStampMapper(
        new com.galdenix.common.presentation.time.TimeStampProvider(resources, new time.TimeProvider()),
        new app.ui.time.TimestampUiMapper(resources));
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Name a located pod: the global destinations, the suggested-names list. */
  @Override
  public void injectNameNodeFragment(com.galdenix.residential.ui.locateandnamenode.NameNodeFragment fragment) {
    injectBaseFragment(fragment);
    // The naming screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // The suggested names adapter takes no arguments.
    fragment.suggestedNodeLabelAdapter = new com.galdenix.residential.ui.locateandnamenode.adapter.SuggestedNodeLabelAdapter();
  }

  /** Locate pods: tapped or located pods open the naming screen; the renamed list and the header mappers. */
  @Override
  public void injectZalsaTixFragment(com.galdenix.residential.ui.locateandnamenode.ZalsaTixFragment fragment) {
    injectBaseFragment(fragment);
    // This GlobalDestinationMapper from locatenodemapper wraps the global mapper.
    fragment.destinationMapper = new locatenodemapper.GlobalDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.locateNodesAdapter = new com.galdenix.residential.ui.locateandnamenode.adapter.LocateNodesAdapter();
    // Renamed pods become locate-list items.
    fragment.renamedNodePresentationToZalsaTixItemUiModelMapper = new app.empty2.ZalsaTixItemMapper();
    // The header mapper takes no arguments.
    fragment.zalsaTixPresentationToUiModelMapper = new locatenodemapper.ZalsaTixPresentationToUiModelMapper();
  }

  // Avatar picker sheet: no base action sheet members, only a photo picker on the activity and a
  // new avatar adapter.
  @Override
  public void injectAvatarActionSheet(com.galdenix.common.ui.avatar.AvatarActionSheet actionSheet) {
    actionSheet.userImageProcessor = new app.profilephoto.ProfilePhotoPicker(activityComponent.getActivity());
    actionSheet.avatarAdapter = new com.galdenix.common.ui.avatar.adapter.AvatarAdapter();
  }

  /** The expired-membership screen (renew in basic mode): its store/ISP destinations and the price label mapping. */
  @Override
  public void inject(com.galdenix.residential.ui.membership.ExpiredMembershipFragment fragment) {
    injectBaseFragment(fragment);
    // Expired membership destinations wrap an argument-less NavDestinationMapper, not the global
    // mapper.
    fragment.expiredMembershipDestinationMapper = new app.membership.ExpiredMembershipDestinationMapper(
        new app.navigation.NavDestinationMapper());
    // The price label uses a subscription period text mapper over singleton resources.
    fragment.membershipInAppSubscriptionPricePresentationToUiMapper = new app.membership.mapper.MembershipInAppSubscriptionPriceMapper(
        new app.membership.mapper.SubscriptionPeriodToStringMapper(singletonComponent.resourcesProvider.get()));
  }

  /**
   * Guard's approved or blocked websites and IP addresses: the list mappers, and the analytics observer of the
   * add and remove sheets it opens as its children (plain bottom sheets that take it before they resume).
   */
  @Override
  public void injectHostAddressesFragment(com.galdenix.wifi.ui.torrenix.HostAddressesFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The host addresses screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // The list type field is given a DeviceFeedbackStringsMapper built from resources.
    fragment.hostAddressesListTypeUiToPresentationMapper = new app.valvador.mapper.DeviceFeedbackStringsMapper(resources);
    // Owner descriptions come from resources.
    fragment.securityEventOwnerPresentationToUiMapper = new app.ui.mapping.ApplyChangesDescriptionUiMapper(resources);
    fragment.getChildFragmentManager().addFragmentOnAttachListener((fragmentManager, child) -> {
      // Only BottomSheetDialogBase children are handled, and they get just the analytics observer,
      // not the full action sheet members.
      if (child instanceof com.galdenix.common.ui.core.dialog.BottomSheetDialogBase) {
        ((com.galdenix.common.ui.core.dialog.BottomSheetDialogBase) child).analyticsReportingActionSheetObserver =
            new AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
      }
    });
  }

  /** Guard approved websites list: its app bar's close goes back through the global mapper. */
  @Override
  public void injectApprovedListFragment(com.galdenix.residential.ui.torrenix.ApprovedListFragment fragment) {
    injectBaseFragment(fragment);
    // The approved list uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Edit a person's name, e-mail and photo: destinations, avatar mappers and the bitmap creator, as the new person's info. */
  @Override
  public void inject(com.galdenix.residential.ui.personalinfo.EditPersonalInfoFragment fragment) {
    injectBaseFragment(fragment);
    // Personal info destinations are checked before the global ones.
    fragment.destinationMapper = new app.mapping.PersonalInfoDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same avatar mapper, path mapper and bitmap creator trio as the sign-up profile step, as
    // new instances.
    fragment.avatarPresentationToUiMapper = new app.avatar2.StockAvatarMapper(activityComponent.getUriParserProvider().get());
    fragment.avatarToFileMetadataPresentationMapper = new app.mapping.AvatarPathMapper();
    fragment.bitmapCreator = new com.galdenix.common.ui.cachestorage.BitmapFileCreator(activityComponent.getActivity());
  }

  /** Invite a person, first step: name, e-mail and photo. */
  @Override
  public void inject(com.galdenix.residential.ui.personalinfo.InvitePersonInfoFragment fragment) {
    injectBaseFragment(fragment);
    // Invite destinations are checked before the global ones.
    fragment.destinationMapper = new app.mapping.InvitePersonalInfoDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same avatar trio as the edit screen.
    fragment.avatarPresentationToUiMapper = new app.avatar2.StockAvatarMapper(activityComponent.getUriParserProvider().get());
    fragment.avatarToFileMetadataPresentationMapper = new app.mapping.AvatarPathMapper();
    fragment.bitmapCreator = new com.galdenix.common.ui.cachestorage.BitmapFileCreator(activityComponent.getActivity());
  }

  /** Invite a person, second step: profile template and app access. */
  @Override
  public void show(com.galdenix.residential.ui.newpersondeviceprofile.InviteDravaFenProfileFragment fragment) {
    injectBaseFragment(fragment);
    // Person profile destinations are checked before the global ones.
    fragment.destinationMapper = new app.personprofile.mapping.PersonProfileDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Profile details go from UI to presentation through profile and content access mappers.
    fragment.deviceProfileUiToPresentationMapper = new app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper(
        new app.personprofile.mapping.PersonProfileUiToPresentationMapper(),
        new app.personprofile.mapping.ContentAccessUiToPresentationMapper());
    // Converts app access status from UI to presentation.
    fragment.appAccessPermissionUiToPresentationMapper = new app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper();
  }

  /** A person's app access, full or read-only, from the person menu's app row. */
  @Override
  public void onAppAccessSheetAction(com.galdenix.residential.ui.editdeviceprofile.actionsheet.EltaVikActionSheet sheet) {
    injectBaseActionSheet(sheet);
    sheet.navigator = singletonComponent.analyticsReporterProvider.get();
    // Edit-profile destinations are checked before the global ones.
    sheet.destinationMapper = new app.navigation.destinations4.EditDeviceProfileDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same app access status mapper class as the profile steps.
    sheet.appAccessPermissionUiToPresentationMapper = new app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper();
  }

  /** Assign devices to a person who has none, from the person card's "assign device"; the primary device follows. */
  @Override
  public void injectTorriFenFragment(com.galdenix.residential.ui.assigndevice.TorriFenFragment fragment) {
    injectBaseFragment(fragment);
    // Device rows are built by DeviceUiModelMapper.
    fragment.assignDevicePresentationToUiModelMapper = new navigation.assigndevice.DeviceUiModelMapper();
    // The list helper is a TorriFenListMapper.
    fragment.torriFenListHelper = new app.torrifen.nav.TorriFenListMapper();
    // The adapter uses singleton device icons.
    fragment.adapter = new com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter(singletonComponent.deviceIconProvider.get());
    // Assign-device destinations are checked before the global ones.
    fragment.destinationMapper = new navigation.assigndevice.AssignDeviceDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Create a person, profile step after the name: profile template and app access. */
  @Override
  public void show(com.galdenix.residential.ui.newpersondeviceprofile.NewDravaFenProfileFragment fragment) {
    injectBaseFragment(fragment);
    // DravaFenProfileDestinationMapper wraps the global mapper.
    fragment.destinationMapper = new app.personprofile.mapping.DravaFenProfileDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same profile details mapper chain as the invite profile step.
    fragment.deviceProfileUiToPresentationMapper = new app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper(
        new app.personprofile.mapping.PersonProfileUiToPresentationMapper(),
        new app.personprofile.mapping.ContentAccessUiToPresentationMapper());
    fragment.appAccessPermissionUiToPresentationMapper = new app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper();
    // Guard settings become a person profile through TorreNixSettingsOptionMapper over a remote
    // access setting mapper.
    fragment.torreNixSettingsToPersonProfileMapper = new galvaro.TorreNixSettingsOptionMapper(new app.configuration.RemoteAccessSettingMapper());
  }

  /** Invite an uninvited person: the e-mail the invite goes to. */
  @Override
  public void show(com.galdenix.residential.ui.inviteperson.InvitePersonConfirmEmailFragment fragment) {
    injectBaseFragment(fragment);
    // The same person profile destination mapper class as the invite profile step.
    fragment.destinationMapper = new app.personprofile.mapping.PersonProfileDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Invite an uninvited person, next step: profile template and app access, then the invite. */
  @Override
  public void show(com.galdenix.residential.ui.inviteperson.UninvitedDravaFenProfileFragment fragment) {
    injectBaseFragment(fragment);
    // Device-owner navigation is resolved before the global mapper.
    fragment.destinationMapper = new app.navigation.destinations.DataContextDestinationMapper(
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same UI-to-presentation profile chain as the other profile steps.
    fragment.deviceProfileUiToPresentationMapper = new app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper(
        new app.personprofile.mapping.PersonProfileUiToPresentationMapper(),
        new app.personprofile.mapping.ContentAccessUiToPresentationMapper());
    fragment.appAccessPermissionUiToPresentationMapper = new app.personprofile.mapping.PersonProfileStatusUiToPresentationMapper();
    // This step also maps the profile back to UI, through ContentAccessPresentationMapper.
    fragment.deviceProfilePresentationToUiMapper = new torrenix.contentaccess.ContentAccessPresentationMapper();
  }

  /** The person profile card's content access sheet. */
  @Override
  public void inject(com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileContentAccessActionSheet actionSheet) {
    // The content access sheet gets only the shared action sheet members.
    injectBaseActionSheet(actionSheet);
  }

  /** The invite sheet: uninvited people of the location + "invite a new person". */
  @Override
  public void injectInvitePersonActionSheet(com.galdenix.residential.ui.people.actionsheet.InvitePersonActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // People-with-person destinations are checked before the global ones.
    actionSheet.destinationMapper = new app.navigation.destinations.PeopleDestinationWithPersonMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Uninvited people are mapped by PersonDetailsUiMapper.
    actionSheet.unInvitedPersonPresentationToUiModelMapper = new app.residential.mapper.PersonDetailsUiMapper();
  }

  /** The weekday picker sheet of a freeze schedule (shown by the edit-schedule screen): Sunday first or last by locale. */
  @Override
  public void injectFreezeWeekdayScheduleActionSheet(
      com.galdenix.wifi.ui.freeze.actionsheet.FreezeWeekdayScheduleActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // The calendar information the sheet reads comes from a GalnoTroChecker.
    actionSheet.calendarInformationProvider = new galnotro.GalnoTroChecker();
  }

  /** Guard "approve an IP address or a domain" options sheet: the action sheet members. */
  @Override
  public void onOptionsSelected(com.galdenix.residential.ui.torrenix.bottomsheet.ApproveHostAddressOptionsActionSheet sheet) {
    // The approve options sheet gets only the shared action sheet members.
    injectBaseActionSheet(sheet);
  }

  /** Guard block options sheet: the action sheet members. */
  @Override
  public void onBlockOptionsSelected(com.galdenix.residential.ui.torrenix.bottomsheet.BlockOptionsBottomSheet sheet) {
    // The block options sheet gets only the shared action sheet members.
    injectBaseActionSheet(sheet);
  }

  /** Sense settings: its renew-membership route over the global destinations. */
  @Override
  public void injectSenseSettingsFragment(com.galdenix.residential.ui.sense.view.SenseSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // Sense destinations are checked before the global ones.
    fragment.destinationMapper = new app.sense.navigation.SenseSettingsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Assign motion devices to a room: motion destinations over the global ones, the room summary UI mapper. */
  @Override
  public void injectAssignRoomFragment(com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment fragment) {
    injectBaseFragment(fragment);
    // Motion destinations are checked before the global ones.
    fragment.destinationMapper = new app.motion.navigation.PresentationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The room summary state is mapped through a presentation-to-UI state mapper.
    fragment.dradaTecRoomAssignmentSummaryPresentationToUiMapper = new app.telnonor.mapping.DradaTecRoomAssignmentUiStateMapper(
        new motion.mapper.DradaTecRoomAssignmentStatePresentationToUiMapper());
  }

  // Motion device selection: global destinations, the selection list adapter with its selection
  // mapper, and the item mapper with a new icon provider rather than the singleton one.
  @Override
  public void injectSelectDevicesFragment(com.galdenix.residential.ui.meldaro.daltevia.DalteViaFragment fragment) {
    injectBaseFragment(fragment);
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    fragment.dorviRenSelectionListAdapter = new com.galdenix.residential.ui.meldaro.daltevia.adapter.DorviRenSelectionListAdapter(
        new motion.selection.DradaTecSelectionMapper());
    // The item mapper uses the activity and a new DeviceIconResourceIdProvider.
    fragment.dradaTecSelectionItemPresentationToUiMapper = new motionmapper.DradaTecSelectionItemPresentationToUiMapper(
        activityComponent.getActivity(), new com.galdenix.common.ui.device.DeviceIconResourceIdProvider());
  }

  /** WAN-IP gateway claim check: the other set-up options sheet and the gateway selection, its events' dialog texts. */
  @Override
  public void injectDormeVikCheckFragment(com.galdenix.node.onboarding.ui.wanipclaimcheck.DormeVikCheckFragment fragment) {
    injectBaseFragment(fragment);
    // navigation.destination's NavDestinationMapper wraps the global mapper.
    fragment.destinationMapper = new navigation.destination.NavDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Claim check errors are mapped by NetworkStateMapper.
    fragment.dormeVikCheckErrorPresentationToUiMapper = new app.setup.state.NetworkStateMapper();
  }

  /** WAN-IP gateway Wi-Fi setup: after the migration, the gateway-online screen. */
  @Override
  public void bindFragment(com.galdenix.node.onboarding.ui.wanipwifisetup.WanIpWifiSetupFragment fragment) {
    injectBaseFragment(fragment);
    // WAN-IP destinations are checked before the global ones.
    fragment.destinationMapper = new app.navigation.wanip.WanIpNavigationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Gateway network selection: the Wi-Fi setup destination, the network rows, their texts and the note. */
  @Override
  public void injectGatewayNetworkSelectionFragment(com.galdenix.node.onboarding.ui.gatewaynetworkselection.GatewayNetworkSelectionFragment fragment) {
    injectBaseFragment(fragment);
    // Resources here come from the activity, not from the singleton provider.
    android.content.res.Resources resources = activityComponent.getActivity().getResources();
    // Network selection destinations are checked before the global ones.
    fragment.destinationMapper = new navigation.mapper.NavigationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.gatewayNetworkSelectionAdapter = new com.galdenix.node.onboarding.ui.gatewaynetworkselection.adapter.GatewayNetworkSelectionAdapter();
    // Network rows read the activity resources fetched above.
    fragment.gatewayNetworkPresentationToUiMapper = new app.torlatix.GatewayNetworkItemMapper(resources);
    // The selection note uses resources and a device count calculator over the same resources.
    fragment.gatewayNetworkToGatewaySelectionDescriptionMapper = new gatewaymapper.GatewayNetworkToGatewaySelectionNoteMapper(
        resources, new app.torlatix.DeviceCountCalculator(resources));
  }

  /** Gateway connect-the-pieces step of node onboarding: its destinations, global sign-out, close-app-on-back. */
  @Override
  public void injectGatewayBeldaVexFragment(com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment fragment) {
    injectBaseFragment(fragment);
    // Connect-the-pieces destinations take a learn-more mapper alongside the global mapper.
    fragment.setDestinationMapper(new onboarding.beldavex.navigation.BeldaVexDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.onboarding.beldavex.BeldaVexLearnMoreMapper()));
    // The gateway step builds its own sign-out and back behavior.
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
    fragment.closeApplicationOnBackPressedBehavior = new com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior(fragment);
  }

  /** Pod connect-the-pieces step of node onboarding (after the owner step): its destinations, global sign-out, close-app-on-back. */
  @Override
  public void injectBeldaVexFragment(com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment fragment) {
    injectBaseFragment(fragment);
    // The pod step is wired like the gateway step, with new instances.
    fragment.setDestinationMapper(new onboarding.beldavex.navigation.BeldaVexDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.onboarding.beldavex.BeldaVexLearnMoreMapper()));
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
    fragment.closeApplicationOnBackPressedBehavior = new com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior(fragment);
  }

  /** Learn-more page of a connect-the-pieces step: the step's text and image, advanced set-up support. */
  @Override
  public void injectBeldaVexLearnMoreFragment(com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment fragment) {
    injectBaseFragment(fragment);
    // Learn-more destinations are checked before the global ones.
    fragment.setDestinationMapper(new onboarding.beldavex.navigation.LearnMoreDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The learn-more mapper and its reverse convert in both directions.
    fragment.beldaVexLearnMorePresentationToUiMapper = new app.onboarding.beldavex.BeldaVexLearnMoreMapper();
    fragment.beldaVexLearnMoreUiToPresentationMapper = new app.onboarding.beldavex.BeldaVexLearnMoreReverseMapper();
  }

  /** Advanced set-up support page, opened by a learn-more page: the global mapper, the support options list. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.advancedsetupsupport.SeldaFenSupportFragment fragment) {
    injectBaseFragment(fragment);
    // The support page uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The support options adapter takes no arguments.
    fragment.seldaFenSupportOptionsAdapter = new onboarding.adapter.SeldaFenSupportAdapter();
  }

  /** Advanced set-up configuration screen: the WAN types to set by hand, through their destinations' mapper. */
  @Override
  public void injectSetupConfigurationFragment(com.galdenix.node.onboarding.ui.advancedconfiguration.SeldaFenConfigurationFragment fragment) {
    injectBaseFragment(fragment);
    // AdvancedConfigurationDestinationMapper2 wraps the global mapper.
    fragment.setDestinationMapper(new advancedconfiguration.navigation.AdvancedConfigurationDestinationMapper2(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /**
   * The advanced set-up over Bluetooth: its destinations (the WAN type choice, success) over the global ones,
   * the support mappers, its cards' state mapper and scan error card coordinator, the configuration write's dialogs.
   */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.seldafen.SeldaFenFragment fragment) {
    injectBaseFragment(fragment);
    // The advanced set-up's destinations are checked before the global ones.
    fragment.setDestinationMapper(new app.seldafen.SeldaFenNavigationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The support and contact-us mappers take no arguments.
    fragment.contactSupportPresentationToUiMapper = new onboarding.mapper.ContactSupportMapper();
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    // Cards' state is mapped through a screen state mapper.
    fragment.seldaFenPresentationToUiMapper = new com.galdenix.node.onboarding.ui.seldafen.SeldaFenStateMapper(
        new app.mapper.screen.ScreenStateMapper());
    // The card coordinator reads the activity's resources.
    fragment.seldaFenCardCoordinator = new com.galdenix.node.onboarding.ui.seldafen.SeldaFenCardCoordinator(
        activityComponent.getActivity().getResources());
    // Dialog states of the configuration write.
    fragment.writeAdvancedNodeConfigurationDialogResolver =
        new com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver();
  }

  /** The advanced set-up's loading dialog, opened on Bluetooth error 104: its timeout. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing.BluetoothPairingLoadingDialog dialog) {
    // The pairing dialog gets no base members, only a new countdown controller.
    dialog.timeoutTimer = new app.timer.CountDownController();
  }

  /** Advanced set-up success screen: its Next opens the zones information page; the pod type's picture. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.setupsuccessful.SeldaFenSuccessFragment fragment) {
    injectBaseFragment(fragment);
    // The success destinations mapper also receives the fragment itself.
    fragment.setDestinationMapper(new successnavigation.SeldaFenDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), fragment));
    // The success screen's mapper takes no arguments.
    fragment.seldaFenSuccessPresentationToUiMapper = new uimapper.AdvancedSetupSuccessPresentationToUiMapper();
  }

  /** Wait-for-modem information page of the gateway connect step: back through the global mapper. */
  @Override
  public void injectGatewayWaitForModemInfoFragment(com.galdenix.node.onboarding.ui.waitingformodeminfo.GatewayWaitForModemInfoFragment fragment) {
    injectBaseFragment(fragment);
    // The wait-for-modem page uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The gateway's connect-the-modem page (the gateway connect-pieces screen's first step card): the global destinations. */
  @Override
  public void injectGatewayConnectModemInfoFragment(com.galdenix.node.onboarding.ui.connectmodeminfo.GatewayConnectModemInfoFragment fragment) {
    injectBaseFragment(fragment);
    // The connect-the-modem page uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The location and Bluetooth permission screen (the system features destinations' global actions): the global destinations. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.systemfeatures.BluetoothAndLocationServicesEnablementFragment fragment) {
    injectBaseFragment(fragment);
    // The permission screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Zones information page of node onboarding: next goes on to the default network set-up. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.setupzonesinfo.SetupZonesInformationFragment fragment) {
    injectBaseFragment(fragment);
    // Zones destinations are checked before the global ones.
    fragment.destinationMapper = new app.navigation.zones.SetupZonesDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Wait for the super pods of node onboarding: the firmware update or the Wi-Fi check follow, anything else through the global mapper. */
  @Override
  public void injectWaitingForTelreTiaFragment(com.galdenix.node.onboarding.ui.waitingforsuperpod.WaitingForTelreTiaFragment fragment) {
    injectBaseFragment(fragment);
    // Wait states are mapped by ConnectionStatusToStateMapper.
    fragment.waitingForTelreTiaStatePresentationToUiMapper = new app.connection.ConnectionStatusToStateMapper();
    // Converts the onboarding context from UI to presentation; the destination mapper converts it
    // back.
    fragment.onboardingContextUiToPresentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
    // Onboarding navigation takes the global mapper and a presentation-to-UI context mapper.
    fragment.destinationMapper = new app.onboarding.navigation5.OnboardingNavigationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.mapper.OnboardingContextPresentationToUiMapper());
  }

  /** The pods' firmware update of node onboarding: Next goes on to the Wi-Fi check, anything else through the global mapper. */
  @Override
  public void injectUpdateFirmwareFragment(com.galdenix.node.onboarding.ui.updatefirmware.UpdateFirmwareFragment fragment) {
    injectBaseFragment(fragment);
    // The dependency field holds the UI-to-presentation onboarding context mapper.
    fragment.dependency = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
    // Firmware destinations come from destination3's OnboardingDestinationMapper over the global
    // one.
    fragment.destinationMapper = new app.onboarding.destination3.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.mapper.OnboardingContextPresentationToUiMapper());
    // The firmware info state field is given an LteConnectionStateMapper.
    fragment.firmwareInfoStatePresentationToUiMapper = new app.lte.state.LteConnectionStateMapper();
    // The pods' firmware info states get their own mapper.
    fragment.nodeFirmwareInfoStatePresentationToUiMapper = new mapper.NodeFirmwareInfoStatePresentationToUiMapper();
  }

  /** Wi-Fi check of node onboarding: the step after it goes to the cellular backup offer, anything else through the global mapper. */
  @Override
  public void injectVerifyWifiNetworkFragment(com.galdenix.node.onboarding.ui.verifywifinetwork.VerifyWifiNetworkFragment fragment) {
    injectBaseFragment(fragment);
    // Converts the onboarding context from UI to presentation.
    fragment.onboardingContextUiToPresentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
    // destination4's mapper takes the context mapper first, then the global mapper.
    fragment.destinationMapper = new app.onboarding.destination4.OnboardingDestinationMapper(
        new onboarding.mapper.OnboardingContextPresentationToUiMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Membership start of node onboarding: Next goes on to the step the view model names. */
  @Override
  public void injectMembershipStartFragment(com.galdenix.node.onboarding.ui.membershipstart.MembershipStartFragment fragment) {
    injectBaseFragment(fragment);
    // navigation3's OnboardingDestinationMapper takes the global mapper and a context mapper.
    fragment.destinationMapper = new onboarding.navigation3.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.mapper.OnboardingContextPresentationToUiMapper());
    // The presentation mapper converts the onboarding context from UI.
    fragment.presentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
  }

  /** The web store's membership page of node onboarding: its web error mapping and the global destinations. */
  @Override
  public void injectPurchaseMembershipFragment(com.galdenix.node.onboarding.ui.membership.PurchaseMembershipFragment fragment) {
    injectBaseFragment(fragment);
    // The store page gets its own web view error mapper.
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    // The store page uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Activation of the LTE backup in node onboarding: its signal states, the contact-us action, the global destinations. */
  @Override
  public void injectCellularActivationFragment(com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment fragment) {
    injectBaseFragment(fragment);
    // Signal states are mapped by CellularActivationPresentationToUiMapper.
    fragment.cellularActivationPresentationToUiMapper = new activationmapper.CellularActivationPresentationToUiMapper();
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    // The secondary mapper field is given a ContactUsMethodMapper.
    fragment.secondaryMapper = new app.node.mapper.ContactUsMethodMapper();
    // DelegatingDestinationMapper wraps the global mapper.
    fragment.destinationMapper = new app.presentation2.DelegatingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.onboardingContextUiToPresentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
  }

  /** The insert-SIM pages of the LTE backup: the three steps, their state, the contact-us action, on to activation. */
  @Override
  public void injectNortaTorFragment(com.galdenix.node.onboarding.ui.nortator.NortaTorFragment fragment) {
    injectBaseFragment(fragment);
    // destination2's mapper handles the insert-SIM steps before the global mapper.
    fragment.destinationMapper = new app.onboarding.destination2.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.mapper.OnboardingContextPresentationToUiMapper());
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    // The steps adapter takes no arguments.
    fragment.nortaTorStepsAdapter = new nortator.NortaTorAdapter();
    fragment.onboardingContextUiToPresentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
    // Card states are mapped by their own mapper.
    fragment.nortaTorCardStatePresentationToUiMapper = new insertsimmapper.NortaTorCardStatePresentationToUiMapper();
  }

  /** The LTE node's move to gateway during setup: its states, the contact-us action, the onward routes. */
  @Override
  public void injectRequiredLteNodeGatewayTransitionFragment(com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment fragment) {
    injectBaseFragment(fragment);
    // Context, transition state and contact-us mappers come before the destination mapper.
    fragment.onboardingContextUiToPresentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
    fragment.requiredLteNodeGatewayTransitionPresentationToUiMapper = new onboarding.transition.mapper.RequiredLteNodeGatewayTransitionPresentationToUiMapper();
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    // Router mode destinations take a context mapper and a switch-input mapper alongside the
    // global one.
    fragment.destinationMapper = new onboarding.bradevia.SwitchToBradeViaDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.mapper.OnboardingContextPresentationToUiMapper(),
        new onboarding.bradevia.mapping.SwitchToBradeViaInputToContextMapper());
  }

  /** The optional move of the LTE pod to the gateway during setup: its status and action, the onward onboarding steps. */
  @Override
  public void injectOptionalLteNodeGatewayTransitionFragment(com.galdenix.node.onboarding.ui.optionalgatewaytransition.OptionalLteNodeGatewayTransitionFragment fragment) {
    injectBaseFragment(fragment);
    // destination6's mapper takes the global mapper and a context mapper.
    fragment.destinationMapper = new app.onboarding.destination6.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new onboarding.mapper.OnboardingContextPresentationToUiMapper());
    // The transition status text reads singleton resources.
    fragment.optionalLteNodeGatewayTransitionPresentationToUiMapper =
        new transition.OptionalLteNodeGatewayTransitionPresentationToUiMapper(singletonComponent.resourcesProvider.get());
    // The onboarding helper field holds the UI-to-presentation context mapper.
    fragment.onboardingHelper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
  }

  /** Cellular backup offer of node onboarding: its destinations, contexts and the contact-us action. */
  @Override
  public void injectCellularBackupFragment(com.galdenix.node.onboarding.ui.cellularbackup.CellularBackupFragment fragment) {
    injectBaseFragment(fragment);
    // Backup offer states are mapped by their own mapper.
    fragment.cellularBackupStatePresentationToUiMapper = new cellularbackupmapper.CellularBackupStatePresentationToUiMapper();
    fragment.onboardingContextUiToPresentationMapper = new onboarding.mapper.OnboardingContextUiToPresentationMapper();
    // Offer destinations take the global mapper, a context mapper and a switch-input mapper.
    fragment.destinationMapper = new cellularbackupdestination.DestinationUiToPresentationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.mapper.OnboardingContextPresentationToUiMapper(),
        new onboarding.bradevia.mapping.SwitchToBradeViaInputToContextMapper());
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
  }

  /** Naming the home Wi-Fi during setup: its own mapper for the created network, over the global one. */
  @Override
  public void injectSetupDefaultNetworkFragment(com.galdenix.node.onboarding.ui.setupdefaultnetwork.SetupDefaultNetworkFragment fragment) {
    injectBaseFragment(fragment);
    // destination4's PresentationDestinationMapper wraps the global one.
    fragment.destinationMapper = new app.destination4.PresentationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Credential warnings are resolved by WifiCredentialToWarningUiResolver.
    fragment.wifiCredentialToWarningUiResolver = new credentialwarning.WifiCredentialToWarningUiResolver();
  }

  /** The secondary (WPA2) network during setup: once created, the gateway-online action, else the global mapper. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.setupsecondarynetwork.SetupPriroVanFragment fragment) {
    injectBaseFragment(fragment);
    // app.destination's PresentationDestinationMapper wraps the global one.
    fragment.destinationMapper = new app.destination.PresentationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The SSID and password error mappers read the activity's resources.
    fragment.priroVanSsidErrorPresentationToUiMapper = new app.setup.mapper.PriroVanSsidMapper(activityComponent.getActivity().getResources());
    fragment.priroVanPasswordErrorToUiMapper = new app.setup.mapper.PriroVanPasswordMapper(activityComponent.getActivity().getResources());
  }

  /** The captive-portal guest network during setup: once set up, the gateway-online action, else the global mapper. */
  @Override
  public void injectSetupCaptivePortalNetworkFragment(com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.SetupCaptivePortalNetworkFragment fragment) {
    injectBaseFragment(fragment);
    // Captive portal destinations are checked before the global ones.
    fragment.destinationMapper = new navigation.captiveportal.CaptivePortalDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Name input errors are mapped from the activity's resources.
    fragment.setupCaptivePortalNetworkPresentationToUiMapper = new wifi.captiveportal.WifiNameInputMapper(activityComponent.getActivity().getResources());
    fragment.captivePortalMapper = singletonComponent.analyticsReporterProvider.get();
  }

  /** The guest network's usage-limit picker: it injects nothing. */
  @Override
  public void injectLimitInternetUsagePickerDialog() {
  }

  /** Owner step of node onboarding: after the owner is created, on to modem or pod onboarding; avatars; global sign-out. */
  @Override
  public void injectSetupPersonFragment(com.galdenix.node.onboarding.ui.setupperson.SetupPersonFragment fragment) {
    injectBaseFragment(fragment);
    // Node setup destinations are checked before the global ones.
    fragment.destinationMapper = new app.navigation.nodesetup2.NodeSetupDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same avatar trio as the person info screens.
    fragment.setupPersonAvatarPresentationToUiMapper = new app.avatar2.StockAvatarMapper(activityComponent.getUriParserProvider().get());
    fragment.avatarToFileMetadataPresentationMapper = new app.mapping.AvatarPathMapper();
    fragment.bitmapCreator = new com.galdenix.common.ui.cachestorage.BitmapFileCreator(activityComponent.getActivity());
    // The owner step builds its own sign-out.
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
  }

  /** Switching to router mode during setup: state, header text, contact and onward routes (insert SIM, activation, waiting for the super pod). */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment fragment) {
    injectBaseFragment(fragment);
    // Router mode destinations take the global mapper and an onboarding context mapper.
    fragment.destinationMapper = new app.onboarding.routing.SwitchToBradeViaDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new onboarding.bradevia.mapping.OnboardingContextMapper());
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    // The description provider is bound to the activity.
    fragment.switchToBradeViaDescriptionProvider = new routermodeui.SwitchToBradeViaDescriptionProvider(activityComponent.getActivity());
    // The state and context mappers convert in opposite directions.
    fragment.switchToBradeViaStatePresentationToUiMapper = new routermodemapper.SwitchToBradeViaStateToUiMapper();
    fragment.switchToBradeViaContextUiToPresentationMapper = new onboarding.bradevia.mapping.SwitchToBradeViaContextToStateMapper();
  }

  /** Monitor or full control: the networks the gateway found, as list rows; global routes. */
  @Override
  public void injectMonitorControlModeNetworksFragment(com.galdenix.node.onboarding.ui.monitormodenetworkselection.MonitorControlModeNetworksFragment fragment) {
    injectBaseFragment(fragment);
    // The networks screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Network rows read the activity's resources.
    fragment.monitorControlModeNetworkPresentationToUiMapper = new app.networkselection.ui.NetworkSelectionUiMapper(activityComponent.getActivity().getResources());
    // The adapter takes no arguments.
    fragment.networkSelectionAdapter = new com.galdenix.node.onboarding.ui.monitormodenetworkselection.adapter.MonitorControlModeNetworkSelectionAdapter();
  }

  /** Node type choice of node onboarding: Next goes on to connecting the pieces; type mappers; global sign-out. */
  @Override
  public void injectSelectNodeTypeFragment(com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment fragment) {
    injectBaseFragment(fragment);
    // BeldaVex destinations are checked before the global ones.
    fragment.setDestinationMapper(new app.navigation.beldavex.BeldaVexDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Node types are converted from UI to domain and back.
    fragment.nodeTypeMapper = new jalterio.BrabeTecUiToDomainMapper();
    fragment.selectedNodeTypePresentationToUiMapper = new jalterio.BrabeTecDomainToUiMapper();
    // The node type step builds its own sign-out.
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
  }

  /** The renew-membership screen (basic mode): benefit pages, price label, store subscribe, terms and privacy pages. */
  @Override
  public void inject(com.galdenix.residential.ui.membership.RenewMembershipFragment fragment) {
    injectBaseFragment(fragment);
    // Another argument-less NavDestinationMapper in place of the global mapper.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
    // The same price label chain as the expired membership screen.
    fragment.membershipInAppSubscriptionPricePresentationToUiMapper = new app.membership.mapper.MembershipInAppSubscriptionPriceMapper(
        new app.membership.mapper.SubscriptionPeriodToStringMapper(singletonComponent.resourcesProvider.get()));
    // Learn-more URLs are mapped by SubscriptionLearnMoreUrlsMapper.
    fragment.subscriptionLearnMoreUrlsPresentationToUiMapper = new app.membership.mapper.SubscriptionLearnMoreUrlsMapper();
    // The info fragment provider holds the activity.
    fragment.renewMembershipInfoFragmentProvider = new com.galdenix.residential.ui.membership.renewmembershipinfo.ContextHolder(
        activityComponent.getActivity());
  }

  /** The first membership purchase screen: onboarding destinations, close-app-on-back, the store's purchase flow and its pages. */
  @Override
  public void show(com.galdenix.residential.ui.membership.initialsubscription.InitialMembershipSubscriptionFragment fragment) {
    injectBaseFragment(fragment);
    // navigation2's OnboardingDestinationMapper from app.onboarding wraps the global mapper.
    fragment.setDestinationMapper(new app.onboarding.navigation2.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Back closes the app from this screen.
    fragment.closeApplicationOnBackPressedBehavior = new com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior(fragment);
    // The purchase flow comes from the singleton payment manager provider.
    fragment.purchaseFlowLauncher = singletonComponent.paymentManagerProvider.get();
    fragment.initialMembershipSubscriptionDetailPresentationToUiMapper = new membership.subscription.mapping.InitialMembershipSubscriptionDetailMapper();
    // The detail pages come from a new provider with no arguments.
    fragment.initialMembershipSubscriptionDetailFragmentsProvider = new membershipfragments.InitialMembershipSubscriptionDetailFragmentsProvider();
  }

  /** The payment page of the first membership purchase screen: the price label mapping and the global destinations. */
  @Override
  public void onPaymentDetailShown(com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailFragment fragment) {
    injectBaseFragment(fragment);
    // The same price label chain as the renew screen.
    fragment.membershipSubscriptionPricePresentationToUiMapper = new app.membership.mapper.MembershipInAppSubscriptionPriceMapper(
        new app.membership.mapper.SubscriptionPeriodToStringMapper(singletonComponent.resourcesProvider.get()));
    // The payment page uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The voice-assistant integrations list: its rows, their mappers and its destinations. */
  @Override
  public void injectHomeAssistantIntegrationListFragment(com.galdenix.command.ui.homeassistant.integrationlist.HomeAssistantIntegrationListFragment fragment) {
    injectBaseFragment(fragment);
    // Integration destinations are checked before the global ones.
    fragment.setDestinationMapper(new navigation3.HomeAssistantIntegrationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // The adapter diffs its rows with IntegrationDiffCallback.
    fragment.setHomeAssistantIntegrationListAdapter(new com.galdenix.command.ui.homeassistant.integrationlist.adapter.HomeAssistantIntegrationListAdapter(
        new integrationlist.IntegrationDiffCallback()));
    // Integrations are mapped through an application mapper; the reverse mapper converts
    // applications back.
    fragment.setHomeAssistantIntegrationPresentationToUiMapper(new homeassistant.mapping.HomeAssistantIntegrationMapper(
        new homeassistant.mapping.HomeAssistantApplicationMapper()));
    fragment.setHomeAssistantApplicationUiToPresentationMapper(new homeassistant.mapping.HomeAssistantApplicationReverseMapper());
  }

  /** Linking the voice assistant: its login, completion and privacy destinations over the global ones. */
  @Override
  public void injectAmazonAlexaIntegrationDetailsFragment(com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // The linking screen's destinations are checked before the global ones.
    fragment.setDestinationMapper(new app.alexa2.AmazonAlexaIntegrationDetailsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The incomplete-payment dialog of the first membership purchase: it has no injected fields. */
  @Override
  public void navigateBack() {
  }

  /** One benefit page of the renew-membership screen: the global destinations. */
  @Override
  public void injectRenewFragment(com.galdenix.residential.ui.membership.renewmembershipinfo.RenewMembershipInfoFragment fragment) {
    injectBaseFragment(fragment);
    // The benefit page gets an argument-less NavDestinationMapper.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
  }

  /** Work-network settings: its pass-through mapper hands every destination to the global mapper. */
  @Override
  public void injectTalbeNexSettingsFragment(com.galdenix.residential.ui.flex.view.TalbeNexSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // PassThroughDestinationMapper wraps the global mapper.
    fragment.setDestinationMapper(new calmevia.PassThroughDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The work network's devices: grouped by person, with their destinations (device and person details). */
  @Override
  public void injectFlexDevicesFragment(com.galdenix.residential.ui.flex.view.FlexDevicesFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the device status time stamps.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Device-owner navigation is resolved before the global mapper.
    fragment.setDestinationMapper(new presentation.navigation.DataContextDestinationMapper(
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Grouped rows are built by ConnectedDeviceItemMapper from the activity, person images,
    // singleton icons and a status time stamp mapper.
    fragment.flexConnectedDeviceListUiMapper = new ui.providers.GroupedDeviceListMapper(
        new ui.providers.ConnectedDeviceItemMapper(
            activityComponent.getActivity(),
            new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper(),
            singletonComponent.deviceIconProvider.get(),
            new ui.providers.DeviceStatusTimestampMapper(resources,
                new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
                    new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                    new app.security.format.DefaultRatingFormatSource(),
                    new app.time.strings.SnakeTimestampResources(resources),
                    android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity()),
                    new app.time.strings.WeekdayStringResources(resources),
                    new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())))));
    // The list state mapper and the adapter take no arguments.
    fragment.flexConnectedDeviceListStatePresentationToUiMapper = new flexmapping.FlexConnectedDeviceListStatePresentationToUiMapper();
    fragment.flexConnectedDevicesAdapter = new com.galdenix.residential.ui.flex.connecteddevices.adapter.FlexConnectedDevicesAdapter();
  }

  /** Advanced network settings (UPnP, IP reservations, network mode, subnet, DNS rows). */
  @Override
  public void onAdvancedSettings(com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the reservation subtitle.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Advanced settings destinations are checked before the global ones.
    fragment.destinationMapper = new com.galdenix.wifi.ui.settings.advancedsettings.mapper.AdvancedSettingsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The reservation subtitle is built from resources.
    fragment.ipReservationsToIpReservationsSubtitleMapper =
        new com.galdenix.wifi.ui.settings.advancedsettings.mapper.IpReservationsToIpReservationsSubtitleMapper(resources);
    // Subnet type and network mode each get their own mapper.
    fragment.subnetTypePresentationToUiMapper = new data.mapping.SubnetTypeToUiMapper();
    fragment.networkModePresentationToUiMapper = new app.observer.NetworkModeMapper();
  }

  /** New person's info (name, photo): destinations, avatar mappers and the bitmap creator. */
  @Override
  public void inject(com.galdenix.residential.ui.personalinfo.PersonInfoFragment fragment) {
    injectBaseFragment(fragment);
    // The same destination mapper class as the edit personal info screen.
    fragment.destinationMapper = new app.mapping.PersonalInfoDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same avatar trio as the edit and invite info screens.
    fragment.avatarPresentationToUiMapper = new app.avatar2.StockAvatarMapper(activityComponent.getUriParserProvider().get());
    fragment.avatarToFileMetadataPresentationMapper = new app.mapping.AvatarPathMapper();
    fragment.bitmapCreator = new com.galdenix.common.ui.cachestorage.BitmapFileCreator(activityComponent.getActivity());
  }

  /**
   * The network monitoring details: monitoring destinations (else global), the time-span chips' mapper, the
   * enablement, category and device UI mappers, analytics.
   */
  @Override
  public void injectDetailsFragment(com.galdenix.networktraffic.monitoring.ui.details.IxriNorDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the group, prioritize and template name mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Monitoring destinations map classifications and durations before the global mapper.
    fragment.setDestinationMapper(new networktraffic.monitoring.navigation.MonitoringNavigationMapper(
        new app.networktraffic.mapping.ClassificationToArgumentMapper(),
        new app.networktraffic.mapping.MonitoringDurationToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Device classification and enablement mapping.
    fragment.setDeviceClassificationMapper(new monitoringmappers.DeviceClassificationMapper());
    fragment.setMonitoringEnablementUiModelMapper(new app.networktraffic.mapping.ConnectionKindMapper());
    // Groups use resources, a signal level mapper, a device mapper (with its own signal level
    // mapper, singleton icons and the activity) and a prioritize mapper.
    fragment.setMonitoringDetailsCategoryPresentationToUiMapper(new app.networktraffic.mapping.NetworkMonitoringGroupMapper(
        resources, new app.presentation3.SignalLevelMapper(),
        new app.networktraffic.mapping.NetworkMonitoringDeviceMapper(
            new app.presentation3.SignalLevelMapper(), singletonComponent.deviceIconProvider.get(), activityComponent.getActivity()),
        new app.networktraffic.mapping.PrioritizeDetailsMapper(resources)));
    // Notification names come from resources.
    fragment.setClassificationToNotificationMapper(new app.networktraffic.mapping.PrioritizeTemplateNameMapper(resources));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** The network monitoring information sheet: base sheet members, global destinations, analytics. */
  @Override
  public void onShowInformation(com.galdenix.networktraffic.monitoring.ui.information.IxriNorInformationBottomSheet sheet) {
    // The information sheet gets the full action sheet members first.
    injectBaseActionSheet(sheet);
    // The sheet uses the global mapper directly.
    sheet.setUiDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    sheet.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** The traffic priority on/off settings screen: global destinations, enablement UI mapper, analytics. */
  @Override
  public void injectMidaNoSettingsFragment(com.galdenix.networktraffic.priority.ui.settings.MidaNoSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // The priority settings screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The enablement mapper reads singleton resources.
    fragment.setNetworkTrafficPriorityEnablementUiModelMapper(
        new enablementmapper.NetworkTrafficPriorityEnablementUiModelMapper(singletonComponent.resourcesProvider.get()));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** The "restarting your gateway" screen after a network-mode switch. */
  @Override
  public void injectRestartDeviceFragment(com.galdenix.wifi.ui.settings.restart.RestartDeviceFragment fragment) {
    injectBaseFragment(fragment);
    // The restart screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /**
   * The traffic priority details screen: the time-limit sheet's destinations (else global),
   * category and people UI mappers, the time limit's end time, analytics.
   */
  @Override
  public void bind(com.galdenix.networktraffic.priority.ui.details.CaldaNorPriorityFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the person and device mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // One category mapper is shared by the time-limit destination mapper and the fragment's own
    // category field.
    app.midano.mapper.PriorityCategoryItemUiMapper categoryUiMapper = new app.midano.mapper.PriorityCategoryItemUiMapper();
    // Time-limit destinations map the data context through the shared category mapper before the
    // global mapper.
    fragment.setDestinationMapper(new app.midano.destination.MidaNoTimeLimitDestinationMapper(
        new app.midano.mapper.MidaNoTimeLimitDataContextUiMapper(categoryUiMapper),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // One expiration time stamp mapper serves both the person mapper and the device mapper inside
    // it.
    ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper expirationMapper = new ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper(
        new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
        new app.security.format.DefaultRatingFormatSource(),
        new com.galdenix.timeformat.ui.LocalizedTimeFormatter.DateTimeOrTimeFormatter());
    // Person rows use resources, a device mapper and the shared expiration mapper.
    fragment.setPriorityPersonUiMapper(new app.midano.mapper.MidaNoUiMapper(
        resources, new app.midano.mapper.MidaNoDeviceUiMapper(resources, expirationMapper), expirationMapper));
    // Time limits are converted to milliseconds by MidaNoTimeProvider.
    fragment.setMidaNoTimeLimitToMillisecondsMapper(new app.midano.mapper.MidaNoTimeProvider(new app.security.format.DefaultRatingFormatSource()));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    // The same category mapper instance passed to the destination mapper above.
    fragment.setPriorityCategoryUiMapper(categoryUiMapper);
    fragment.setPriorityCategoryUiToPresentationMapper(new app.midano.mapper.PriorityCategoryItemDomainMapper());
    // The rating source is a new DefaultRatingFormatSource.
    fragment.setRatingSource(new app.security.format.DefaultRatingFormatSource());
  }

  /** The traffic priority time-limit picker sheet: base sheet members and its action list. */
  @Override
  public void bind(com.galdenix.networktraffic.priority.ui.details.MidaNoTimeLimitActionSheet actionSheet) {
    // The time-limit sheet gets the full action sheet members first.
    injectBaseActionSheet(actionSheet);
    // Its actions are built from singleton resources.
    actionSheet.setMidaNoTimeLimitActionProvider(
        new com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitActionProvider(singletonComponent.resourcesProvider.get()));
  }

  /** The agree-to-traffic-priority (network awareness) sheet: base sheet members, global destinations, analytics. */
  @Override
  public void bind(com.galdenix.networktraffic.priority.ui.enablenetworkawareness.EnableMidaNoAwarenessBottomSheet sheet) {
    // The awareness sheet gets the full action sheet members first.
    injectBaseActionSheet(sheet);
    // The sheet uses the global mapper directly.
    sheet.setUiDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    sheet.setDialogFactory(singletonComponent.analyticsReporterProvider.get());
  }

  /** Home Wi-Fi password sheet: edit / copy password actions. */
  @Override
  public void inject(com.galdenix.residential.ui.settings.view.PrimaryWifiPasswordActionSheet sheet) {
    // The password sheet gets the full action sheet members first.
    injectBaseActionSheet(sheet);
    // Primary Wi-Fi destinations are checked before the global ones.
    sheet.destinationMapper = new onboarding.navigation.PrimaryWifiDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** A Wi-Fi password's control sheet: edit, copy, enable, disable, delete. */
  @Override
  public void inject(com.galdenix.residential.ui.settings.adapt.actionsheet.PasswordControlActionSheet sheet) {
    injectBaseActionSheet(sheet);
    // The control menu is built from singleton resources.
    sheet.passwordMenuTypePresentationToUiMapper = new app.settings.passwordcontrol.PasswordControlItemsMapper(
        singletonComponent.resourcesProvider.get());
    // Edit destinations map requests through ZalnoRenRequestToUiMapper before the global mapper.
    sheet.destinationMapper = new app.zalnoren.navigation.ZalnoRenEditDestinationMapper(
        new expiration.ZalnoRenRequestToUiMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The home password screen: new or edited home key. */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.adapt.ZalnoRenFragment fragment) {
    injectBaseFragment(fragment);
    // The home password screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Request and app bar mappers.
    fragment.zalnoRenRequestUiToPresentationMapper = new expiration.ZalnoRenRequestToDataMapper();
    fragment.zalnoRenAppBarPresentationToUiModelMapper = new expiration.ProtectionStatusUiMapper();
  }

  /** The internet-only password screen: new or edited internet-only key and its expiry. */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.adapt.InternetOnlyPasswordFragment fragment) {
    injectBaseFragment(fragment);
    // The internet-only screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // App bar state, expiration mappers in both directions, and a milliseconds-to-expiration
    // mapper.
    fragment.internetOnlyPasswordAppBarPresentationToUiModelMapper = new expiration.AutoExpirationStateUiMapper();
    fragment.passwordExpirationStateUiToPresentationMapper = new expiration.PasswordExpirationStateUiToPresentationMapper();
    // Expiration dates are formatted by a helper reading singleton resources.
    fragment.passwordExpirationStatePresentationToUiMapper = new expiration.ExpirationDateStringMapper(
        new expiration.ExpirationDateHelper(singletonComponent.resourcesProvider.get()));
    fragment.millisecondsToAutoExpirationMapper = new expiration.MillisecondsToAutoExpirationMapper();
  }

  /** The guest password screen: new or edited guest key, its expiry and the home devices it is shared with. */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment fragment) {
    injectBaseFragment(fragment);
    // One resources lookup serves the expiration and person devices mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The guest password screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    fragment.guestPasswordAppBarPresentationToUiModelMapper = new expiration.DeviceStatusUiMapper();
    fragment.passwordExpirationStatePresentationToUiMapper = new expiration.ExpirationDateStringMapper(new expiration.ExpirationDateHelper(resources));
    fragment.millisecondsToAutoExpirationMapper = new expiration.MillisecondsToAutoExpirationMapper();
    fragment.passwordExpirationStateUiToPresentationMapper = new expiration.PasswordExpirationStateUiToPresentationMapper();
    // Shared devices are mapped with resources and person images.
    fragment.sharedDevicesPresentationToUiMapper = new expiration.PersonDevicesUiMapper(
        resources, new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper());
    // The adapter gets a new icon provider, not the singleton one.
    fragment.sharedDevicesAdapter = new com.galdenix.residential.ui.settings.adapt.adapter.SharedDevicesAdapter(
        new com.galdenix.common.ui.device.DeviceIconResourceIdProvider());
    // Converts a picked shared device back to data.
    fragment.sharedDeviceUiToPresentationMapper = new expiration.DevicePersonToDataMapper();
  }

  /** Share Wi-Fi by QR code sheet: QR code, share button. */
  @Override
  public void injectShareWifiQrCodeActionSheet(com.galdenix.wifi.ui.sharewifi.qrcode.ShareWifiQrCodeActionSheet sheet) {
    // The QR sheet gets the full action sheet members first.
    injectBaseActionSheet(sheet);
    // The sheet uses the global mapper directly.
    sheet.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Custom DNS switch and servers. */
  @Override
  public void injectCustomDnsFragment(com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment fragment) {
    injectBaseFragment(fragment);
    // Custom DNS destinations are checked before the global ones.
    fragment.destinationMapper = new presentation.belronor.BelroNorDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Custom DNS servers input. */
  @Override
  public void injectCustomDnsInputFragment(com.galdenix.wifi.ui.settings.belronor.CustomDnsInputFragment fragment) {
    injectBaseFragment(fragment);
    // The input screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // IPv4 input fill state is mapped by BelroNorInputMapper.
    fragment.ipV4InputFillStateUiToPresentationMapper = new presentation.belronor.BelroNorInputMapper();
  }

  /** IP reservations list: add and row destinations, rows of name and IP address. */
  @Override
  public void injectBrareViaFragment(com.galdenix.wifi.ui.settings.brarevia.BrareViaFragment fragment) {
    injectBaseFragment(fragment);
    // brarevia.navigation's destination mapper wraps the global one.
    fragment.destinationMapper = new brarevia.navigation.BrareViaDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Reservation rows are mapped by their own mapper.
    fragment.brareViaPresentationToUiModelMapper = new ipreservationmapper.BrareViaPresentationToUiModelMapper();
  }

  /** Pick a device for a new IP reservation. */
  @Override
  public void injectDeviceForBrareViaFragment(com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment fragment) {
    injectBaseFragment(fragment);
    // app.navigation.brarevia's destination mapper is a different class from the list screen's.
    fragment.destinationMapper = new app.navigation.brarevia.BrareViaDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.deviceForBrareViaPresentationToUiModelMapper = new app.signin.mapper.SignInInputMapper();
  }

  /** Add, edit or delete one IP reservation, with its port forwards. */
  @Override
  public void injectAddEditBrareViaFragment(com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment fragment) {
    injectBaseFragment(fragment);
    // brarevia.navigation's NavigationDestinationMapper wraps the global one.
    fragment.destinationMapper = new brarevia.navigation.NavigationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Port forward rows are built with a protocol mapper and singleton resources.
    fragment.portForwardingDetailsPresentationToSettingsItemUiModelMapper = new app.presentation.mapper2.TelroRaUiModelMapper(
        new app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper(), singletonComponent.resourcesProvider.get());
    // The port assignments adapter takes no arguments.
    fragment.portAssignmentsAdapter = new com.galdenix.wifi.ui.settings.advancedsettings.adapter.SettingsItemListAdapter();
  }

  /** One port assignment of an IP reservation: its protocol mappers and the port and protocol editors' routes. */
  @Override
  public void injectAddEditTelroRaFragment(com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment fragment) {
    injectBaseFragment(fragment);
    // Protocol destinations take a protocol mapper alongside the global one.
    fragment.destinationMapper = new app.telrora.navigation2.NetworkProtocolDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper());
    // Protocol mapping in both directions; the destination mapper holds a third, separate
    // instance.
    fragment.networkProtocolUiToPresentationModelMapper = new app.telrora.navigation2.NetworkProtocolUiModelToPresentationMapper();
    fragment.networkProtocolPresentationToUiModelMapper = new app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper();
  }

  /** A port assignment's port number; the value goes back to the port assignment screen. */
  @Override
  public void onPortEditor(com.galdenix.wifi.ui.settings.advancedsettings.PortEditorFragment fragment) {
    injectBaseFragment(fragment);
    // The port editor uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** A reservation's MAC address, typed in; the value goes back to the reservation screen. */
  @Override
  public void onMacAddressEditor(com.galdenix.wifi.ui.settings.advancedsettings.MacAddressEditorFragment fragment) {
    injectBaseFragment(fragment);
    // This screen's field is named destinationMapperField.
    fragment.destinationMapperField = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** A reservation's IP address, typed in the LAN subnet; the value goes back to the reservation screen. */
  @Override
  public void injectIpAddressV4Fragment(com.galdenix.wifi.ui.settings.ipaddress.IpAddressV4Fragment fragment) {
    injectBaseFragment(fragment);
    // The IP address screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Subnet types are mapped for the IPv4 input.
    fragment.subnetTypePresentationToUiModelMapper = new data.mapping.SubnetTypeToUiMapper();
  }

  /** A port assignment's protocol, picked from a list. */
  @Override
  public void onNetworkProtocolSelector(com.galdenix.wifi.ui.settings.advancedsettings.NetworkProtocolSelectorFragment fragment) {
    injectBaseFragment(fragment);
    // The protocol selector uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    fragment.networkProtocolPresentationToUiModelMapper = new app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper();
    fragment.networkProtocolUiToPresentationModelMapper = new app.telrora.navigation2.NetworkProtocolUiModelToPresentationMapper();
    // The protocols adapter takes no arguments.
    fragment.protocolsAdapter = new com.galdenix.wifi.ui.settings.advancedsettings.adapter.ProtocolsAdapter();
  }

  /** The LAN subnet types; a type opens the subnet editor. */
  @Override
  public void injectIpSubnetFragment(com.galdenix.wifi.ui.settings.ipsubnet.IpSubnetFragment fragment) {
    injectBaseFragment(fragment);
    // Subnet destinations carry a subnet type mapper alongside the global one.
    fragment.destinationMapper = new app.settings.subnet.SubnetDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new data.mapping.SubnetTypeToUiMapper());
    // Subnet types are mapped in both directions; the destination mapper holds a third instance.
    fragment.subnetTypePresentationToUiMapper = new data.mapping.SubnetTypeToUiMapper();
    fragment.subnetTypeUiToPresentationMapper = new data.mapping.SubnetTypeFromUiMapper();
    // The subnet type adapter takes no arguments.
    fragment.tortaVanAdapter = new app.tortavan.SubnetTypeAdapter();
  }

  /** The subnet editor (a subnet type's octets in an IPv4 input). */
  @Override
  public void injectEditIpSubnetFragment(com.galdenix.wifi.ui.settings.ipsubnet.EditIpSubnetFragment fragment) {
    injectBaseFragment(fragment);
    // The subnet editor uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Subnet type to IPv4 UI model.
    fragment.subnetTypeToIpV4UiModelMapper = new mapping.SubnetTypeToIpV4UiModelMapper();
    // The IPv4 UI-to-presentation field is given a FeatureConfigurationMapper from data.mapping.
    fragment.ipV4UiToPresentationMapper = new data.mapping.FeatureConfigurationMapper();
  }

  /** Router or auto network mode; a switch goes on to the restart screen. */
  @Override
  public void injectNetworkModeFragment(com.galdenix.wifi.ui.settings.networkmode.NetworkModeFragment fragment) {
    injectBaseFragment(fragment);
    // Network mode destinations are checked before the global ones.
    fragment.destinationMapper = new app.networkmode.NetworkModeDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The same NetworkModeMapper class as advanced settings, as a new instance.
    fragment.networkModePresentationToUiMapper = new app.observer.NetworkModeMapper();
  }

  /** Devices using one access zone password: mapper, adapter, back navigation. */
  @Override
  public void injectDevicesInUsePasswordFragment(com.galdenix.residential.ui.settings.adapt.DevicesInUsePasswordFragment fragment) {
    injectBaseFragment(fragment);
    // Shared device rows use person images.
    fragment.devicesInUsePresentationToSharedDevicesUiMapper = new mapper.DevicesInUsePresentationToSharedDevicesUiMapper(
        new com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper());
    // The devices-in-use screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // This adapter uses singleton icons, unlike the guest password screen's adapter.
    fragment.sharedDevicesAdapter = new com.galdenix.residential.ui.settings.adapt.adapter.SharedDevicesAdapter(
        singletonComponent.deviceIconProvider.get());
  }

  /** The household card's overflow sheet on the People tab: its device count opens the household's devices. */
  @Override
  public void injectHouseholdCardOverFlowActionSheet(com.galdenix.residential.ui.people.actionsheet.HouseholdCardOverFlowActionSheet actionSheet) {
    // The overflow sheet gets the full action sheet members first.
    injectBaseActionSheet(actionSheet);
    // The same data context destination mapper class as the uninvited profile step.
    actionSheet.destinationMapper = new app.navigation.destinations.DataContextDestinationMapper(
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    actionSheet.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Other set-up options sheet of onboarding: its destinations and its rows' and arguments' mappers. */
  @Override
  public void injectValraNorActionSheet(com.galdenix.node.onboarding.ui.pelleno.ValraNorActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // Add-nodes destinations carry a context mapper alongside the global one.
    actionSheet.destinationMapper = new app.onboarding.navigation.AddNodesDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.onboarding.mappers.AddNodesContextMapper());
    // Rows are mapped from UI and to UI; the latter reads singleton resources.
    actionSheet.valraNorActionSheetUiToPresentationMapper = new app.onboarding.valranor.ValraNorUiMapper();
    actionSheet.valraNorActionSheetPresentationToUiMapper = new com.galdenix.node.onboarding.ui.pelleno.mapper.ValraNorActionSheetPresentationToUiMapper(
        singletonComponent.resourcesProvider.get());
    // Converts the add-nodes context back to presentation.
    actionSheet.addNodesContextUiToPresentationMapper = new app.onboarding.mappers.AddNodesContextReverseMapper();
  }

  /** A person's menu sheet on the People tab: edit the person, remove the person or their sign-in access. */
  @Override
  public void injectPersonDetailsActionSheet(com.galdenix.residential.ui.people.actionsheet.PersonDetailsActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    // Person destinations are checked before the global ones.
    actionSheet.destinationMapper = new people.navigation2.PersonDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Resources for the item resolver and label mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // Items use resources, a list item mapper (profile type and access type labels) and the
    // singleton reporter.
    actionSheet.personDetailsActionSheetItemsResolver = new com.galdenix.residential.ui.people.mapper.PersonDetailsActionSheetItemsResolver(
        resources,
        new app.residential.mapper.PersonListItemMapper(
            new app.residential.mapper.ProfileTypeLabelMapper(resources),
            new app.residential.mapper.AccessTypePresentationModelToLabelMapper(resources)),
        singletonComponent.analyticsReporterProvider.get());
    // The reporter is also set on the sheet itself.
    actionSheet.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** A person's content profile and protections. */
  @Override
  public void injectEditDeviceProfileFragment(com.galdenix.residential.ui.editdeviceprofile.EditDeviceProfileFragment fragment) {
    injectBaseFragment(fragment);
    // navigation7's PresentationDestinationMapper wraps the global one.
    fragment.destinationMapper = new app.navigation7.PresentationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Profiles are mapped in both directions: ContentAccessPresentationMapper to UI, the profile
    // details chain back.
    fragment.deviceProfilePresentationToUiMapper = new torrenix.contentaccess.ContentAccessPresentationMapper();
    fragment.deviceProfileUiToPresentationMapper = new app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper(
        new app.personprofile.mapping.PersonProfileUiToPresentationMapper(), new app.personprofile.mapping.ContentAccessUiToPresentationMapper());
    // Converts the device owner context to the presentation data context.
    fragment.deviceOwnerContextUiToDataContextPresentationMapper = new app.deviceowner.DeviceOwnerToPresentationMapper();
  }

  /** The household's content profile, from the household card's overflow sheet. */
  @Override
  public void injectEditFenviZoProfileFragment(com.galdenix.residential.ui.editdeviceprofile.EditFenviZoProfileFragment fragment) {
    injectBaseFragment(fragment);
    // Wired like the person's profile screen, minus the owner context mapper.
    fragment.destinationMapper = new app.navigation7.PresentationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.deviceProfilePresentationToUiMapper = new torrenix.contentaccess.ContentAccessPresentationMapper();
    fragment.deviceProfileUiToPresentationMapper = new app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper(
        new app.personprofile.mapping.PersonProfileUiToPresentationMapper(), new app.personprofile.mapping.ContentAccessUiToPresentationMapper());
  }

  /** Assign or unassign an existing person's devices. */
  @Override
  public void injectAssignExistingPersonDevicesFragment(com.galdenix.residential.ui.assigndevice.AssignExistingPersonDevicesFragment fragment) {
    injectBaseFragment(fragment);
    // The same row, helper, adapter and destination set as TorriFenFragment, as new instances.
    fragment.assignDevicePresentationToUiModelMapper = new navigation.assigndevice.DeviceUiModelMapper();
    fragment.torriFenListHelper = new app.torrifen.nav.TorriFenListMapper();
    fragment.adapter = new com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter(singletonComponent.deviceIconProvider.get());
    fragment.destinationMapper = new navigation.assigndevice.AssignDeviceDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Choose a person's primary device. */
  @Override
  public void injectMiriViaFragment(com.galdenix.residential.ui.mirivia.MiriViaFragment fragment) {
    injectBaseFragment(fragment);
    // Primary device candidates are mapped by DravaFenMapper.
    fragment.primaryAssignableDevicePresentationToUiMapper = new app.mirivia.navigation.DravaFenMapper();
    // Primary device destinations are checked before the global ones.
    fragment.destinationMapper = new app.mirivia.navigation.MiriViaDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Household (unassigned) devices list. */
  @Override
  public void inject(com.galdenix.residential.ui.household.FenviZoAssignedFragment fragment) {
    injectBaseFragment(fragment);
    // Owner context, header state and row mappers for the household list.
    fragment.deviceOwnerContextUiToDataContextPresentationMapper = new app.deviceowner.DeviceOwnerToPresentationMapper();
    fragment.fenviZoHeaderStatePresentationToUiMapper = new mapping.UiStateMapper();
    fragment.assignDevicePresentationToUiModelMapper = new navigation.assigndevice.DeviceUiModelMapper();
    // The adapter uses singleton icons.
    fragment.adapter = new com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter(singletonComponent.deviceIconProvider.get());
    fragment.torriFenListHelper = new app.torrifen.nav.TorriFenListMapper();
    // The household list uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Advanced settings pager: home network page, and the work network page on a flex location. */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.advancedsettings.AdvancedSettingsContainerFragment fragment) {
    injectBaseFragment(fragment);
    // The pager state mapper takes no arguments.
    fragment.advancedSettingsPresentationToUiMapper = new settings.advancedsettings.mapping.AdvancedSettingsStateMapper();
    // The pager uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Work network page of advanced settings: network mode, subnet and DNS, greyed out. */
  @Override
  public void onAdvancedSettingsReady(com.galdenix.flex.ui.advancedsettings.FlexAdvancedSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // The same network mode and subnet mappers as the home advanced settings, as new instances.
    fragment.networkModePresentationToUiMapper = new app.observer.NetworkModeMapper();
    fragment.subnetTypePresentationToUiMapper = new data.mapping.SubnetTypeToUiMapper();
    // The work network page uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  /** Developer debug configuration: the stored configuration form and the preferences dump. */
  @Override
  public void inject(com.galdenix.residential.ui.debug.DebugConfigurationsFragment fragment) {
    injectBaseFragment(fragment);
    // The debug configuration screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Reads the default SharedPreferences of the application context from the singleton component.
    fragment.sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(singletonComponent.context());
    // The form is converted to domain through location control mode, debug state and auto sign-in
    // mappers.
    fragment.presentationMapper = new config.mapping.LocationControlConfigPresentationToDomainMapper(
        new location.mapping.LocationControlModeToPresentationMapper(),
        new debug.configuration.DebugConfigurationStateUiToPresentationMapper(),
        new config.mapping.DebugAutoSignInPresentationToDataMapper());
    // The reverse direction uses the matching three mappers.
    fragment.residentialDebugConfigurationPresentationToUiMapper = new config.mapping.LocationControlConfigDomainToPresentationMapper(
        new location.mapping.LocationControlModeToUiMapper(),
        new debug.configuration.DebugConfigurationStatePresentationToUiMapper(),
        new config.mapping.DebugAutoSignInDataToPresentationMapper());
  }

  /** Developer debug menu: its rows navigate by the menu's own directions; the base fragment's events by the global mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.debug.DebugSettingsHomeFragment fragment) {
    injectBaseFragment(fragment);
    // The debug menu's base fragment events use the global mapper.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }

  // Buy an LTE-capable pod or set up new pods: purchase page or pod set-up, else the global mapper.
  @Override
  public void inject(com.galdenix.residential.ui.node.TorsaDexActionSheet sheet) {
    // Pods sheet: locate / add / buy pods; add and locate go through the onboarding mapper, then the global one.
    injectBaseActionSheet(sheet);
    // The sheet's OnboardingDestinationMapper from node.navigation wraps the global one.
    sheet.torsaDexPresentationToUiDestinationMapper = new node.navigation.OnboardingDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Sheet actions are built from singleton resources.
    sheet.torsaDexPresentationToActionsUiMapper = new com.galdenix.residential.ui.node.mapper.TorsaDexPresentationToActionsUiMapper(singletonComponent.resourcesProvider.get());
  }

  // The buy-or-set-up sheet: base sheet members and the JalneZo destination mapper over the global
  // one, the same mapper class the node setup options screen wraps.
  @Override
  public void inject(com.galdenix.wifi.ui.elritia.BuyAonOrSetupPodActionSheet sheet) {
    injectBaseActionSheet(sheet);
    // A JalneZoDestinationMapper without the extra jalnezo wrapper used on the setup options
    // screen.
    sheet.actionSheetUiDestinationMapper = new app.navigation3.JalneZoDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Outage history: the period tabs' mappers, the list's rows and the global destinations. */
  @Override
  public void inject(com.galdenix.wifi.ui.sollerel.SolleRelHistoryFragment fragment) {
    injectBaseFragment(fragment);
    // Resources for the month header, duration and events mappers.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The outage history uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    // Filter tabs map to the graph and to analytics.
    fragment.historyFilterTabToGraphUiMapper = new sollerel.HistoryFilterTabToGraphUiMapper();
    fragment.historyFilterTabToAnalyticsMapper = new sollerel.HistoryFilterTabToAnalyticsMapper();
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    fragment.solleRelUiMapper = new uimapper.NetworkOutageUiMapper();
    // Periods and filter tabs are mapped in both directions.
    fragment.periodPresentationToHistoryFilterTabUiMapper = new sollerel.SolleRelPeriodPresentationToHistoryFilterTabUiMapper();
    fragment.filterTabToPeriodPresentationMapper = new sollerel.OutageStatusToDomainMapper();
    // Events get month headers, nearest-minute rounding and resources.
    fragment.presentationToOutageListEventsUiMapper = new sollerel.SolleRelEventPresentationToUiMapper(
        new sollerel.OutageMonthHeaderMapper(resources), new app.time.strings.NearestMinuteDateRounder(), resources);
    // The adapter formats durations with hour and minute resources.
    fragment.solleRelAdapter = new com.galdenix.wifi.ui.sollerel.adapter.SolleRelAdapter(
        new sollerel.OutageDurationFormatter(new app.time.strings.HoursMinutesResources(resources), resources));
  }

  // LTE backup settings: LTE destinations first, then the global mapper.
  @Override
  public void inject(com.galdenix.residential.ui.elritia.ElriTiaFragment fragment) {
    injectBaseFragment(fragment);
    // navigation3's PresentationDestinationMapper wraps the global one.
    fragment.destinationMapper = new app.navigation3.PresentationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The backup state uses a usage period mapper.
    fragment.elriTiaPresentationToUiMapper = new lte.backup.LteBackupStateMapper(new app.cellular3.UsagePeriodToUiMapper());
  }

  /** Wi-Fi (adapt) settings: the pager's tabs, password and name destinations first, then the global mapper. */
  @Override
  public void injectAdaptSettingsFragment(com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // Request destinations go through ZalnoRenRequestToUiMapper before the global mapper.
    fragment.destinationMapper = new app.zalnoren.navigation.ZalnoRenRequestDestinationMapper(
        new expiration.ZalnoRenRequestToUiMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The network tabs are mapped by AdaptNetworkTabsMapper.
    fragment.adaptSettingsNetworkStatePresentationToUiMapper = new expiration.AdaptNetworkTabsMapper();
  }

  /** The cable (Wi-Fi) page of the adapt settings: navigates from the adapt settings screen. */
  @Override
  public void injectAdaptCableNetworkSettingsFragment(com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // The transition field is given a NetworkRecommendationUiMapper.
    fragment.networkTransitionPresentationToUiMapper = new expiration.NetworkRecommendationUiMapper();
    // The same request destination mapper class as the adapt settings screen.
    fragment.destinationMapper = new app.zalnoren.navigation.ZalnoRenRequestDestinationMapper(
        new expiration.ZalnoRenRequestToUiMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The LTE page of the adapt settings: LTE destinations first, then the global mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment fragment) {
    injectBaseFragment(fragment);
    // The same LTE destinations and backup state mapper as the LTE backup settings screen.
    fragment.destinationMapper = new app.navigation3.PresentationDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.elriTiaPresentationToUiMapper = new lte.backup.LteBackupStateMapper(new app.cellular3.UsagePeriodToUiMapper());
  }

  /** LTE access point name screen: back navigation through the global mapper. */
  @Override
  public void injectLteNetworkUpdateApnFragment(com.galdenix.wifi.ui.cellular.LteNetworkUpdateApnFragment fragment) {
    injectBaseFragment(fragment);
    // The APN screen uses the global mapper directly.
    fragment.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
  }
  /** The Wi-Fi name and password edit screens: global destinations and the networks' mappers. */
  @Override
  public void injectEditPrimaryWifiNameFragment(com.galdenix.residential.ui.settings.adapt.EditPrimaryWifiNameFragment fragment) {
    injectBaseFragment(fragment);
    // The three Wi-Fi edit screens share these steps, each with new mapper instances.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.setPrimarySecondaryNetworksUiMapper(new expiration.PrimarySecondaryNetworksToUiMapper());
    fragment.setPrimarySecondaryNetworksPresentationMapper(new expiration.PrimarySecondaryNetworksToDataMapper());
  }

  // The primary Wi-Fi password editor is wired like the name editor.
  @Override
  public void injectEditPrimaryWifiPasswordFragment(com.galdenix.residential.ui.settings.adapt.EditPrimaryWifiPasswordFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.setPrimarySecondaryNetworksUiMapper(new expiration.PrimarySecondaryNetworksToUiMapper());
    fragment.setPrimarySecondaryNetworksPresentationMapper(new expiration.PrimarySecondaryNetworksToDataMapper());
  }

  // The secondary Wi-Fi name editor is wired like the primary one.
  @Override
  public void injectEditSecondaryWifiNameFragment(com.galdenix.residential.ui.settings.adapt.EditSecondaryWifiNameFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.setPrimarySecondaryNetworksUiMapper(new expiration.PrimarySecondaryNetworksToUiMapper());
    fragment.setPrimarySecondaryNetworksPresentationMapper(new expiration.PrimarySecondaryNetworksToDataMapper());
  }
  /** Personal wellbeing readiness page: the global destinations. */
  @Override
  public void injectPersonalWellbeingReadinessFragment(com.galdenix.personalwellbeing.ui.sleep.PersonalWellbeingReadinessFragment fragment) {
    injectBaseFragment(fragment);
    // The wellbeing pages get an argument-less NavDestinationMapper instead of the global mapper.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
  }
  /** Ring onboarding's closing screen: the global destinations. */
  @Override
  public void injectPersonalWellbeingOnboardingCompleteFragment(com.galdenix.personalwellbeing.onboarding.ui.onboardingcomplete.PersonalWellbeingOnboardingCompleteFragment fragment) {
    injectBaseFragment(fragment);
    // The same argument-less NavDestinationMapper as the readiness page.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
  }
  /** The ring's privacy policy page: its web error mapping and the global destinations. */
  @Override
  public void injectPersonalWellbeingPrivacyPolicyFragment(com.galdenix.personalwellbeing.onboarding.ui.privacypolicy.PersonalWellbeingPrivacyPolicyFragment fragment) {
    injectBaseFragment(fragment);
    // The privacy page gets its own web view error mapper.
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
  }
  /** The ring's terms and conditions page: its web error mapping and the global destinations. */
  @Override
  public void injectTermsAndConditionsFragment(com.galdenix.personalwellbeing.onboarding.ui.termsandconditions.PersonalWellbeingTermsAndConditionsFragment fragment) {
    injectBaseFragment(fragment);
    // The terms page is wired like the privacy policy page.
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
  }
  /** The ring onboarding's Bluetooth and location check: the system's Bluetooth and location services, the global destinations. */
  @Override
  public void injectPersonalWellbeingBluetoothAndLocationServicesEnablementFragment(com.galdenix.personalwellbeing.onboarding.ui.detectdevice.PersonalWellbeingBluetoothAndLocationServicesEnablementFragment fragment) {
    injectBaseFragment(fragment);
    // requireContext throws unless the fragment is attached, so this injection needs an attached
    // fragment.
    android.content.Context context = fragment.requireContext();
    // Both managers are system services looked up from that context; the casts match what
    // BLUETOOTH_SERVICE and LOCATION_SERVICE return.
    fragment.bluetoothManager = (android.bluetooth.BluetoothManager) context.getSystemService(android.content.Context.BLUETOOTH_SERVICE);
    fragment.locationManager = (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
    // A new receiver for location services state changes.
    fragment.locationServicesStateChangeReceiver = new com.galdenix.common.ui.systemsettings.LocationServicesStateChangeReceiver();
    // The same argument-less NavDestinationMapper as the other wellbeing pages.
    fragment.destinationMapper = new app.navigation.NavDestinationMapper();
  }
  /** The ring's contact support sheet: only the action sheet members (its view model through the factory). */
  @Override
  public void injectContactSupportActionSheet(com.galdenix.personalwellbeing.onboarding.ui.widget.ContactSupportActionSheet actionSheet) {
    // The ring's support sheet gets only the shared action sheet members.
    injectBaseActionSheet(actionSheet);
  }
  /** SmartThings (Samsung account) sign-in: signed in goes back to launch, the rest are global. */
  @Override
  public void injectBrateLorAuthenticationFragment(com.galdenix.residential.ui.bratelor.BrateLorAuthenticationFragment fragment) {
    injectBaseFragment(fragment);
    // navigation4's NavigationDestinationMapper wraps the global one.
    fragment.destinationMapper = new app.navigation4.NavigationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }
  /** Adding pods' contact support sheet: only the action sheet members (its view model through the factory). */
  @Override
  public void injectAddNodesContactSupportActionSheet(com.galdenix.node.onboarding.ui.addnodes.AddNodesContactSupportActionSheet actionSheet) {
    // The add-pods support sheet gets only the shared action sheet members.
    injectBaseActionSheet(actionSheet);
  }
  /** SmartThings guide sheet: its analytics observer and reporter. */
  @Override
  public void injectBrateLorGuideBottomSheet(com.galdenix.residential.ui.bratelor.BrateLorGuideBottomSheet sheet) {
    // The guide sheet gets an observer but no base sheet members.
    sheet.analyticsReportingActionSheetObserver =
        new AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
    sheet.presenter = singletonComponent.analyticsReporterProvider.get();
  }
  /** ISP usage details: the ISP destinations over the global ones, its speed-test and outage-title mappers. */
  @Override
  public void injectSolmeLioUsageDetailsFragment(com.galdenix.wifi.ui.isp.SolmeLioUsageDetailsFragment fragment) {
    injectBaseFragment(fragment);
    // The same destinations3 mapper class as the LTE usage details.
    fragment.destinationMapper = new app.navigation.destinations3.NavDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // Speed test states are mapped by IspSpeedTestStateMapper.
    fragment.autoCheckIspSpeedTestStateToUiMapper = new presentation.isp.IspSpeedTestStateMapper();
    // History titles read the activity's resources.
    fragment.historyCardUiMapper = new app.belnorix.BelnoRixHistoryTitleMapper(activityComponent.getActivity().getResources());
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }
  /**
   * Detecting the gateway: its destinations over the global ones, the scan result card's coordinator, the
   * support mappers, the connection watch that claims again once the internet is back.
   */
  @Override
  public void injectTalvoVelFragment(com.galdenix.node.onboarding.ui.talvovel.TalvoVelFragment fragment) {
    injectBaseFragment(fragment);
    // TalvoVel destinations are checked before the global ones.
    fragment.destinationMapper = new app.navigation.talvovel.TalvoVelDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The scan result card coordinator gets a new holder and the activity.
    fragment.staggeredCardCoordinator = new com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator(
        new com.galdenix.node.onboarding.ui.cardcoordinator.CardCoordinatorHolder(), activityComponent.getActivity());
    // Contact-us, error-tracking and support mappers take no arguments.
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    fragment.nodeScanResultErrorToMixpanelStringMapper = new onboarding.mapper.NodeScanResultErrorToMixpanelStringMapper();
    fragment.contactSupportPresentationToUiMapper = new onboarding.mapper.ContactSupportMapper();
    // The same connection state behavior wiring as the sign-up e-mail check.
    fragment.internetConnectionStateUiBehavior = new InternetConnectionStateUiBehavior(fragment,
        (ConnectivityManager) activityComponent.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  /**
   * The gateway coming online during setup: its onboarding destinations over the global ones, the scan
   * result card's coordinator, the placement tip pages and their mapper, the support and error-tracking mappers.
   */
  @Override
  public void injectGatewayOnlineFragment(com.galdenix.node.onboarding.ui.gatewayonline.GatewayOnlineFragment fragment) {
    injectBaseFragment(fragment);
    // Contact-us, placement tips and support mappers.
    fragment.contactUsCommandMethodPresentationToUiMapper = new onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper();
    fragment.placementTipsPresentationToUiMapper = new app.onboarding.mapping.ConnectionStatusMapper();
    fragment.contactSupportPresentationToUiMapper = new onboarding.mapper.ContactSupportMapper();
    // app.onboarding's OnboardingDestinationMapper from onboarding.destination takes a context
    // mapper alongside the global one.
    fragment.destinationMapper = new onboarding.destination.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new onboarding.mapper.OnboardingContextPresentationToUiMapper());
    // Each scan screen builds its own coordinator and holder.
    fragment.staggeredCardCoordinator = new com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator(
        new com.galdenix.node.onboarding.ui.cardcoordinator.CardCoordinatorHolder(), activityComponent.getActivity());
    // Placement tip pages come from a provider bound to the activity.
    fragment.placementTipFragmentsProvider =
        new com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlacementTipFragmentsProvider(activityComponent.getActivity());
    fragment.nodeScanResultErrorToMixpanelStringMapper = new onboarding.mapper.NodeScanResultErrorToMixpanelStringMapper();
  }

  /**
   * Adding pods: the add-pods destinations (the steps after adding pods, the other set-up options) over the
   * global ones, the progress rows' mapper, the scan result card's coordinator, back closing the app in onboarding.
   */
  @Override
  public void injectAddNodesFragment(com.galdenix.node.onboarding.ui.addnodes.AddNodesFragment fragment) {
    injectBaseFragment(fragment);
    // Progress rows use the activity's resources and a node item mapper.
    fragment.addNodesPresentationToUiMapper = new app.onboarding.mappers.AddNodesProgressUiMapper(
        activityComponent.getActivity().getResources(), new app.onboarding.mappers.NodePresentationToUiItemMapper());
    fragment.nodeScanResultErrorToMixpanelStringMapper = new onboarding.mapper.NodeScanResultErrorToMixpanelStringMapper();
    // A coordinator of its own for the add-pods screen.
    fragment.staggeredCardCoordinator = new com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator(
        new com.galdenix.node.onboarding.ui.cardcoordinator.CardCoordinatorHolder(), activityComponent.getActivity());
    // Back closes the app from this screen.
    fragment.closeApplicationOnBackPressedBehavior = new com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior(fragment);
    // destinations2's mapper takes add-nodes and onboarding context mappers alongside the global
    // one.
    fragment.destinationMapper = new app.navigation.destinations2.PresentationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.onboarding.mappers.AddNodesContextMapper(),
        new app.onboarding.mappers.OnboardingContextMapper());
    // Converts the add-nodes context back to presentation.
    fragment.addNodesContextUiToPresentationMapper = new app.onboarding.mappers.AddNodesContextReverseMapper();
  }

  /** The wait for a cellular pod's LTE configuration, opened by the add-pods screen: its timer and length. */
  @Override
  public void injectWaitingForLteConfigurationDialog(com.galdenix.node.onboarding.ui.addnodes.WaitingForLteConfigurationDialog dialog) {
    // The LTE wait dialog gets no base members: a new countdown controller and its progress time.
    dialog.timeoutTimer = new app.timer.CountDownController();
    dialog.determineWaitingForLteProgressTime = new mappers.DetermineWaitingForLteProgressTime();
  }

  /** Serial-number claim (onboarding): validator, scan-result card coordinator, support mapper, add-nodes destinations
   *  (the alternate mapper: a claimed pod goes on to the default network's setup). */
  @Override
  public void injectSerialNumberClaimFragment(com.galdenix.node.onboarding.ui.pelleno.serialnumber.SerialNumberClaimFragment fragment) {
    injectBaseFragment(fragment);
    // The serial number validator reads the activity's resources.
    fragment.serialNumberValidator = new app.gateway.claiming.WelriVanSerialNumberValidator(activityComponent.getActivity().getResources());
    // A coordinator of its own for this screen.
    fragment.staggeredCardCoordinator = new com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator(
        new com.galdenix.node.onboarding.ui.cardcoordinator.CardCoordinatorHolder(), activityComponent.getActivity());
    fragment.contactSupportPresentationToUiMapper = new onboarding.mapper.ContactSupportMapper();
    // The alternate add-nodes mapper carries a context mapper alongside the global one.
    fragment.destinationMapper = new app.onboarding.navigation.AddNodesAlternateDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.onboarding.mappers.AddNodesContextMapper());
    // Converts the add-nodes context back to presentation.
    fragment.addNodesContextReverseMapper = new app.onboarding.mappers.AddNodesContextReverseMapper();
  }

  /** QR code claim: the QR screen's own destinations (a claimed pod goes on to the default network's setup),
   *  the barcode detector handing the codes it reads to the screen, and the camera stand-in (it delivers no frames). */
  @Override
  public void injectQrCodeClaimFragment(com.galdenix.node.onboarding.ui.qrcodenodeclaiming.QrCodeClaimFragment fragment) {
    injectBaseFragment(fragment);
    // One activity reference serves the detector, its executor and the coordinator.
    android.app.Activity activity = activityComponent.getActivity();
    // node.onboarding.navigation's mapper carries a context mapper alongside the global one.
    fragment.destinationMapper = new node.onboarding.navigation.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent), new app.onboarding.mappers.AddNodesContextMapper());
    // Both extra arguments are lambdas, so the detector builds the executor and the scanner client
    // whenever it calls them, not here.
    fragment.cameraFeedQrCodeDetector = new com.galdenix.node.onboarding.ui.qrcode.CameraFeedQrCodeDetector(activity,
        () -> new app.onboarding.qrcode.OnceExecutor(androidx.core.content.ContextCompat.getMainExecutor(activity)),
        () -> com.google.mlkit.vision.barcode.BarcodeScanning.getClient());
    // The fragment itself is the result listener, so the codes the detector reads go straight to
    // the screen.
    fragment.cameraFeedQrCodeDetector.setResultListener(fragment);
    fragment.cameraSource = new com.galdenix.node.onboarding.ui.qrcode.CameraSource();
    // Context, support and coordinator wiring as on the serial number claim.
    fragment.addNodesContextUiToPresentationMapper = new app.onboarding.mappers.AddNodesContextReverseMapper();
    fragment.contactSupportPresentationToUiMapper = new onboarding.mapper.ContactSupportMapper();
    fragment.staggeredCardCoordinator = new com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator(
        new com.galdenix.node.onboarding.ui.cardcoordinator.CardCoordinatorHolder(), activity);
  }

  /** The motion screen: its motion destinations (legend, devices, a stationary device's room) over the global ones. */
  @Override
  public void injectMotionFragment(com.galdenix.residential.ui.motion.MotionFragment fragment) {
    injectBaseFragment(fragment);
    // The motion destinations wrap an argument-less NavDestinationMapper, not the activity's
    // global mapper.
    fragment.destinationMapper = new app.navigation8.PresentationDestinationMapper(new app.navigation.NavDestinationMapper());
  }

  /** Fixed IP WAN type, opened from the advanced set-up's configuration screen: its rows open the IPv4
   *  input screen, Done the success screen; the write's states shown by the dialog resolver. */
  @Override
  public void injectFixedIpFragment(com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment fragment) {
    injectBaseFragment(fragment);
    // AdvancedConfigurationDestinationMapper from destinationmapper wraps the global one.
    fragment.setDestinationMapper(new destinationmapper.AdvancedConfigurationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // Fixed IP rows read the activity's resources.
    fragment.advancedConfigurationFixedIpPresentationToUiMapper =
        new app.ui.navigation2.AdvancedConfigurationFixedIpMapper(activityComponent.getActivity().getResources());
    // Each WAN type screen gets its own dialog resolver.
    fragment.writeAdvancedNodeConfigurationDialogResolver =
        new com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver();
  }

  /** IPv4 input of a fixed IP field: back through the global mapper. */
  @Override
  public void injectIpv4InputFragment(com.galdenix.node.onboarding.ui.advancedconfiguration.common.AdvancedConfigurationIpv4InputFragment fragment) {
    injectBaseFragment(fragment);
    // The same destination mapper class as the fixed IP screen.
    fragment.setDestinationMapper(new destinationmapper.AdvancedConfigurationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** PPPoE WAN type, opened from the advanced set-up's configuration screen: the user name and password
   *  written as the node configuration, Done the success screen; the write's states shown by the dialog resolver. */
  @Override
  public void injectPppoeFragment(com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe.AdvancedConfigurationPppoeFragment fragment) {
    injectBaseFragment(fragment);
    // The same destination mapper class as the fixed IP screen.
    fragment.setDestinationMapper(new destinationmapper.AdvancedConfigurationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    // PPPoE state is mapped with the activity's resources.
    fragment.setAdvancedConfigurationPppoePresentationToUiMapper(
        new advanced.pppoe.AdvancedConfigurationPppoeMapper(activityComponent.getActivity().getResources()));
    fragment.setWriteAdvancedNodeConfigurationDialogResolver(
        new com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver());
  }

  /** VLAN WAN type, opened from the advanced set-up's configuration screen: the VLAN id, its fixed IP or
   *  PPPoE screen, the values saved as the node configuration; the write's states shown by the dialog resolver. */
  @Override
  public void injectVlanFragment(com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment fragment) {
    injectBaseFragment(fragment);
    // VLAN destinations carry fixed IP and TeldaLia mappers alongside the global one.
    fragment.setDestinationMapper(new vlan.navigation.VlanDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new advancedconfig.VlanFixedIpMapper(), new vlan.pppoe.TeldaLiaDataMapper()));
    // Configuration from UI uses a fixed IP reverse mapper.
    fragment.setAdvancedConfigurationVlanConfigurationUiToVlanPresentationMapper(
        new vlanmapper.VlanConfigurationUiToPresentationMapper(new advancedconfig.VlanFixedIpReverseMapper()));
    // VLAN state to UI uses fixed IP and TeldaLia mappers.
    fragment.setAdvancedConfigurationVlanPresentationToUiMapper(
        new app.vlan.AdvancedConfigurationVlanMapper(new advancedconfig.VlanFixedIpMapper(), new vlan.pppoe.TeldaLiaDataMapper()));
    // Fixed IP addresses and their reverse mapping, and TeldaLia from UI.
    fragment.setAdvancedConfigurationVlanFixedIpPresentationToFixedIpAddressesMapper(new vlanmapper.VlanFixedIpAddressesMapper());
    fragment.setVlanFixedIpUiToPresentationMapper(new advancedconfig.VlanFixedIpReverseMapper());
    fragment.setTeldaLiaUiToPresentationMapper(new vlan.pppoe.TeldaLiaUiToDataMapper());
    // The write's dialog states.
    fragment.setWriteAdvancedNodeConfigurationDialogResolver(
        new com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver());
  }

  /** Fixed IP addresses of the VLAN WAN type: each row opens the IPv4 input screen; handed back to the VLAN screen. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment fragment) {
    injectBaseFragment(fragment);
    // IP field destinations take argument and action bar mappers alongside the global one.
    fragment.setDestinationMapper(new advancedconfig.IpFieldDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new com.galdenix.node.onboarding.ui.advancedconfiguration.common.NavigationArgumentMapper(),
        new com.galdenix.node.onboarding.ui.advancedconfiguration.common.ActionBarNavigationMapper()));
    // Fixed IP mapping in both directions.
    fragment.setVlanFixedIpPresentationToUiMapper(new advancedconfig.VlanFixedIpMapper());
    fragment.setVlanFixedIpUiToPresentationMapper(new advancedconfig.VlanFixedIpReverseMapper());
  }

  /** The Guard event filter sheet: it takes nothing. */
  @Override
  public void onDismissed() {
  }

  /** The approve-a-website sheet: its owners' grid adapter and analytics observer. */
  @Override
  public void onWebsiteApproved(com.galdenix.residential.ui.torrenix.bottomsheet.ApproveWebsiteBottomSheet sheet) {
    // The approve-website sheet gets no base members: a new owner adapter and an observer.
    sheet.torreNixOwnerAdapter = new com.galdenix.residential.ui.torrenix.adapter.TorreNixOwnerAdapter();
    sheet.analyticsReportingActionSheetObserver =
        new AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /** PPPoE credentials of the VLAN WAN type: handed back to the VLAN screen; back through the global mapper. */
  @Override
  public void inject(com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.TeldaLiaFragment fragment) {
    injectBaseFragment(fragment);
    // The PPPoE credentials screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // TeldaLia mapping in both directions.
    fragment.setTeldaLiaPresentationToUiMapper(new vlan.pppoe.TeldaLiaDataMapper());
    fragment.setTeldaLiaUiToPresentationMapper(new vlan.pppoe.TeldaLiaUiToDataMapper());
    // The password subtitle reads the activity's resources.
    fragment.setTeldaLiaUiToPasswordSubtitleMapper(new vlanmapper.TeldaLiaUiToPasswordSubtitleMapper(activityComponent.getActivity().getResources()));
  }

  /** The terms and conditions page: its web error mapping and the global destinations. */
  @Override
  public void injectTermsAndConditionsFragment(com.galdenix.authentication.ui.termsandconditions.TermsAndConditionsFragment fragment) {
    injectBaseFragment(fragment);
    // The terms page gets its own web view error mapper.
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    // The terms page uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The device profile sheet: the person's profile as a device profile type. */
  @Override
  public void visitDeviceProfileActionSheet(com.galdenix.residential.ui.devicedetails.actionsheet.DeviceProfileActionSheet actionSheet) {
    // The device profile sheet gets the full action sheet members first.
    injectBaseActionSheet(actionSheet);
    // The profile mapper takes no arguments.
    actionSheet.personProfilePresentationToUiMapper = new mapper.PersonProfilePresentationToUiMapper();
  }

  /** Guard's add host address sheet: its approve and block rows and the Guard destinations. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.AddHostAddressActionSheet sheet) {
    injectBaseActionSheet(sheet);
    // The same Guard destination mapper class as the Guard sheet, as a new instance.
    sheet.destinationMapper = new app.torrenix.navigation2.TorreNixDestinationMapper(
        new app.ui.mapping.DataContextMapper(), new app.torrenix.mapper2.AddHostAddressActionTypePresentationToUiMapper(),
        new app.torrenix.mapper2.HostAddressTypeMapper(), ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    sheet.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // Sheet items use singleton resources and the singleton reporter.
    sheet.addHostAddressActionSheetItemUiMapper = new com.galdenix.residential.ui.torrenix.mapper.AddHostAddressActionSheetItemUiMapper(
        singletonComponent.resourcesProvider.get(), singletonComponent.analyticsReporterProvider.get());
  }

  /** Guard's approve or block host address screen: its mappers, analytics and the global destinations. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.ApproveOrBlockedHostAddressFragment fragment) {
    injectBaseFragment(fragment);
    // The approve-or-block screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.torreNixDataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // Host address configuration goes to an IP filter.
    fragment.torreNixHostAddressConfigUiToPresentationMapper = new app.torrenix.mapper2.HostAddressToIpFilterMapper();
    // Host address types become view and tap-add analytics events.
    fragment.hostAddressTypeToAnalyticsViewEvent = new hostaddressui.HostAddressToViewEventMapper();
    fragment.hostAddressTypeToAnalyticsTapAddEvent = new hostaddressui.HostAddressToTapAddEventMapper();
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Guard's block IP address screen: its owners' grid and the global destinations. */
  @Override
  public void inject(com.galdenix.residential.ui.torrenix.HostAddressFragment fragment) {
    injectBaseFragment(fragment);
    // The block-IP screen uses the global mapper directly.
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    // The addresses list adapter takes no arguments.
    fragment.hostAddressesListAdapter = new com.galdenix.residential.ui.torrenix.adapter.HostAdressesListAdapter();
  }
}
