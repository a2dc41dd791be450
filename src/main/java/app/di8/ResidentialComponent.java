package app.di8;

import app.util3.FeatureStateRequest;
import accounts.AccountModule;
import analytics.AnalyticsReporter;
import app.router.RemoteDataModule;
import app.router.RouterModule;
import app.time.CloudConfigurationHolder;
import app.time.StartOfDayCalculator;
import appscope.AppScope;
import apputils.AppUtilsModule;
import coroutinebuilders.CoroutineBuilders;
import dependency.ModuleDependency;
import extras.ExtrasModule;
import holders.ComponentHolder;
import icons.IconModuleHolder;
import imaging.ImagingModule;
import lifecycle.DispatcherProvider;
import lifecycle.LifecycleModuleHolder;
import location.RenameLocationDependency;
import app.tracing.LoggingModule;
import app.util.CollectionMappers;
import nodes.NodeDataSourceModule;
import preferences.PreferencesModuleHolder;
import resources.ResourceProvider;
import services.ServiceModule;
import sessions.SessionModule;
import steering.DeviceSteeringModule;
import analytics.AnalyticsModuleHolder;
import users.UserModuleHolder;
import viewmodels.ViewModelLazyModule;
import wiring.WiringDependency;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import android.preference.PreferenceManager;

import app.cache.CacheProvider;
import app.crash.CrashReportingExceptionHandler;
import app.data.repository.PrimitivePreferences;
import app.prefs2.PreferenceStore;
import app.domain.repository.CoroutineDispatchers;
import app.locale.DeviceLocaleProvider;
import app.registration.config.RegistrationConfigProvider;
import com.galdenix.inappbilling.PaymentManager;
import model.result.ResultProvider;
import payment.PurchaseFlowLauncher;
import appversion.ApplicationVersionAccessor;
import appversion.PackageVersionAccessor;
import com.galdenix.source.network.configuration.plume.provider.NetworkClientConfigurationDataAccessor;
import com.galdenix.wifi.data.session.SessionLogRecorder;
import app.logging.legacy.LegacyLogger;
import app.remoteconfig.RemoteConfigStarter;
import app.tracing.AndroidLogger;
import app.tracing.Logger2;
import app.tracing.TimeEventLogger;
import app.tracing.TraceLogger;
import app.tracing.TraceManager;

import com.galdenix.common.data.cloud.CloudConfigurationDataAccessor;
import com.galdenix.common.domain.base.usecase.DispatchersCoroutineContextProvider;
import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.common.initializer.LibraryBulkInitializer;
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder;
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider;
import com.galdenix.residential.application.PlumeApplication;
import com.galdenix.residential.application.PlumeApplicationBase;
import com.galdenix.residential.application.logger.FirebaseCrashlyticsShim;
import com.galdenix.residential.application.logger.ResidentialStopwatch;
import com.galdenix.residential.di.architecture.DomainModule;
import com.galdenix.residential.ui.logger.NetworkConnectionStatusReporter;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import cloudconfig.CloudConfigurationRefresher;

import app.partner.PartnerEnvironmentMapper;
import auth.domain.AuthenticationTokenRepository;
import com.galdenix.authentication.data.repository.AuthenticationMethodDataRepository;
import app.data.mapper.AuthenticationTypeToDomainMapper;
import app.domain.usecase.SessionFetcher;
import com.galdenix.source.network.NetworkClient;
import com.galdenix.wifi.data.legal.datasource.TermsAndPrivacyPolicyDataSource;
import com.galdenix.wifi.data.legal.remote.TermsAndPrivacyPolicyService;
import com.galdenix.wifi.data.partner.PartnerEnvironmentConfigurationDataAccessor;
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver;
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver;
import legal.termsprivacy.TermsAndPrivacyPolicyRepository;
import partner.mapping.PartnerResolver;
import partner.mapping.PartnerStateInputMapper;
import wifi.deeplink.DeepLinkConfigProvider;
import app.braze.BrazeUserManager;
import app.persistence3.PersistenceHolder;
import app.userpreferences.PreferencesTimestampRepository;
import notification.CloudNotificationConfigurator;
import preferences.UserPreferencesRepository;
import app.network.client.KtorClientProvider;
import app.persistence.PrimitivePersistenceStringProvider;
import app.prefs.CloudEnvironmentIdMapper;
import com.galdenix.residential.di.remotesource.NetworkSourceDependencyModuleFactory;
import com.galdenix.residential.di.remotesource.PlumeNetworkSourceConfigurationModuleProvider;
import com.galdenix.residential.di.remotesource.RemoteSourceProvider;
import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule;
import com.galdenix.source.network.di.NetworkSourceDependencyModule;
import encoding.Base64Encoder;
import errorchannel.ErrorChannelService;
import accesstoken.persistence.AccessTokenLocalDataSource;
import accesstoken.persistence.TokenStorage;
import app.data.mapper.AuthenticationMethodMapper;
import app.data.mapper.AuthenticationRequestMapper;
import app.data.mapper.CustomerRecordApiToDataMapper;
import app.data.mapper.CustomerRecordDataToDomainMapper;
import app.data.mapper.ProfileAvatarApiMapper;
import app.data.mapper.SsoSignInCustomerDataMapper;
import app.data.mapper.SsoSignInLocationDataToApiMapper;
import app.data.mapper.SsoSignInMapper;
import app.data.source.AuthenticationDataSource2;
import app.domain.usecase.AuthRepository;
import app.timing.TokenTimeToLiveToExpiryTimestampResolver;
import app.util.CollectionMappersKt;
import com.galdenix.authentication.data.datasource.remote.AuthenticationRemoteDataSource;
import com.galdenix.authentication.data.datasource.remote.AuthenticationService;
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportService;
import com.galdenix.authentication.data.datasource.remote.SsoDataSource;
import com.galdenix.authentication.data.repository.AuthenticationDataRepository;
import time.TimeProvider;
import com.galdenix.wifi.data.support.repository.SupportInformationDataRepository;
import supportrepository.SupportInformationRepository;
import accessor.PersonProfileAccessorInterface;
import accounttype.AccountType;
import app.accounttype.AccountTypeLabelMapper;
import app.config.PartnerIdTracker;
import app.data.mapper.CreateCustomerRequestApiMapper;
import app.data.mapper.CustomerToDomainMapper;
import app.data.mapper.DeepLinkProfileTypeMapper;
import app.data.mapper.LocationProfileTypeApiMapper;
import app.data.mapper.MagicLinkSignUpMapper;
import app.data.mapper.ProfileAvatarPersonMapper;
import app.data.mapper.ProfileAvatarToImageIdMapper;
import app.data.mapper.ResetPasswordRequestMapper;
import app.data.mapper.SessionDurationMapper;
import app.data.mapper.SessionTokenMapper;
import app.data.mapper.SignUpCompleteMapper;
import app.data.source.SsoSignOutResolver;
import app.deeplink.signup.NotificationSettingsApiMapper;
import app.deeplink.signup.PersonApiModelMapper;
import app.deeplink.signup.UnsupportedPersonMapper;
import app.domain.usecase.AccountRepository;
import app.domain.usecase.PrefsStore;
import app.event.Status;
import app.location.mapper.ProfileTypeDomainToDataMapper;
import app.location.mapper.ProfileTypeToApiMapper;
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource;
import com.galdenix.authentication.data.repository.AuthenticationSupportDataRepository;
import com.galdenix.authentication.data.repository.SignOutDataRepository;
import com.galdenix.source.local.cache.model.Cache;
import com.galdenix.wifi.data.customer.CustomerDataSource;
import com.galdenix.wifi.data.customer.CustomerService;
import com.galdenix.wifi.data.customer.remote.CustomerRemoteDataSource;
import com.galdenix.wifi.data.customer.repository.CustomerDataRepository;
import locationprofile.LocationProfileProvider;
import mapper.DeepLinkDataToDomainModelMapper;
import mapper.EmailAndPasswordSignUpRequestDomainToDataMapper;
import mapper.ResendEmailRequestDomainToDataMapper;
import accesstokens.AccessTokenDataMapper;
import accesstokens.AccessTokenDomainMapper;
import accesstokens.AccessTokenDomainToUiMapper;
import accesstokens.AccessTokenTypeMapper;
import accesstokens.UiAccessTokenToDomainMapper;
import app.security.state.DebugConfigurationStateAccessor;
import com.galdenix.wifi.data.authenticationtoken.local.AuthenticationTokenLocalDataSource;
import configuration.ConfigurationState;
import app.errorchannel.ErrorChannelWrapper;
import channelrepository.ErrorChannelEventsRepository;
import com.galdenix.featureconfiguration.data.configuration.access.FeatureAccessStateDataToDomainMapper;
import com.galdenix.residential.data.featureaccess.repository.ResidentialFeatureAccessPointsRepository;
import featureaccessrepository.FeatureAccessPointsRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

import json.JsonCoder;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import logging4.ActivityLifecycleLogger;
import logging4.LogcatLogger;

import network.status.NetworkConnectionStatusLoggers;

import urls.NavigationDeeplinkUriBuilder;

import userflow.flows.AppLaunchFlow;
import userflow.flows.LocationSelectionFlow;
import userflow.flows.SignInFlow;

/**
 * The application's singleton component: keeps the modules the application built it with, owns the
 * application-wide bindings, injects the application and builds the retained components below it.
 */
public final class ResidentialComponent extends PlumeApplicationBase {
  public final AnalyticsReporter analyticsReporter;

  public final AnalyticsModuleHolder analyticsModuleHolder;

  public final LoggingModule loggingModule;

  public final LifecycleModuleHolder lifecycleModuleHolder;

  public final ApplicationContextModule applicationHolder;

  public final ServiceModule serviceModule;

  public final NodeDataSourceModule nodeDataSource;

  public final PreferencesModuleHolder preferencesModuleHolder;

  public final DeviceSteeringModule deviceSteeringModule;

  public final CoroutineBuilders coroutineBuilders;

  public final androidx.activity.n_2 activityHolder3;

  public final scope.ApplicationScope applicationScope;

  public final androidx.activity.n_2 activityHolder4;

  public final ModuleDependency moduleDependency3;

  public final CloudConfigurationHolder cloudConfigurationHolder2;

  public final RenameLocationDependency renameLocationDependency2;

  public final FeatureStateRequest featureStateRequest2;

  public final AppUtilsModule appUtilsModule2;

  public final DeviceSteeringModule deviceSteeringModule2;

  public final scope.ApplicationScope applicationScope2;

  public final ModuleDependency moduleDependency4;

  public final IconModuleHolder iconModuleHolder;

  public final RenameLocationDependency renameLocationDependency3;

  public final ResourceProvider resourceProvider;

  public final ViewModelLazyModule viewModelLazy;

  public final DispatcherProvider dispatcherProvider;

  public final UserModuleHolder userModuleHolder;

  public final ModuleDependency moduleDependency;

  public final ExtrasModule extrasModule;

  public final ComponentHolder componentHolder;

  public final LifecycleModuleHolder lifecycleModuleHolder2;

  public final AccountModule accountModule;

  public final RemoteDataModule remoteDataModule;

  public final AnalyticsModuleHolder analyticsModuleHolder2;

  public final FeatureStateRequest featureStateRequest;

  public final LoggingModule loggingModule2;

  public final RenameLocationDependency renameLocationDependency;

  public final CollectionMappers collectionMappers;

  public final ModuleDependency moduleDependency2;

  public final WiringDependency wiringDependency;

  public final RouterModule routerModule;

  public final AppScope appScope;

  public final NodeDataSourceModule nodeDataSource2;

  public final SessionModule sessionModule;

  public final StartOfDayCalculator startOfDayCalculator;

  public final androidx.appcompat.widget.m_2 appCompatWidget;

  public final androidx.activity.n_2 activityHolder;

  public final CloudConfigurationHolder cloudConfigurationHolder;

  public final ImagingModule imagingModule;

  public final AppUtilsModule appUtilsModule;

  public final RouterModule routerModule2;

  public final androidx.activity.n_2 activityHolder2;

  /**
   * Names under which the lower components read three of the modules above.
   */
  public final ApplicationContextModule applicationContextHolder;

  public final CollectionMappers domainModule;

  public final AccountModule paymentModule;

  public final ResidentialComponent self = this;

  public Provider<Resources> resourcesProvider;

  public Provider<FirebaseCrashlytics> crashlyticsProvider;

  public Provider<Logger2> loggerProvider;

  public Provider<LegacyLogger> legacyLoggerProvider;

  public Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public Provider<TimeEventLogger> timeEventLoggerProvider;

  public Provider<TraceLogger> traceLoggerProvider;

  public Provider<AppLaunchDebugLogRecorder> logRecorderProvider;

  public Provider<NotificationManager> notificationManagerProvider;

  public Provider<DeviceIconResourceIdProvider> deviceIconProvider;

  public Provider<AnalyticsReporter> analyticsReporterProvider;

  public Provider<NetworkConnectionStatusReporter> networkConnectionReporterProvider;

  public Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  public Provider<LibraryBulkInitializer> libraryBulkInitializerProvider;

  public Provider<app.data.repository.PreferenceStore> preferenceStoreProvider;

  public Provider<PrimitivePreferences> primitivePreferencesProvider;

  public Provider<CacheProvider> cacheProvider2;

  public Provider<CloudConfigurationDataAccessor> cloudConfigurationProvider;

  public Provider<ApplicationVersionAccessor> applicationVersionProvider;

  public Provider<DeviceLocaleProvider> localeProvider;

  public Provider<NetworkClientConfigurationDataAccessor> networkClientConfigurationProvider;

  public Provider<SessionLogRecorder> sessionLogRecorderProvider;

  public Provider<ResultProvider> accountRegistrationMethodRepositoryProvider;

  public Provider<PaymentManager> paymentManagerProvider;

  public Provider<DeepLinkConfigProvider> deepLinkConfigProvider;

  public Provider<brandingsource.PartnerBrandingStateProvider> partnerBrandingStateProvider;

  public Provider<legaldomain.TermsAndPrivacyPolicyRepository> termsAndPrivacyPolicyRepositoryProvider;




  public Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public Provider<CloudNotificationConfigurator> cloudNotificationConfiguratorProvider;

  public Provider<ErrorChannelService> errorChannelServiceProvider;

  public Provider<PlumeNetworkSourceConfigurationDependencyModule> plumeNetworkSourceConfigurationModuleProvider;

  public Provider<NetworkSourceDependencyModule> networkSourceDependencyModuleProvider;

  public Provider<NetworkClient> networkClientProvider;

  public Provider<AuthenticationDataSource2> authenticationRemoteSourceProvider;

  public Provider<TokenStorage> tokenStorageProvider;

  public Provider<AuthRepository> authRepositoryProvider;

  public Provider<SupportInformationRepository> supportInformationRepositoryProvider;

  public Provider<LocationProfileProvider> locationProfileProviderProvider;

  public Provider<PersonProfileAccessorInterface> personProfileAccessorProvider;

  public Provider<customerrepository.CustomerRepository> customerRepositoryProvider;

  public Provider<AccountRepository> authenticationSupportRepositoryProvider;

  public Provider<PrefsStore> prefsStoreProvider;

  public Provider<ErrorChannelEventsRepository> errorChannelEventsRepositoryProvider;

  public Provider<AuthenticationTokenRepository> authenticationTokenRepositoryProvider;


  public ResidentialComponent(AnalyticsReporter analyticsReporter,
      AnalyticsModuleHolder analyticsModuleHolder,
      LoggingModule loggingModule,
      LifecycleModuleHolder lifecycleModuleHolder,
      ApplicationContextModule applicationHolder,
      ServiceModule serviceModule,
      NodeDataSourceModule nodeDataSource,
      PreferencesModuleHolder preferencesModuleHolder,
      DeviceSteeringModule deviceSteeringModule,
      CoroutineBuilders coroutineBuilders,
      androidx.activity.n_2 activityHolder3,
      scope.ApplicationScope applicationScope,
      androidx.activity.n_2 activityHolder4,
      ModuleDependency moduleDependency3,
      CloudConfigurationHolder cloudConfigurationHolder2,
      RenameLocationDependency renameLocationDependency2,
      FeatureStateRequest featureStateRequest2,
      AppUtilsModule appUtilsModule2,
      DeviceSteeringModule deviceSteeringModule2,
      scope.ApplicationScope applicationScope2,
      ModuleDependency moduleDependency4,
      IconModuleHolder iconModuleHolder,
      RenameLocationDependency renameLocationDependency3,
      ResourceProvider resourceProvider,
      ViewModelLazyModule viewModelLazy,
      DispatcherProvider dispatcherProvider,
      UserModuleHolder userModuleHolder,
      ModuleDependency moduleDependency,
      ExtrasModule extrasModule,
      ComponentHolder componentHolder,
      LifecycleModuleHolder lifecycleModuleHolder2,
      AccountModule accountModule,
      RemoteDataModule remoteDataModule,
      AnalyticsModuleHolder analyticsModuleHolder2,
      FeatureStateRequest featureStateRequest,
      LoggingModule loggingModule2,
      RenameLocationDependency renameLocationDependency,
      CollectionMappers collectionMappers,
      ModuleDependency moduleDependency2,
      WiringDependency wiringDependency,
      RouterModule routerModule,
      AppScope appScope,
      NodeDataSourceModule nodeDataSource2,
      SessionModule sessionModule,
      StartOfDayCalculator startOfDayCalculator,
      androidx.appcompat.widget.m_2 appCompatWidget,
      androidx.activity.n_2 activityHolder,
      CloudConfigurationHolder cloudConfigurationHolder,
      ImagingModule imagingModule,
      AppUtilsModule appUtilsModule,
      RouterModule routerModule2,
      androidx.activity.n_2 activityHolder2) {
    this.analyticsReporter = analyticsReporter;
    this.analyticsModuleHolder = analyticsModuleHolder;
    this.loggingModule = loggingModule;
    this.lifecycleModuleHolder = lifecycleModuleHolder;
    this.applicationHolder = applicationHolder;
    this.serviceModule = serviceModule;
    this.nodeDataSource = nodeDataSource;
    this.preferencesModuleHolder = preferencesModuleHolder;
    this.deviceSteeringModule = deviceSteeringModule;
    this.coroutineBuilders = coroutineBuilders;
    this.activityHolder3 = activityHolder3;
    this.applicationScope = applicationScope;
    this.activityHolder4 = activityHolder4;
    this.moduleDependency3 = moduleDependency3;
    this.cloudConfigurationHolder2 = cloudConfigurationHolder2;
    this.renameLocationDependency2 = renameLocationDependency2;
    this.featureStateRequest2 = featureStateRequest2;
    this.appUtilsModule2 = appUtilsModule2;
    this.deviceSteeringModule2 = deviceSteeringModule2;
    this.applicationScope2 = applicationScope2;
    this.moduleDependency4 = moduleDependency4;
    this.iconModuleHolder = iconModuleHolder;
    this.renameLocationDependency3 = renameLocationDependency3;
    this.resourceProvider = resourceProvider;
    this.viewModelLazy = viewModelLazy;
    this.dispatcherProvider = dispatcherProvider;
    this.userModuleHolder = userModuleHolder;
    this.moduleDependency = moduleDependency;
    this.extrasModule = extrasModule;
    this.componentHolder = componentHolder;
    this.lifecycleModuleHolder2 = lifecycleModuleHolder2;
    this.accountModule = accountModule;
    this.remoteDataModule = remoteDataModule;
    this.analyticsModuleHolder2 = analyticsModuleHolder2;
    this.featureStateRequest = featureStateRequest;
    this.loggingModule2 = loggingModule2;
    this.renameLocationDependency = renameLocationDependency;
    this.collectionMappers = collectionMappers;
    this.moduleDependency2 = moduleDependency2;
    this.wiringDependency = wiringDependency;
    this.routerModule = routerModule;
    this.appScope = appScope;
    this.nodeDataSource2 = nodeDataSource2;
    this.sessionModule = sessionModule;
    this.startOfDayCalculator = startOfDayCalculator;
    this.appCompatWidget = appCompatWidget;
    this.activityHolder = activityHolder;
    this.cloudConfigurationHolder = cloudConfigurationHolder;
    this.imagingModule = imagingModule;
    this.appUtilsModule = appUtilsModule;
    this.routerModule2 = routerModule2;
    this.activityHolder2 = activityHolder2;
    this.applicationContextHolder = applicationHolder;
    this.domainModule = collectionMappers;
    this.paymentModule = accountModule;
    // Every binding below is a singleton: each provider builds its object on the first get() and
    // keeps it. Nothing is built here, so the order of these lines does not matter.
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    this.crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
    this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    this.legacyLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    this.coroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
    this.timeEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
    this.traceLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
    this.logRecorderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
    this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
    this.deviceIconProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
    this.analyticsReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
    this.networkConnectionReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
    this.useCaseExecutorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
    this.libraryBulkInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
    this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
    this.primitivePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
    this.cacheProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
    this.cloudConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
    this.applicationVersionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
    this.localeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
    this.networkClientConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
    this.sessionLogRecorderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    this.accountRegistrationMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
    this.paymentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
    this.deepLinkConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
    this.partnerBrandingStateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
    this.termsAndPrivacyPolicyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
    this.userPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
    this.cloudNotificationConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
    this.errorChannelServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
    this.plumeNetworkSourceConfigurationModuleProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
    this.networkSourceDependencyModuleProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
    this.networkClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
    this.authenticationRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
    this.tokenStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 38));
    this.supportInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
    this.locationProfileProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
    this.personProfileAccessorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 41));
    this.customerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 42));
    this.authenticationSupportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
    this.prefsStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
    this.errorChannelEventsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
    this.authenticationTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
  }

  public Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextHolder);
  }

  @Override
  public void injectApplication(PlumeApplication application) {
    application.logger = loggerProvider.get();
    application.analyticsReporter = DoubleCheck.lazy(analyticsReporterProvider);
    application.lazyFirebaseCrashlytics = DoubleCheck.lazy(crashlyticsProvider);
    application.sessionLogRecorder = sessionLogRecorderProvider.get();
    application.bootstrapHelper = preferenceStoreProvider.get();
    application.stopwatch = timeEventLoggerProvider.get();
    application.coroutineContextProvider = coroutineDispatchersProvider.get();
    application.traceLogger = traceLoggerProvider.get();
    application.appLaunchDebugLogRecorder = logRecorderProvider.get();
    application.activityLifecycleLogger = new ActivityLifecycleLogger(loggerProvider.get());
    application.earlyCrashProcessor = new CrashReportingExceptionHandler(loggerProvider.get());
  }

  @Override
  public LibraryBulkInitializer getLibraryBulkInitializer() {
    return libraryBulkInitializerProvider.get();
  }

  @Override
  public CloudConfigurationRefresher getCloudConfigurationRefresher() {
    return cloudConfigurationProvider.get();
  }

  /**
   * Empty: no module asks to turn the fragment context fix off.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ViewModelComponentBuilder(self);
  }

  /**
   * The billing flow is launched by the same payment manager that observes the activity.
   */
  public static PurchaseFlowLauncher providePurchaseDialogLauncher(ResidentialComponent component) {
    return component.paymentManagerProvider.get();
  }

  public static NavigationDeeplinkUriBuilder provideNavigationDeeplinkBuilder(ResidentialComponent component) {
    return new NavigationDeeplinkUriBuilder(component.resourcesProvider.get());
  }

  /**
   * Builds each application-wide binding from its numeric id; ids are the ones the constructor
   * passes, and an id with no branch throws AssertionError on get().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ResidentialComponent component;

    public final int id;

    public SwitchingProvider(ResidentialComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      ResidentialComponent c = component;
      switch (id) {
        case 0:
          return (T) c.context().getResources();
        case 1:
          return (T) FirebaseCrashlytics.getInstance();
        case 2:
          // Crash reports reach Crashlytics only when first logged, so the shim resolves it lazily.
          return (T) new AndroidLogger(new FirebaseCrashlyticsShim(DoubleCheck.lazy(c.crashlyticsProvider)));
        case 3:
          return (T) new LogcatLogger();
        case 4:
          return (T) new DispatchersCoroutineContextProvider();
        case 5:
          return (T) new ResidentialStopwatch((android.app.Application) c.context());
        case 6:
          // Firebase Performance is not among the app's libraries: with no trace factory the manager only
          // logs each trace call.
          return (T) new TraceManager(null);
        case 7:
          return (T) new AppLaunchDebugLogRecorder(
              c.loggerProvider.get(),
              new AppLaunchFlow(c.loggerProvider.get()),
              new SignInFlow(c.loggerProvider.get()),
              new LocationSelectionFlow(c.loggerProvider.get()));
        case 8:
          return (T) c.context().getSystemService(Context.NOTIFICATION_SERVICE);
        case 9:
          return (T) new DeviceIconResourceIdProvider();
        case 10:
          return (T) c.analyticsReporter;
        case 11:
          // The reporter's scope outlives every screen; its callbacks stop when collection stops.
          return (T) new NetworkConnectionStatusReporter(
              (ConnectivityManager) c.context().getSystemService(Context.CONNECTIVITY_SERVICE),
              new NetworkConnectionStatusLoggers(c.loggerProvider.get()),
              CoroutineScopeKt.CoroutineScope(c.coroutineDispatchersProvider.get().getIoContext()));
        case 12:
          return (T) DomainModule.INSTANCE.providesUseCaseExecutorProvider(
              c.legacyLoggerProvider.get(), c.timeEventLoggerProvider.get());
        case 13:
          return (T) new LibraryBulkInitializer(
              ImmutableSet.of(new RemoteConfigStarter(c.context())),
              c.coroutineDispatchersProvider.get(),
              c.loggerProvider.get());
        case 14:
          // The application's default preferences file.
          return (T) new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(c.context()));
        case 15:
          return (T) new PrimitivePreferences(c.preferenceStoreProvider.get(), new JsonCoder());
        case 16:
          return (T) new CacheProvider(c.loggerProvider.get());
        case 17:
          // Remote Config is created on first use, after Firebase has started.
          return (T) new CloudConfigurationDataAccessor(
              DoubleCheck.lazy((Provider<FirebaseRemoteConfig>) FirebaseRemoteConfig::getInstance), c.loggerProvider.get());
        case 18:
          return (T) new PackageVersionAccessor(c.context());
        case 19:
          return (T) new DeviceLocaleProvider();
        case 20:
          return (T) new NetworkClientConfigurationDataAccessor(
              c.applicationVersionProvider.get(), c.primitivePreferencesProvider.get());
        case 21:
          return (T) new SessionLogRecorder(c.primitivePreferencesProvider.get(),
              c.networkClientConfigurationProvider.get(), c.localeProvider.get(), c.loggerProvider.get());
        case 22:
          return (T) new RegistrationConfigProvider(c.cloudConfigurationProvider.get());
        case 23:
          return (T) new PaymentManager((android.app.Application) c.context(), c.loggerProvider.get());
        case 24:
          // The partner environment of the build's flavor, as the activity component reads it too.
          return (T) new PartnerEnvironmentConfigurationDataAccessor(new PartnerEnvironmentMapper(), new PartnerResolver());
        case 25:
          return (T) new partner.branding.PartnerBrandingStateProvider(c.deepLinkConfigProvider.get(), new PartnerStateInputMapper());
        case 26:
          return (T) new TermsAndPrivacyPolicyRepository(c.cloudConfigurationProvider.get(),
              new TermsAndPrivacyPolicyDataSource(
                  new TermsAndPrivacyPolicyService(c.networkClientProvider.get()), c.cloudConfigurationProvider.get()));
        case 30:
          return (T) new PreferencesTimestampRepository(new PersistenceHolder(c.primitivePreferencesProvider.get()));
        case 31:
          return (T) new BrazeUserManager(c.context());
        case 32:
          // One channel for the whole application: the network client reports to it and the main
          // view model signs out on its unauthorized events.
          return (T) new ErrorChannelService();
        case 33:
          return (T) PlumeNetworkSourceConfigurationModuleProvider.providesPlumeNetworkSourceConfigurationDependencyModule(
              new PrimitivePersistenceStringProvider(c.preferenceStoreProvider.get()),
              c.localeProvider.get(),
              c.applicationVersionProvider.get(),
              c.preferenceStoreProvider.get(),
              c.primitivePreferencesProvider.get(),
              c.loggerProvider.get(),
              RemoteSourceProvider::new,
              new CloudEnvironmentIdMapper(c.loggerProvider.get()),
              new KtorClientProvider(),
              c.resourcesProvider.get(),
              c.errorChannelServiceProvider.get());
        case 34:
          return (T) new NetworkSourceDependencyModuleFactory(c.loggerProvider, c.primitivePreferencesProvider,
              c.preferenceStoreProvider, Base64Encoder::new, c.errorChannelServiceProvider, KtorClientProvider::new,
              c.plumeNetworkSourceConfigurationModuleProvider).get();
        case 35:
          return (T) c.networkSourceDependencyModuleProvider.get().getNetworkSource();
        case 36:
          return (T) new AuthenticationRemoteDataSource(new AuthenticationService(c.networkClientProvider.get()),
              new ProfileAvatarApiMapper(), new CustomerRecordApiToDataMapper(new SsoSignInCustomerDataMapper()),
              new AuthenticationRequestMapper());
        case 37:
          // The session's access token, kept in the application's preferences.
          return (T) new AccessTokenLocalDataSource(c.primitivePreferencesProvider.get(), new CollectionMappersKt());
        case 38:
          return (T) new AuthenticationDataRepository(
              c.authenticationRemoteSourceProvider.get(),
              c.tokenStorageProvider.get(),
              new CustomerRecordDataToDomainMapper(),
              new AuthenticationMethodMapper(),
              new app.data.mapper.ExceptionToDomainExceptionMapper(),
              new SsoSignInMapper(),
              c.deepLinkConfigProvider.get(),
              new SsoDataSource(new AuthenticationSupportService(c.networkClientProvider.get()), new SsoSignInLocationDataToApiMapper()),
              new TokenTimeToLiveToExpiryTimestampResolver(new TimeProvider()));
        case 39:
          return (T) new SupportInformationDataRepository(c.cloudConfigurationProvider.get(), c.applicationVersionProvider.get());
        case 40:
          // This app serves residential locations; the other profile's locations belong to the other app.
          return (T) (LocationProfileProvider) () -> Status.Active.INSTANCE;
        case 41:
          // Accounts made in this app are home (adult) accounts.
          return (T) (PersonProfileAccessorInterface) () -> AccountType.AdultType.INSTANCE;
        case 42:
          return (T) new CustomerDataRepository(
              new CustomerRemoteDataSource(new CustomerService(c.networkClientProvider.get()),
                  new PersonApiModelMapper(new ProfileTypeToApiMapper()), new SsoSignInCustomerDataMapper(),
                  new UnsupportedPersonMapper(), new NotificationSettingsApiMapper(new ProfileTypeToApiMapper()), new JsonCoder()),
              new EmailAndPasswordSignUpRequestDomainToDataMapper(new ProfileTypeDomainToDataMapper()),
              new ResendEmailRequestDomainToDataMapper(),
              new CustomerToDomainMapper(),
              c.locationProfileProviderProvider.get(),
              c.personProfileAccessorProvider.get(),
              new DeepLinkDataToDomainModelMapper(),
              new AccountTypeLabelMapper(),
              new PartnerIdTracker(c.cloudConfigurationProvider.get(), c.preferenceStoreProvider.get(), c.loggerProvider.get()),
              c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor(),
              c.cloudConfigurationProvider.get(),
              new CustomerDataSource(new Cache<>(), new CustomerService(c.networkClientProvider.get()),
                  c.primitivePreferencesProvider.get(), new SsoSignInCustomerDataMapper()),
              c.analyticsReporterProvider.get());
        case 43:
          return (T) new AuthenticationSupportDataRepository(
              c.locationProfileProviderProvider.get(),
              new ProfileTypeDomainToDataMapper(),
              new AuthenticationSupportRemoteDataSource(new AuthenticationSupportService(c.networkClientProvider.get()),
                  new SessionDurationMapper(), new SsoSignInCustomerDataMapper(),
                  new CreateCustomerRequestApiMapper(
                      new ProfileAvatarPersonMapper(new ProfileAvatarToImageIdMapper(), new AccountTypeLabelMapper(),
                          c.personProfileAccessorProvider.get()),
                      new LocationProfileTypeApiMapper(c.locationProfileProviderProvider.get(),
                          new ProfileTypeDomainToDataMapper(), new ProfileTypeToApiMapper()),
                      new DeepLinkProfileTypeMapper(new ProfileTypeToApiMapper())),
                  new ResetPasswordRequestMapper(new ProfileTypeToApiMapper()),
                  new SignUpCompleteMapper(new ProfileTypeToApiMapper())),
              new SessionTokenMapper(),
              new CustomerToDomainMapper(),
              c.cloudConfigurationProvider.get(),
              new MagicLinkSignUpMapper(),
              c.preferenceStoreProvider.get(),
              new TokenTimeToLiveToExpiryTimestampResolver(new TimeProvider()),
              c.tokenStorageProvider.get());
        case 44:
          // No clean-up step runs after sign-out in this app.
          return (T) new SignOutDataRepository(c.authenticationRemoteSourceProvider.get(), c.tokenStorageProvider.get(),
              c.deepLinkConfigProvider.get(), new SsoSignOutResolver(c.primitivePreferencesProvider.get()), null,
              c.primitivePreferencesProvider.get());
        case 45:
          // The same channel the network client reports to, so the main view model sees its events.
          return (T) new ErrorChannelWrapper(c.errorChannelServiceProvider.get());
        case 47:
          // The session token the sign-in stores, read through the same preferences; no debug
          // settings screen overrides it in this app.
          return (T) new app.authtoken.AuthenticationTokenRepository(
              new AuthenticationTokenLocalDataSource(c.primitivePreferencesProvider.get(), new AccessTokenTypeMapper(),
                  new AccessTokenDomainMapper(),
                  (DebugConfigurationStateAccessor) () -> new ConfigurationState.DefaultValue<>(""),
                  c.loggerProvider.get()),
              new AccessTokenDataMapper(new UiAccessTokenToDomainMapper()),
              new AccessTokenDomainToUiMapper());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
