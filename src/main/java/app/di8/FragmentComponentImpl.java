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
    ClassificationDetailsPresentationToUiMapper, AccountTypeActionSheetInjector, RegionTypeActionSheetInjector,
    EthernetLanSetting, TermsAndPrivacyPolicyFragment_GeneratedInjector, InitialMembershipActions,
    ContactSupportActionSheetInjector, MembershipPurchaseStatusDialogInjector,
    TermsAndPrivacyWebViewFragment_GeneratedInjector, ResetPasswordConfirmationInjector,
    AccountFragment_GeneratedInjector, MagicLinkAuthenticationFragmentComponent, HttpStatus,
    ConnectionMediumApiToDataMapper, CreateAccountFragment_GeneratedInjector, VerifyEmailFragment_GeneratedInjector,
    peopleinjector.PeopleFragment_GeneratedInjector,
    locations.LocationsFragmentInjector, locationsheet.LocationActionSheetInjector,
    ui.injection.RenameNodeFragmentInjector, nodehardwareinfo.NodeHardwareInfoComponent,
    settings.MoreSettingsFragmentInjector,
    devicelist.DeviceListFragmentVisitor,
    actionsheetinjector.CreatePersonActionSheet_GeneratedInjector,
    ui.injection.NodeDetailsFragmentInjector,
    app.home.navigation.HomeFragmentInjector,
    app.home.navigation.PersonalizeHomeFragmentInjector {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public final Fragment fragment;

  public final FragmentComponentImpl self = this;

  public Provider<LottieAnimator> lottieAnimatorProvider;

  public Provider<SsoPartnerExceptionMapper> ssoPartnerExceptionMapperProvider;

  public FragmentComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      Fragment fragment) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
    this.lottieAnimatorProvider = ViewProviderFactory.provide(singletonComponent, activityComponent, self, 0);
    this.ssoPartnerExceptionMapperProvider = ViewProviderFactory.provide(singletonComponent, activityComponent, self, 1);
  }

  /**
   * Fragments use the activity's factory, so a view model keyed for the activity is created the
   * same way in its fragments.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void inject(LaunchFragment launchFragment) {
    injectBaseFragment(launchFragment);
    launchFragment.webLauncher = new WebLauncher(activityComponent.getActivity());
    launchFragment.destinationMapper = new LaunchDestinationMapper(
        singletonComponent.resourcesProvider.get(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        activityComponent.getUriParserProvider().get(),
        new OnboardingSubdestinationMapper(),
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent));
    launchFragment.presentationToUiExceptionMapper = ssoPartnerExceptionMapperProvider.get();
    launchFragment.brateLorSetupPresentationToLaunchButtonConfigUiMapper = new BrateLorButtonsStateMapper();
    launchFragment.ssoSignInErrorUiToPresentationMapper = new SsoSignInResultMapper();
    launchFragment.traceLogger = singletonComponent.traceLoggerProvider.get();
    launchFragment.appLaunchDebugLogRecorder = singletonComponent.logRecorderProvider.get();
    launchFragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    launchFragment.lottieAnimator = lottieAnimatorProvider.get();
    launchFragment.partnerHomeLogoResourceProvider = new PartnerHomeLogoResourceProvider();
  }

  /** Password entry (global-auth sign-in): its destinations and the analytics reporter. (helper H4) */
  @Override
  public void injectPasswordEntryFragment(PasswordEntryAuthenticationFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(new PresentationDestinationMapper(
        new SignInCompleteDestination(),
        new ForgotPasswordDestination(),
        new InvalidPasswordResetDestination(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** E-mail entry (global-auth sign-in): its destinations, the analytics reporter and the web login. */
  @Override
  public void injectEmailEntryAuthenticationFragment(com.galdenix.authentication.ui.signin.EmailEntryAuthenticationFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(new app.signin2.SignInDestinationMapper(
        new app.navigation.NavDestinationMapper.CreateAccountDestination(),
        new SignInCompleteDestination(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    fragment.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    fragment.setAuthenticationFlowLauncher(new app.auth.auth0.Auth0WebLogin(
        activityComponent.getActivity(),
        new auth.mappers.CredentialsToUserMapper(),
        new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()),
        new com.galdenix.authentication.di.ProvidesWebAuthProviderBuilderFunction()));
  }

  /** Sign in with email and password: its model mappers, destinations and error mapping. (helper H4) */
  @Override
  public void injectSignInFragment(SignInFragment fragment) {
    injectBaseFragment(fragment);
    fragment.loginAccountTypePresentationToUiModelMapper = new LoginAccountTypeToUiModelMapper();
    fragment.loginAccountTypeUiToPresentationModelMapper = new LoginAccountTypeUiModelToDomainMapper();
    fragment.loginRegionTypePresentationToUiModelMapper = new LoginRegionTypeToUiModelMapper();
    fragment.loginRegionTypeUiToPresentationModelMapper = new LoginRegionTypeUiModelToDomainMapper();
    fragment.setDestinationMapper(new GlobalAuthenticationDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    fragment.presentationToUiExceptionMapper = new PresentationExceptionToUiExceptionMapper(
        activityComponent.getForbiddenAccessMapperProvider().get());
  }

  /** Account type picker of the sign-in screen. (helper H4) */
  @Override
  public void injectSelectLoginAccountTypeActionSheet(SelectLoginAccountTypeActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    actionSheet.loginAccountTypeListAdapter = new LoginAccountTypeListAdapter();
  }

  /** Region picker of the sign-in screen. (helper H4) */
  @Override
  public void injectSelectLoginRegionTypeActionSheet(SelectLoginRegionTypeActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    actionSheet.loginRegionTypeListAdapter = new LoginRegionTypeListAdapter();
  }

  /** Reset password: the global destinations. (helper H4) */
  @Override
  public void injectResetPasswordFragment(ResetPasswordFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Terms and privacy policy: its web view and sign-up destinations over the global ones. (helper H4) */
  @Override
  public void injectTermsAndPrivacyPolicyFragment(TermsAndPrivacyPolicyFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(new TermsAndConditionsDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        activityComponent.getUriParserProvider().get(),
        singletonComponent.resourcesProvider.get(),
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent)));
  }

  /**
   * The subscription details error dialog's injection: it has no injected fields (its view model
   * comes from the factory). (helper DI)
   */
  @Override
  public void onContinue() {
  }

  /**
   * The members every screen inherits from BaseFragment: its screen analytics observer. (helper DI)
   */
  public void injectBaseFragment(BaseFragment<?, ?> fragment) {
    fragment.analyticsReportingFragmentObserver =
        new AnalyticsReportingFragmentObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /**
   * The members every action sheet inherits from BaseActionSheet: error mapping, logger and its
   * analytics observer. (helper DI)
   */
  public void injectBaseActionSheet(BaseActionSheet actionSheet) {
    actionSheet.presentationToUiExceptionMapper = activityComponent.getForbiddenAccessMapperProvider().get();
    actionSheet.logger = singletonComponent.loggerProvider.get();
    actionSheet.analyticsReportingActionSheetObserver =
        new AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
  }

  /**
   * The home screen's contact support sheet: only the action sheet members (it reads the home view
   * model through the factory). (helper DI)
   */
  @Override
  public void inject(ContactSupportActionSheet contactSupportActionSheet) {
    injectBaseActionSheet(contactSupportActionSheet);
  }

  /** The membership purchase result dialog: its status-to-UI mapper. (helper DI) */
  @Override
  public void inject(MembershipPurchaseStatusDialog membershipPurchaseStatusDialog) {
    membershipPurchaseStatusDialog.membershipPurchaseStatusPresentationToUiResolver = new MembershipPurchaseStatusMapper();
  }

  /** The terms and privacy web page: its web error mapping and the global destinations. (helper DI) */
  @Override
  public void injectTermsAndPrivacyWebViewFragment(TermsAndPrivacyWebViewFragment fragment) {
    injectBaseFragment(fragment);
    fragment.webViewToPresentationExceptionMapper = new WebViewErrorPresentationMapper();
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The reset password confirmation: the global destinations. (helper DI) */
  @Override
  public void injectResetPasswordConfirmationFragment(ResetPasswordConfirmationFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The account screen: the global destinations. (helper DI) */
  @Override
  public void injectAccountFragment(AccountFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The magic link sign-in: signed-in destination over the global ones, and analytics. (helper DI) */
  @Override
  public void injectMagicLinkAuthenticationFragment(MagicLinkAuthenticationFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(new signincomplete.SignInDestinationMapper(new SignInCompleteDestination(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
    fragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The passwordless sign-in "check your email" screen: the global destinations. (helper DI) */
  @Override
  public void injectVerifyEmailPasswordlessLoginFragment(VerifyEmailPasswordlessLoginFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** The location picker sheet: its destinations and the entitled-location mappers. (helper DI) */
  @Override
  public void injectSelectLocationActionSheet(SelectLocationActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    actionSheet.destinationMapper = ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent);
    actionSheet.entitledLocationUiToPresentationMapper =
        new LocationUiToPresentationMapper(new LocationTypeUiToPresentationMapper());
    actionSheet.entitledLocationPresentationToUiMapper =
        new LocationPresentationToUiMapper(new LocationTypePresentationToUiMapper());
  }

  /** Create account: the account type and region mappers and the sign-up destinations. (helper DI) */
  @Override
  public void injectFragment(CreateAccountFragment fragment) {
    injectBaseFragment(fragment);
    fragment.loginAccountTypePresentationToUiModelMapper = new LoginAccountTypeToUiModelMapper();
    fragment.loginAccountTypeUiToPresentationModelMapper = new LoginAccountTypeUiModelToDomainMapper();
    fragment.loginRegionTypePresentationToUiModelMapper = new LoginRegionTypeToUiModelMapper();
    fragment.loginRegionTypeUiToPresentationModelMapper = new LoginRegionTypeUiModelToDomainMapper();
    fragment.setDestinationMapper(new SignUpDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The sign-up e-mail check: the global destinations and the connection state behavior. (helper DI) */
  @Override
  public void injectFragment(VerifyEmailFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    fragment.internetConnectionStateUiBehavior = new InternetConnectionStateUiBehavior(fragment,
        (ConnectivityManager) activityComponent.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  /** The People tab: its destinations, the owner list adapter and item mapping, tap throttling. (helper H4) */
  @Override
  public void injectPeopleFragment(com.galdenix.residential.ui.people.PeopleFragment peopleFragment) {
    injectBaseFragment(peopleFragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The device rows' timestamps follow the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    peopleFragment.destinationMapper = new app.residential.mapper.DestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new app.deviceowner.DeviceOwnerToNavigationMapper());
    peopleFragment.deviceOwnerListAdapter = new com.galdenix.residential.ui.people.adapter.DeviceOwnerListAdapter();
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
    peopleFragment.eventThrottler = new throttle.EventThrottler(new time.TimeProvider());
  }

  /** The locations screen: its menu destinations over the global ones, the list adapter and the location card mapping. (helper H7) */
  @Override
  public void injectLocationsFragment(com.galdenix.residential.ui.location.view.LocationsFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(new onboarding.navigation4.OnboardingDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new onboarding.navigation.resolver.OnboardingSubdestinationMapper()));
    fragment.locationsAdapter = new com.galdenix.residential.ui.location.adapter.LocationsAdapter();
    fragment.locationPresentationToUiMapper = new location.mapping.LocationMembershipMapper(
        new location.mapping.LocationMembershipStatusToUiMapper(
            new com.galdenix.time.ui.mapper.DateOnlyUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.DateLabelResources(singletonComponent.resourcesProvider.get()),
                new app.time.strings.MonthNameFormatter(),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()))));
  }

  /** The rename/delete sheet of one location: only the action sheet members (it reads its nav args). (helper H7) */
  @Override
  public void injectLocationActionSheet(com.galdenix.residential.ui.location.actionsheet.LocationActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
  }

  /** Rename pod: the global destinations (it leaves by navigating back). (helper H8) */
  @Override
  public void inject(com.galdenix.residential.ui.node.RenameNodeFragment fragment) {
    injectBaseFragment(fragment);
    fragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
  }

  /** Pod hardware info sheet: its analytics observer and the hardware model names. (helper H8) */
  @Override
  public void inject(com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet sheet) {
    sheet.analyticsReportingActionSheetObserver =
        new com.galdenix.common.ui.core.base.AnalyticsReportingActionSheetObserver(singletonComponent.analyticsReporterProvider.get());
    sheet.nodeModelTypePresentationToUiMapper = new devicelist.mapper.NodeDetailsStateMapper();
  }

  /** The settings tab: guard-settings destinations over the global ones, recommendation dialogs, sign-out of the web session. (helper H7) */
  @Override
  public void injectFragment(com.galdenix.residential.ui.settings.view.MoreSettingsFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    fragment.networkRecommendationUiMapper = new network.recommendation.navigation.NetworkRecommendationStateMapper();
    fragment.membershipStartDatePresentationToUiMapper = new membership.MembershipStartDatePresentationToUiMapper(resources);
    fragment.networkRecommendationDialogMapper = new network.recommendation.navigation.NetworkRecommendationDialogFactory();
    fragment.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    fragment.authenticationSignOut = new com.galdenix.authentication.ui.signout.Auth0AuthenticationSignOut(
        activityComponent.getActivity(), new app.activity.ActivityContextRouteFactory(activityComponent.getActivity()));
    fragment.setDestinationMapper(new onboarding.navigation.OnboardingDestinationMapper(
        resources,
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent),
        new app.ui.mapping.DataContextMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent)));
  }

  /** The device list (Devices tab): its destinations, list item mapping and adapter. (helper H5) */
  @Override
  public void visitDeviceListFragment(com.galdenix.residential.ui.devicelist.DeviceListFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The item mapper's flag (named showTimestamps) is the summary's is24Hour: the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    fragment.destinationMapper = new app.destination3.DataContextNavigationMapper(
        new app.deviceowner.DeviceOwnerToNavigationMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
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
    fragment.devicesListAdapter = new com.galdenix.residential.ui.devicelist.adapter.DevicesListAdapter(singletonComponent.deviceIconProvider.get());
  }

  /** The People tab's "add person" sheet: its destinations and its item mapping. (helper HP) */
  @Override
  public void injectCreatePersonActionSheet(com.galdenix.residential.ui.people.actionsheet.CreatePersonActionSheet actionSheet) {
    injectBaseActionSheet(actionSheet);
    actionSheet.destinationMapper = new app.navigation.destinations.PeopleDestinationMapper(
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    actionSheet.createPersonActionSheetItemPresentationToUiMapper =
        new com.galdenix.residential.ui.people.mapper.CreatePersonActionSheetItemPresentationToUiMapper(
            singletonComponent.resourcesProvider.get());
  }

  /** Pod details: its node destinations over the global ones, the association, device-card and node-card mappers. (helper HN) */
  @Override
  public void inject(com.galdenix.residential.ui.node.NodeDetailsFragment fragment) {
    injectBaseFragment(fragment);
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The device rows' timestamps follow the device's clock setting.
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(activityComponent.getActivity());
    devicelist.mapper.FrequencyBandUiMapper frequencyBandUiMapper = new devicelist.mapper.FrequencyBandUiMapper();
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
            true)); // isShortFormat: GUESS (short repeat text on the card rows)
    fragment.destinationMapper = new node.navigation.PresentationDestinationMapper(
        new devicelist.mapper.NetworkAccessIdUiMapper(),
        new com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModelMapper(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        new app.deviceowner.DeviceOwnerToNavigationMapper());
    fragment.podAssociationPresentationToUiMapper = new devicelist.mapper.DeviceNowAssociationMapper(resources, frequencyBandUiMapper);
    fragment.connectedDeviceCardPresentationToUiMapper = new devicelist.mapper.DeviceGroupUiMapper(
        new devicelist.mapper.NetworkAccessIdUiMapper(), deviceItemUiMapper);
    fragment.nodeDetailsPresentationToUiMapper = new devicelist.mapper.NodeDetailsUiMapper(
        deviceItemUiMapper,
        new devicelist.mapper.FrequencyTextUiMapper(resources, frequencyBandUiMapper),
        new devicelist.mapper.ScheduleModeUiMapper());
    // The screen never reads presentationMapper; no class maps a NodeDetailsViewState to itself, so it passes the state through.
    fragment.presentationMapper = new app.common.mapper2.UiMapper<app.model.NodeDetailsViewState, app.model.NodeDetailsViewState>() {
      @Override
      public app.model.NodeDetailsViewState mapInput(app.model.NodeDetailsViewState input) {
        return input;
      }
    };
  }

  /** The home screen: its destinations, dashboard rendering helpers, in-app review and analytics. (helper HE) */
  @Override
  public void inject(com.galdenix.residential.ui.home.HomeFragment homeFragment) {
    injectBaseFragment(homeFragment);
    homeFragment.setDestinationMapper(new homenavigation.PresentationDestinationMapper(
        singletonComponent.resourcesProvider.get(),
        new network.access.mapper.NetworkAccessIdToUiModelMapper(),
        new app.ui.mapping.DataContextMapper(),
        new app.torrenix.mapper2.FilterModelUiMapper(new app.ui.mapping.TorreNixTimePeriodUiMapper(),
            new app.torrenix.mapper2.TorreNixProtectionTypeMapper(), new app.torrenix.mapper2.ProtectionTypeToNavigationArgumentMapper()),
        new app.navigation.NavDestinationMapper(),
        activityComponent.getActivity()));
    homeFragment.homeAnalyticsScrollListener = new app.home.navigation.SectionVisibilityListener();
    homeFragment.networkRecommendationDialogMapper = new network.recommendation.navigation.NetworkRecommendationDialogFactory();
    homeFragment.networkRecommendationUiMapper = new network.recommendation.navigation.NetworkRecommendationStateMapper();
    homeFragment.dashboardSectionRunnable = new com.galdenix.residential.ui.home.HomeDashboardSectionRunnable();
    homeFragment.eventThrottler = new throttle.EventThrottler(new time.TimeProvider());
    homeFragment.reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(activityComponent.getActivity());
    homeFragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Personalize home: reorder/hide the home sections. (helper HP) */
  @Override
  public void inject(com.galdenix.residential.ui.home.PersonalizeHomeFragment personalizeHomeFragment) {
    injectBaseFragment(personalizeHomeFragment);
    personalizeHomeFragment.setDestinationMapper(ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent));
    personalizeHomeFragment.homeFeatureUserPreferenceAdapter =
        new com.galdenix.residential.ui.home.adapter.HomeFeatureUserPreferenceAdapter(new com.galdenix.common.ui.ItemDragSwipeCallback());
    personalizeHomeFragment.userPreferenceUiMapper = new app.ui.mappers.StatusUiToDomainMapper();
    personalizeHomeFragment.homeFeatureUserPreferenceUiMapper = new app.ui.mappers.StatusDomainToUiMapper();
  }
}
