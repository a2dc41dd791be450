/*
 * Builds and owns the application's dependency graph by hand, in the shape of a Dagger/Hilt
 * singleton component. The constructor stores the 52 modules it is given. For each
 * application-wide binding it then installs a DoubleCheck provider around a SwitchingProvider that
 * carries a numeric id; a few bindings are instead aliases of another provider's field, or lambdas
 * set when the fields are initialized. Nothing is built until some get() runs:
 * SwitchingProvider.get switches on its id, creates the object and fetches shared dependencies
 * through the component's other providers. So the first request pulls in its whole dependency
 * chain, and DoubleCheck then keeps each result for the component's life. injectApplication fills
 * the application's fields, and retainedComponentBuilder passes the component on to the builder of
 * the view-model-level component.
 */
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
import app.remoteconfig.RemoteConfigDefaultsLoader;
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
import com.galdenix.wifi.data.authenticationtoken.local.AuthenticationTokenLocalDataSource;
import app.errorchannel.ErrorChannelWrapper;
import channelrepository.ErrorChannelEventsRepository;
import com.galdenix.featureconfiguration.data.configuration.access.FeatureAccessStateDataToDomainMapper;
import com.galdenix.residential.data.featureaccess.repository.ResidentialFeatureAccessPointsRepository;
import com.galdenix.residential.data.debug.local.ResidentialDebugConfigurationDataAccessor;
import wifi.debug.persistence.DebugConfigurationStore;
import featureaccessrepository.FeatureAccessPointsRepository;
import app.location.mapper.AllLocationApiToDataMapper;
import app.location.mapper.LocationApiToDataMapper;
import app.location.mapper.LocationControlModeDataToDomainMapper;
import app.location.mapper.LocationControlModeRemoteToDataMapper;
import app.location.mapper.LocationDataToDomainMapper;
import app.location.mapper.LocationDataToPersistenceMapper;
import app.location.mapper.LocationPersistenceToDataMapper;
import app.location.mapper.LocationRecordMapper;
import app.location.mapper.LocationRecordToDomainMapper;
import app.location.mapper.LocationRecordUnsupportedMapper;
import app.location.mapper.LocationRequestDomainMapper;
import app.location.mapper.LocationRequestToApiMapper;
import app.location.mapper.LocationRequestToPresentationMapper;
import app.location.mapper.LocationTypeDataToDomainMapper;
import app.location.mapper.LocationTypeDataToPersistenceMapper;
import app.location.mapper.LocationTypePersistenceToDataMapper;
import app.location.mapper.OnboardingStatusApiToDataMapper;
import app.location.mapper.OnboardingStatusFromPersistenceMapper;
import app.location.mapper.OnboardingStatusToPersistenceMapper;
import app.location.mapper.ProfileTypeDataToPersistenceMapper;
import app.location.mapper.ProfileTypeFromApiMapper;
import app.location.mapper.ProfileTypePersistenceToDataMapper;
import app.location.mapper.ProfileTypeToUiStateMapper;
import app.location.mapper.ServiceLevelApiToDataModelMapper;
import app.location.mapper.ServiceLevelStatusDataToPersistenceMapper;
import app.location.mapper.ServiceLevelStatusPersistenceToDataMapper;
import app.network.client.NetworkConfigurationProvider;
import app.timezone.EpochMillisConverter;
import com.galdenix.wifi.data.location.datasource.CurrentLocationDataSource;
import com.galdenix.wifi.data.location.datasource.LocationControlModeDataSource;
import com.galdenix.wifi.data.location.datasource.LocationDataSource;
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource;
import com.galdenix.wifi.data.location.datasource.remote.LocationService;
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel;
import com.galdenix.wifi.data.location.model.LocationDataModel;
import com.galdenix.wifi.data.location.repository.LocationDataRepository;
import controlmodeservice.LocationControlModeService;
import location.LocationRepository;
import locationsetup.LocationSetupRepository;
import locationsource.CurrentLocationSource;
import locationsource.LocationControlModeSource;
import locationsource.LocationSource;
import locationstate.LocationStateRepository;
import mapper.RenameLocationRequestDomainToDataMapper;
import timesync.TimestampSyncRepository;
import vf0.SaveUserFacingErrorTimeRepository;
import java.util.Collection;
import app.data.repository.InMemoryTypedStore;
import app.domain.IspInformationDataModel;
import app.domain.LteSpeedCheckState;
import app.mapper7.RalsaLor;
import app.mapper7.TimeSlotListMapper;
import app.speedcheck.mapping.IspNameToDomainMapper;
import app.speedcheck.mapping.SpeedCheckStateToDomainMapper;
import app.speedtest.model.NetworkSpeedTestState;
import app.speedtest4.DashboardApiToDataModelMapper;
import app.speedtest4.NetworkSpeedResultsApiToDataMapper;
import com.galdenix.wifi.data.jobscheduler.JobScheduler;
import com.galdenix.wifi.data.lte.datasource.LteSpeedTestDataSource;
import com.galdenix.wifi.data.lte.remote.IspDataSource;
import com.galdenix.wifi.data.lte.remote.IspService;
import com.galdenix.wifi.data.lte.remote.IspSpeedCheckDataSource;
import com.galdenix.wifi.data.lte.remote.LteService;
import com.galdenix.wifi.data.networkspeed.repository.LatestNetworkSpeedTestStateDataRepository;
import com.galdenix.wifi.data.subscription.repository.RenewMembershipLinkDataRepository;
import f01.DeviceNetworkConsumptionApiToDataMapper;
import f01.NetworkConsumptionApiToDataMapper;
import f01.NetworkConsumptionResponseApiToDataMapper;
import ispsource.IspSource;
import ispsource.IspSpeedCheckSource;
import lte.mapper.LteSpeedCheckStateDataToDomainMapper;
import lte.mapper.LteSpeedResultDataToDomainMapper;
import lte.mapper.LteSpeedResultFromTimeRangeMapper;
import ltesource.LteSpeedCheckSource;
import ralsalor.NetworkSpeedResultsMapper;
import speedtest.LatestNetworkSpeedTestStateRepository;
import subscriptionrepository.RenewMembershipLinkRepository;
import app.access.mapper.ContentAccessMapper;
import app.wifi.mapping.WpaModeApiToDataMapper;
import com.galdenix.common.data.partner.PartnerBrandingDataRepository;
import com.galdenix.common.data.storage.PlatformCloudStorageAccessor;
import com.galdenix.source.realtimechannel.pubnub.PubNubRealTimeChannelClient;
import com.galdenix.wifi.data.hardwarecapability.datasource.LocationCapabilitiesDataSource;
import com.galdenix.wifi.data.hardwarecapability.datasource.remote.LocationCapabilitiesRemoteDataSource;
import com.galdenix.wifi.data.hardwarecapability.datasource.remote.LocationCapabilitiesService;
import com.galdenix.wifi.data.migration.repository.RetailToBusinessMigrationDataRepository;
import com.google.firebase.FirebaseOptions;
import kotlin.jvm.JvmClassMappingKt;
import locationcapabilities.LocationCapabilitiesSource;
import mapper.ChannelKeysToPubNubModelMapper;
import migrationrepository.RetailToBusinessMigrationRepository;
import partnerbranding.PartnerBrandingRepository;
import qd.StorageReference;
import realtime.RealTimeChannelClient;
import wifi.capability.mapping.LocationCapabilityApiToDataMapper;
import wifi.capability.mapping.LocationCapabilityDataMapper;
import wifi.capability.mapping.NetworkRecommendationApiToDataMapper;
import wifi.capability.mapping.UnsupportedReasonApiToDataMapper;
import app.location.LocationsMapper;
import app.security.eligibility.SubscriptionEligibilityChecker;
import app.speedtest2.SpeedtestCapabilities;
import app.speedtest2.StateProvider;
import app.speedtest2.StatefulItem;
import app.storage2.BrateLorHubDetector;
import auth.local.AuthenticationTokenLocalSource;
import capability.LocationCapabilitiesToHardwareCapabilityMapper;
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel;
import com.galdenix.featureconfiguration.data.FeatureStateDataSource;
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateCapabilityDeterminative;
import com.galdenix.featureconfiguration.data.featuredeterminative.FeatureStateService;
import com.galdenix.featureconfiguration.data.featuredeterminative.GalveTixStateCapabilityDeterminative;
import com.galdenix.featureconfiguration.data.featuredeterminative.MidaNoFeatureStateCapabilityDeterminative;
import com.galdenix.featureconfiguration.data.featuredeterminative.UserAccessScopeFeatureStateCapabilityDeterminative;
import com.galdenix.featureconfiguration.data.featuredeterminative.UserPermissionFeatureStateCapabilityDeterminative;
import com.galdenix.featureconfiguration.data.hardwarecapability.HardwareCapabilityDataSource;
import com.galdenix.residential.data.bratelor.local.BrateLorAuthenticationLocalDataSource;
import com.galdenix.residential.data.bratelor.remote.BrateLorAuthenticationRemoteDataSource;
import com.galdenix.residential.data.bratelor.remote.BrateLorAuthenticationService;
import com.galdenix.residential.data.bratelor.repository.BrateLorAuthenticationDataRepository;
import featurecapability.FeatureCapabilityResolver;
import mapper.FeatureStateToFeatureConfigurationMapper;
import presentation.capability.CapabilityDomainTypeMapper;
import presentation.capability.CapabilityStateToDomainMapper;
import smartthingsrepository.BrateLorAuthenticationRepository;
import java.util.Arrays;
import java.util.List;
import accountmanagement.AccountManagementRepository;
import app.accountmanagement.AccountManagementMapper;
import app.auth3.BasicAuthHeaderProvider;
import app.mapping9.AccountUrlMapper;
import app.mapping9.AccountUrlRequestMapper;
import app.mapping9.InputCopyMapper;
import app.mapping9.SixFieldCopyMapper;
import com.galdenix.residential.data.account.repository.AccountUrlDataRepository;
import com.galdenix.residential.data.settings.datasource.remote.AccountRemoteDataSource;
import com.galdenix.residential.data.settings.datasource.remote.AccountService;
import accountrepository.PasswordResetMethodRepository;
import app.account.listeners.NoOpAccountTypeListener;
import app.authentication.AuthDetailsMapper;
import app.authentication.AuthenticationResultMapper;
import app.authentication.NotificationOptionsMapper;
import app.authentication.ProfileWithTypeMapper;
import app.authentication.SessionMapper;
import app.data.mapper.ProfileTypeDeepLinkMapper;
import app.domain.usecase.SessionClearer;
import authsource.AuthenticationSource;
import com.galdenix.authentication.data.repository.LoginAuthenticationDataRepository;
import com.galdenix.authentication.data.repository.MagicLinkAuthenticationDataRepository;
import com.galdenix.authentication.datasource.datasource.AuthenticationDataSource;
import com.galdenix.authentication.datasource.service.GlobalCustomersService;
import deeplink.DefaultDeepLinkConfigurationAccessor;
import mapper.LoginResultToDomainMapper;
import mapper.LoginWithCredentialsRequestToDataMapper;
import mapper.LoginWithGlobalAuthRequestToDataMapper;
import repository.LoginWithCredentialsRepository;
import app.onboarding.OnboardingCheckpointDataToApiMapper;
import app.onboarding.OnboardingCheckpointDomainToDataMapper;
import app.onboarding.OnboardingStateDataToApiMapper;
import app.onboarding.OnboardingStateDomainToDataMapper;
import app.onboarding.data.OnboardingCheckpointRepositoryImpl;
import app.onboarding2.OnboardingCheckpointSaver;
import com.galdenix.wifi.data.onboarding.remote.OnBoardingService;
import onboarding.OnBoardingRepository;
import locationprofile.InvalidLocationProfileLinkRepository;
import cloud.CloudConfigKey;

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
  /**
   * Arrives already built. Case 10 returns this exact object, so analyticsReporterProvider never
   * constructs a reporter of its own, and every consumer gets this constructor argument, including
   * the Lazy that injectApplication hands to the application.
   */
  public final AnalyticsReporter analyticsReporter;

  public final AnalyticsModuleHolder analyticsModuleHolder;

  public final LoggingModule loggingModule;

  public final LifecycleModuleHolder lifecycleModuleHolder;

  /**
   * Holds the application context. context() reads it through the alias applicationContextHolder,
   * and every case that needs a Context, a system service or the Application goes through that
   * call.
   */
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

  /**
   * The same object as collectionMappers, stored a second time under this name; no copy is made.
   */
  public final CollectionMappers domainModule;

  /**
   * The same object as accountModule, stored under a second name.
   */
  public final AccountModule paymentModule;

  /**
   * The component itself, handed to every SwitchingProvider and to each ViewModelComponentBuilder
   * so they all reach the same providers. It is a field initializer, so it is already set when the
   * constructor body creates the providers with it.
   */
  public final ResidentialComponent self = this;

  /**
   * Id 0: the application's Resources. Read by case 33, case 157 and
   * provideNavigationDeeplinkBuilder, all of which get this one object.
   */
  public Provider<Resources> resourcesProvider;

  /**
   * Id 1: the Crashlytics instance. Case 2 and injectApplication only take it through
   * DoubleCheck.lazy, so neither forces it to be created early.
   */
  public Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Id 2: the logger that almost every case passes on. It is the first binding injectApplication
   * requests, so it normally exists before any other binding needs it.
   */
  public Provider<Logger2> loggerProvider;

  /**
   * Id 3: a LegacyLogger, separate from the logger of id 2. Read by cases 12, 121 and 1601.
   */
  public Provider<LegacyLogger> legacyLoggerProvider;

  /**
   * Id 4: the coroutine contexts. Case 11 takes only its IO context; the application, the location
   * repository and many data sources take the whole object.
   */
  public Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Id 5: the stopwatch. injectApplication stores it as application.stopwatch, and case 12 hands
   * it to the use-case executor factory.
   */
  public Provider<TimeEventLogger> timeEventLoggerProvider;

  /**
   * Id 6: the trace manager, which the application keeps as its traceLogger.
   */
  public Provider<TraceLogger> traceLoggerProvider;

  /**
   * Id 7: the app-launch debug recorder together with its three flows. The application keeps it.
   */
  public Provider<AppLaunchDebugLogRecorder> logRecorderProvider;

  /**
   * Id 8: the notification service object that context() gives for NOTIFICATION_SERVICE, read
   * under this field's type.
   */
  public Provider<NotificationManager> notificationManagerProvider;

  /**
   * Id 9: device icon resource ids, built with no dependencies.
   */
  public Provider<DeviceIconResourceIdProvider> deviceIconProvider;

  /**
   * Id 10: yields the analyticsReporter field. Cases 42, 74 and 151 read it, and the application
   * reads it lazily.
   */
  public Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Id 11: the network connection reporter, which runs in its own coroutine scope on the IO
   * context.
   */
  public Provider<NetworkConnectionStatusReporter> networkConnectionReporterProvider;

  /**
   * Id 12: a function, not an executor. Callers give it their CoroutineScope and get a
   * UseCaseExecutor back; what is shared is the function object.
   */
  public Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  /**
   * Id 13: the library bulk initializer, also returned by getLibraryBulkInitializer.
   */
  public Provider<LibraryBulkInitializer> libraryBulkInitializerProvider;

  /**
   * Id 14: the store over the default shared preferences file. Nearly every binding that persists
   * anything reads or writes through it, either directly or through id 15.
   */
  public Provider<app.data.repository.PreferenceStore> preferenceStoreProvider;

  /**
   * Id 15: typed preferences layered over id 14 with JSON coding. Getting it forces id 14 first.
   */
  public Provider<PrimitivePreferences> primitivePreferencesProvider;

  /**
   * Id 16: the cache provider. Cases 49, 81 and 82 take single caches from it by Kotlin class;
   * many sources and the feature states take the whole provider.
   */
  public Provider<CacheProvider> cacheProvider2;

  /**
   * Id 17: the Remote Config accessor. getCloudConfigurationRefresher returns this same object, so
   * the refresher and every case that reads cloud configuration hold one instance.
   */
  public Provider<CloudConfigurationDataAccessor> cloudConfigurationProvider;

  /**
   * Id 18: version data from the application's package. Read by ids 20, 33, 39, 106, 108 and 109.
   */
  public Provider<ApplicationVersionAccessor> applicationVersionProvider;

  /**
   * Id 19: the device locale. Read by ids 21 and 33.
   */
  public Provider<DeviceLocaleProvider> localeProvider;

  /**
   * Id 20: network client configuration built from the app version and preferences. Read by cases
   * 21, 84, 130 and 150.
   */
  public Provider<NetworkClientConfigurationDataAccessor> networkClientConfigurationProvider;

  /**
   * Id 21: the session log recorder. It is built during injection, and case 84 later hands the
   * same object to the session repository.
   */
  public Provider<SessionLogRecorder> sessionLogRecorderProvider;

  /**
   * Id 22: a RegistrationConfigProvider kept under the ResultProvider type.
   */
  public Provider<ResultProvider> accountRegistrationMethodRepositoryProvider;

  /**
   * Id 23: the billing manager. providePurchaseDialogLauncher returns this same object as the
   * PurchaseFlowLauncher.
   */
  public Provider<PaymentManager> paymentManagerProvider;

  /**
   * Id 24: the partner environment accessor. Cases 25, 29, 38, 44, 65, 68 and 129 read it, and so
   * do the feature states.
   */
  public Provider<DeepLinkConfigProvider> deepLinkConfigProvider;

  /**
   * Id 25: partner branding state, derived from id 24.
   */
  public Provider<brandingsource.PartnerBrandingStateProvider> partnerBrandingStateProvider;

  /**
   * Id 26: the terms and privacy policy repository, which case 27 reads when deciding how to
   * start.
   */
  public Provider<legaldomain.TermsAndPrivacyPolicyRepository> termsAndPrivacyPolicyRepositoryProvider;




  /**
   * Id 30. Ids 27, 28 and 29 belong to fields declared further down, so ids do not follow the
   * order of declaration.
   */
  public Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * Id 31: the cloud notification configurator, which case 84 passes to the session repository.
   */
  public Provider<CloudNotificationConfigurator> cloudNotificationConfiguratorProvider;

  /**
   * Id 32: the single error channel. The network module (33), the module factory (34) and the
   * events wrapper (45) all reach this one instance.
   */
  public Provider<ErrorChannelService> errorChannelServiceProvider;

  /**
   * Id 33: the network source configuration module. Its cloud environment accessor feeds cases 42,
   * 60, 61, 62, 77, 100 and 127; its configuration feeds cases 54 and 84.
   */
  public Provider<PlumeNetworkSourceConfigurationDependencyModule> plumeNetworkSourceConfigurationModuleProvider;

  /**
   * Id 34: the network source module, which the factory builds once.
   */
  public Provider<NetworkSourceDependencyModule> networkSourceDependencyModuleProvider;

  /**
   * Id 35: the network client that every remote service below is built on.
   */
  public Provider<NetworkClient> networkClientProvider;

  /**
   * Id 36: remote authentication calls, shared by cases 38 and 44.
   */
  public Provider<AuthenticationDataSource2> authenticationRemoteSourceProvider;

  /**
   * Id 37: access token storage, shared by cases 38, 43, 44 and 54.
   */
  public Provider<TokenStorage> tokenStorageProvider;

  /**
   * Id 38: the authentication repository.
   */
  public Provider<AuthRepository> authRepositoryProvider;

  /**
   * Id 39: support information, drawn from cloud configuration and the app version.
   */
  public Provider<SupportInformationRepository> supportInformationRepositoryProvider;

  /**
   * Id 40: a lambda that answers the location profile. Read by cases 42, 43, 54, 69, 83 and 1601.
   */
  public Provider<LocationProfileProvider> locationProfileProviderProvider;

  /**
   * Id 41: a lambda that answers the account type. Read by cases 42 and 43.
   */
  public Provider<PersonProfileAccessorInterface> personProfileAccessorProvider;

  /**
   * Id 42: the customer repository. Cases 65, 68, 77 and 130 take it.
   */
  public Provider<customerrepository.CustomerRepository> customerRepositoryProvider;

  /**
   * Id 43: the authentication support repository, kept under the AccountRepository type.
   */
  public Provider<AccountRepository> authenticationSupportRepositoryProvider;

  /**
   * Id 44: the sign-out repository, kept under the PrefsStore type.
   */
  public Provider<PrefsStore> prefsStoreProvider;

  /**
   * Id 45: the error events repository over the channel of id 32.
   */
  public Provider<ErrorChannelEventsRepository> errorChannelEventsRepositoryProvider;

  /**
   * Id 47: the session token repository. Id 46 belongs to featureAccessPointsRepositoryProvider
   * further down.
   */
  public Provider<AuthenticationTokenRepository> authenticationTokenRepositoryProvider;

  /**
   * Id 27: the startup resolver, which reads ids 47 and 26 and the location state alias of id 54.
   */
  public Provider<LocationStartupResolver> locationStartupResolverProvider;

  /**
   * Id 48: the all-locations cache shared by the sources of ids 52 and 53.
   */
  public Provider<Cache<Collection<LocationDataModel>>> locationCacheProvider;

  /**
   * Id 49: the current-location cache. It is also read by the ISP, Wi-Fi network, topology, node
   * and motion remote sources.
   */
  public Provider<Cache<LocationDataModel>> currentLocationCacheProvider;

  /**
   * Id 50: the location service, shared by cases 52, 53 and 54.
   */
  public Provider<LocationService> locationServiceProvider;

  /**
   * Id 51: the location control mode source. Read by case 54 and by the session of case 84.
   */
  public Provider<LocationControlModeSource> locationControlModeSourceProvider;

  /**
   * Id 52: the current-location source. Read by the location, subscription, settings, home and
   * security repositories, the feature states and the onboarding repository.
   */
  public Provider<CurrentLocationSource> currentLocationSourceProvider;

  /**
   * Id 53: the all-locations source. Read by cases 54, 69 and 84.
   */
  public Provider<LocationSource> locationSourceProvider;

  /**
   * Id 54: the location repository. The three location interface fields below point at this same
   * provider.
   */
  public Provider<LocationDataRepository> locationDataRepositoryProvider;

  /**
   * Alias of id 54 under LocationRepository, set in the constructor; read by case 80.
   */
  public Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Alias of id 54 under LocationSetupRepository; read by cases 65, 101 and 133.
   */
  public Provider<LocationSetupRepository> locationSetupRepositoryProvider;

  /**
   * Alias of id 54 under LocationStateRepository; read by case 27.
   */
  public Provider<LocationStateRepository> locationStateRepositoryProvider;

  /**
   * Id 55: the timestamp repository. Cases 106 and 109 also use it as their user-facing error time
   * source.
   */
  public Provider<SaveUserFacingErrorTimeRepository> saveUserFacingErrorTimeRepositoryProvider;

  /**
   * Id 56: a lambda that reads the universal link from cloud configuration.
   */
  public Provider<InvalidLocationProfileLinkRepository> invalidLocationProfileLinkRepositoryProvider;

  /**
   * Id 57: the onboarding checkpoint repository, read by case 28.
   */
  public Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  /**
   * Id 28: onboarding state, built over ids 57 and 27.
   */
  public Provider<LocationOnboardingStateResolver> locationOnboardingStateResolverProvider;

  /**
   * Id 58: a listener with no dependencies, kept under the PasswordResetMethodRepository type.
   */
  public Provider<PasswordResetMethodRepository> passwordResetMethodRepositoryProvider;

  /**
   * Id 59: the global-auth sign-in source, shared by cases 60 and 61.
   */
  public Provider<AuthenticationSource> globalAuthenticationSourceProvider;

  /**
   * Id 60: sign-in with credentials.
   */
  public Provider<LoginWithCredentialsRepository> loginAuthenticationRepositoryProvider;

  /**
   * Id 61: magic-link sign-in, kept under the SessionClearer type.
   */
  public Provider<SessionClearer> sessionClearerProvider;

  /**
   * Id 62: account management URLs.
   */
  public Provider<AccountManagementRepository> accountManagementRepositoryProvider;

  /**
   * Id 63: the token local source with its debug override. Read by cases 47 and 65.
   */
  public Provider<AuthenticationTokenLocalSource> authenticationTokenLocalSourceProvider;

  /**
   * Id 64: the feature states that featureStateSource builds. More than twenty cases below read
   * this one object.
   */
  public Provider<StateProvider> featureStateSourceProvider;

  /**
   * Id 29: authentication methods derived from the feature states, kept under the SessionFetcher
   * type.
   */
  public Provider<SessionFetcher> sessionFetcherProvider;

  /**
   * Id 46: feature access points, read by case 124.
   */
  public Provider<FeatureAccessPointsRepository> featureAccessPointsRepositoryProvider;

  /**
   * Id 65: the BrateLor authentication repository.
   */
  public Provider<BrateLorAuthenticationRepository> brateLorAuthenticationRepositoryProvider;

  /**
   * Id 66: the realtime channel client. Cases 67, 73, 84, 86, 95, 96 and 1801 use this one
   * instance.
   */
  public Provider<RealTimeChannelClient> realTimeChannelClientProvider;

  /**
   * Id 67: location capabilities. Read by many repositories and by the onboarding repository's
   * partner data.
   */
  public Provider<LocationCapabilitiesSource> locationCapabilitiesSourceProvider;

  /**
   * Id 68: partner branding logos from cloud storage.
   */
  public Provider<PartnerBrandingRepository> partnerBrandingLogoRepositoryProvider;

  /**
   * Id 69: the retail-to-business migration repository.
   */
  public Provider<RetailToBusinessMigrationRepository> retailToBusinessMigrationRepositoryProvider;

  /**
   * Id 70: the single job scheduler, shared by cases 74, 75, 86, 87 and 88.
   */
  public Provider<JobScheduler> jobSchedulerProvider;

  /**
   * Id 71: the ISP information cache, shared by cases 73 and 74.
   */
  public Provider<Cache<IspInformationDataModel>> ispInformationCacheProvider;

  /**
   * Id 72: the ISP service, shared by cases 73 and 74.
   */
  public Provider<IspService> ispServiceProvider;

  /**
   * Id 73: the ISP source. Read by cases 76, 84, 141 and 143.
   */
  public Provider<IspSource> ispSourceProvider;

  /**
   * Id 74: ISP speed checks. Read by cases 76, 141 and 143.
   */
  public Provider<IspSpeedCheckSource> ispSpeedCheckSourceProvider;

  /**
   * Id 75: LTE speed checks, read by case 76.
   */
  public Provider<LteSpeedCheckSource> lteSpeedCheckSourceProvider;

  /**
   * Id 76: the latest network speed test state.
   */
  public Provider<LatestNetworkSpeedTestStateRepository> latestNetworkSpeedTestStateRepositoryProvider;

  /**
   * Id 77: the renew membership link.
   */
  public Provider<RenewMembershipLinkRepository> renewMembershipLinkRepositoryProvider;

  /**
   * Id 78: the subscription remote source, shared by cases 79 and 80.
   */
  public Provider<subscriptionsource.SubscriptionRemoteSource> subscriptionRemoteSourceProvider;

  /**
   * Id 79: the subscription source. Read by cases 80 and 126 and by the onboarding repository.
   */
  public Provider<subscriptionsource.SubscriptionSource> subscriptionSourceProvider;

  /**
   * Id 80: the subscription repository, which case 127 wraps in an adapter.
   */
  public Provider<subscriptionrepository.SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Id 81: the Wi-Fi network source. Read by cases 83, 124 and 135.
   */
  public Provider<com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkDataSource> wifiNetworkSourceProvider;

  /**
   * Id 82: the Wi-Fi password source. Read by cases 83 and 110.
   */
  public Provider<com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordDataSource> wifiPasswordSourceProvider;

  /**
   * Id 83: the Wi-Fi network repository, which case 84 hands to the session.
   */
  public Provider<wifirepository.WifiNetworkRepository> wifiNetworkRepositoryProvider;

  /**
   * Id 84: the app session repository.
   */
  public Provider<appsession.AppSessionRepository> appSessionRepositoryProvider;

  /**
   * Id 85: the network access source. Read by cases 83, 99, 117, 119, 124 and 154.
   */
  public Provider<networkaccess.NetworkAccessSource> networkAccessSourceProvider;
  /**
   * Id 101: network recommendations.
   */
  public Provider<networkrecommendationrepository.NetworkRecommendationRepository> networkRecommendationRepositoryProvider;
  /**
   * Id 102: in-app review requests. Read by cases 106, 108 and 109.
   */
  public Provider<reviewsource.InAppReviewSource> inAppReviewSourceProvider;
  /**
   * Id 103: the user preference source. Read by cases 106, 126 and 152.
   */
  public Provider<userpreference.UserPreferenceSource> userPreferenceSourceProvider;
  /**
   * Id 104: network optimization. Read by cases 106, 109 and 142.
   */
  public Provider<nodesource.NetworkOptimizationSource> networkOptimizationSourceProvider;
  /**
   * Id 105: the geo-IP source. Read by cases 84, 106, 1601 and 1801.
   */
  public Provider<geoipsource.GeoIpSource> geoIpSourceProvider;
  /**
   * Id 106: the home dashboard repository.
   */
  public Provider<repository.HomeDashboardRepository> homeDashboardRepositoryProvider;
  /**
   * Id 86: the device source. More than twenty cases below read this one object.
   */
  public Provider<devicesource.DeviceSource> deviceSourceProvider;
  /**
   * Id 87: the person source. Read by most of the freeze, node, timeout, person and priority
   * cases.
   */
  public Provider<personsource.PersonSource> personSourceProvider;
  /**
   * Id 88: the freeze refresh scheduler, read by case 89.
   */
  public Provider<com.galdenix.wifi.data.freeze.datasource.FreezeRefreshEventScheduler> freezeRefreshEventSchedulerProvider;
  /**
   * Id 89: the cached freeze schedules (SyraVo). Read by cases 90, 100, 116, 117, 124, 131 and
   * 154.
   */
  public Provider<freezesource.SyraVoSource> syraVoSourceProvider;
  /**
   * Id 90: the remote freeze schedules. Read by cases 91 and 93.
   */
  public Provider<com.galdenix.wifi.data.freeze.datasource.remote.SyraVoRemoteDataSource> syraVoRemoteSourceProvider;
  /**
   * Id 91: the schedule freeze repository, read by case 93.
   */
  public Provider<freezerepository.ScheduleFreezeRepository> scheduleFreezeRepositoryProvider;
  /**
   * Id 92: the device's own Wi-Fi state. Read by many repositories and by the motion remote
   * source.
   */
  public Provider<network.thisdevice.SystemNetworkDataSource> systemNetworkSourceProvider;
  /**
   * Id 93: the at-home freeze repository, read by case 100.
   */
  public Provider<freezerepository.SyraVoRepository> syraVoRepositoryProvider;
  /**
   * Id 94: the node service, shared by cases 95, 96 and 97.
   */
  public Provider<com.galdenix.wifi.data.node.datasource.remote.NodeService> nodeServiceProvider;
  /**
   * Id 95: topology (TeldaVio). Read by cases 97, 100 and 117.
   */
  public Provider<app.topology4.TeldaVioDataSource2> teldaVioSourceProvider;
  /**
   * Id 96: the node source. Read by cases 97, 106, 109, 119, 127, 141 and 142, and by the
   * onboarding detection repository.
   */
  public Provider<nodesource.NodeSource> nodeSourceProvider;
  /**
   * Id 97: remote node actions. Read by cases 100, 117, 127 and 154, and by the onboarding
   * repository.
   */
  public Provider<nodedatasource.NodeDataSource> nodeRemoteSourceProvider;
  /**
   * Id 98: app configuration from the cloud, read by case 99.
   */
  public Provider<cloudconfigurationsource.CloudConfigurationSource> cloudConfigurationSourceProvider;
  /**
   * Id 99: the network access repository. Read by cases 100, 130 and 131.
   */
  public Provider<networkaccessrepository.NetworkAccessRepository> networkAccessRepositoryProvider;
  /**
   * Id 100: the node repository, which buyNodeRepositoryProvider aliases.
   */
  public Provider<com.galdenix.wifi.data.node.repository.NodeDataRepository> nodeRepositoryProvider;
  /**
   * Alias of id 100 under BuyNodeRepository, assigned at the end of the constructor.
   */
  public Provider<repository.BuyNodeRepository> buyNodeRepositoryProvider;
  /**
   * Id 107: user rating configuration, read by case 108.
   */
  public Provider<reviewsource.UserRatingConfigurationSource> userRatingConfigurationSourceProvider;
  /**
   * Id 108: submission of user ratings.
   */
  public Provider<vf0.SubmitUserRatingRepository> submitUserRatingRepositoryProvider;
  /**
   * Id 109: case 109 builds a SessionStartTask under this type.
   */
  public Provider<vf0.SubmitInAppReviewRequestRepository> submitInAppReviewRequestRepositoryProvider;
  /**
   * Id 110: the Wi-Fi password repository.
   */
  public Provider<wifipassword.WifiPasswordRepository> wifiPasswordRepositoryProvider;
  /**
   * Id 111: the device owner timeout service, shared by cases 112 and 113.
   */
  public Provider<com.galdenix.wifi.data.timeout.remote.DeviceOwnerTimeoutService> deviceOwnerTimeoutServiceProvider;
  /**
   * Id 112: the unassigned devices group. Read by cases 115 and 116.
   */
  public Provider<devicegroup.UnassignedDevicesGroupSource> unassignedDevicesGroupSourceProvider;
  /**
   * Id 113: device owner timeouts, read by case 115.
   */
  public Provider<timeoutsource.DeviceOwnerTimeoutSource> deviceOwnerTimeoutSourceProvider;
  /**
   * Id 114: location timeouts. Read by cases 115 and 133.
   */
  public Provider<timeoutsource.LocationTimeoutSource> locationTimeoutSourceProvider;
  /**
   * Id 115: the device owner timeout repository.
   */
  public Provider<timeoutrepository.DeviceOwnerTimeoutRepository> deviceOwnerTimeoutRepositoryProvider;
  /**
   * Id 116: case 116 builds a VelmeRelDataRepository under this type.
   */
  public Provider<datafetch.DnsSettingsSource> velmeRelRepositoryProvider;
  /**
   * Id 117: node details.
   */
  public Provider<app.remote.api.NodeDetailsRepository> nodeDetailsRepositoryProvider;
  /**
   * Id 118: node capabilities, read by case 127.
   */
  public Provider<app.remote.api.ModifyNodesCapabilitiesRepository> modifyNodesCapabilitiesRepositoryProvider;
  /**
   * Id 119: Ethernet port state.
   */
  public Provider<app.remote.api.NodeEthernetPortStateRepository> nodeEthernetPortStateRepositoryProvider;
  /**
   * Id 120: the device-type catalog folder. Read by cases 121 and 122.
   */
  public Provider<rallaria.DeviceTypeCatalogLocalSource> deviceTypeCatalogLocalSourceProvider;
  /**
   * Id 121: the catalog sync, read by case 122.
   */
  public Provider<app.rallaria.RallaRiaSync> rallaRiaSyncProvider;
  /**
   * Id 122: the device-type catalog, read by case 123.
   */
  public Provider<auth.DeviceTypeCatalogRepository> deviceTypeCatalogRepositoryProvider;
  /**
   * Id 123: the ValvaDor repository.
   */
  public Provider<devicetypingrepository.ValvaDorRepository> valvaDorRepositoryProvider;
  /**
   * Id 124: connected devices.
   */
  public Provider<devicesrepository.ConnectedDevicesRepository> connectedDevicesRepositoryProvider;
  /**
   * Id 125: the signed-in customer. Read by cases 42, 126 and 153.
   */
  public Provider<customerdata.CustomerSource> customerSourceProvider;
  /**
   * Id 126: current location information for the settings screen.
   */
  public Provider<settingsrepository.CurrentLocationInformationRepository> currentLocationInformationRepositoryProvider;
  /**
   * Id 127: node information for the settings screen.
   */
  public Provider<settingsrepository.NodesInformationRepository> nodesInformationRepositoryProvider;
  /**
   * Id 128: TorreNix settings, read by case 130.
   */
  public Provider<torrenix.TorreNixSettingsRepository> torreNixSettingsRepositoryProvider;
  /**
   * Id 129: the person remote source. Read by cases 130 and 132.
   */
  public Provider<personremote.PersonRemoteSource> personRemoteSourceProvider;
  /**
   * Id 130: the person repository. Read by cases 131, 133 and 159.
   */
  public Provider<personrepository.PersonRepository> personRepositoryProvider;
  /**
   * Id 131: the device repository. Read by cases 133 and 141.
   */
  public Provider<app.network.access.DeviceRepository> deviceRepositoryProvider;
  /**
   * Id 132: people who have not been invited.
   */
  public Provider<personrepository.UnInvitedPersonRepository> unInvitedPersonRepositoryProvider;
  /**
   * Id 133: the location timeout repository.
   */
  public Provider<com.galdenix.wifi.data.timeout.repository.LocationTimeoutDataRepository> locationTimeoutRepositoryProvider;
  /**
   * Id 134: network traffic priority details. Cases 135 to 139 all act on this one object.
   */
  public Provider<app.sync.SyncRepository> networkTrafficPriorityDetailsSourceProvider;
  /**
   * Id 135: the current MidaNo state.
   */
  public Provider<prioritystate.CurrentMidaNoStateRepository> currentMidaNoStateRepositoryProvider;
  /**
   * Id 136: updates to network priority.
   */
  public Provider<networktraffic.domain.update.UpdateNetworkPriorityRepository> updateNetworkPriorityRepositoryProvider;
  /**
   * Id 137: clearing the current priority.
   */
  public Provider<networktraffic.domain.priority.CancelCurrentPriorityRepository> cancelCurrentPriorityRepositoryProvider;
  /**
   * Id 138: MidaNo enablement state.
   */
  public Provider<prioritydomain.MidaNoEnablementStateRepository> midaNoEnablementStateRepositoryProvider;
  /**
   * Id 139: acknowledging network priority.
   */
  public Provider<networktraffic.domain.priority.AcknowledgeNetworkPriorityRepository> acknowledgeNetworkPriorityRepositoryProvider;
  /**
   * Id 140: the LTE remote source. Read by cases 141, 142 and 160.
   */
  public Provider<app.speedtest5.LteRemoteSource> lteRemoteSourceProvider;
  /**
   * Id 141: the internet usage summary.
   */
  public Provider<devices3.InternetUsageSummaryRepository> internetUsageSummaryRepositoryProvider;
  /**
   * Id 142: the nodes summary.
   */
  public Provider<app.remote.api.NodesSummaryRepository> nodesSummaryRepositoryProvider;
  /**
   * Id 143: network speed.
   */
  public Provider<networkspeed.NetworkSpeedRepository> networkSpeedRepositoryProvider;
  /**
   * Id 144: the TorreNix summary.
   */
  public Provider<summarysource.TorreNixSummarySource> torreNixSummarySourceProvider;
  /**
   * Id 145: the data traffic client. Read by cases 146 and 147.
   */
  public Provider<app.session.SessionController> dataTrafficClientProvider;
  /**
   * Id 146: data traffic state, read by case 150.
   */
  public Provider<datatraffic.DataTrafficSource> dataTrafficSourceProvider;
  /**
   * Id 147: data traffic registration, read by case 150.
   */
  public Provider<datatraffic.DataTrafficRegistrationSource> dataTrafficRegistrationSourceProvider;
  /**
   * Id 148: the location identifier for the client, read by case 150.
   */
  public Provider<locationidentifier.LocationIdentifierSource> miroNexLocationIdentifierSourceProvider;
  /**
   * Id 149: TorreNix configuration. Read by cases 128 and 150.
   */
  public Provider<torrenix.TorreNixConfigurationAccessor> torreNixConfigurationAccessorProvider;
  /**
   * Id 150: the MiroNex repository.
   */
  public Provider<com.galdenix.mironex.data.MiroNexDataRepository> miroNexRepositoryProvider;
  /**
   * Id 151: the user feedback source, read by case 152.
   */
  public Provider<feedback.UserFeedbackSource> userFeedbackSourceProvider;
  /**
   * Id 152: the user feedback repository.
   */
  public Provider<com.galdenix.residential.data.feedback.repository.UserFeedbackDataRepository> userFeedbackDataRepositoryProvider;
  /**
   * Id 153: the current user's e-mail.
   */
  public Provider<userrepository.CurrentUserEmailRepository> currentUserEmailRepositoryProvider;
  /**
   * Id 154: devices connected to a node.
   */
  public Provider<app.remote.api.NodeConnectedDevicesRepository> nodeConnectedDevicesRepositoryProvider;
  /**
   * Id 155: new person creation.
   */
  public Provider<app.person.PersonRepositoryImpl> newPersonRepositoryProvider;
  /** The e-mail an invite goes to, kept between the invite's steps. */
  public final Provider<app.person.EditPersonRepositoryImpl> editPersonRepositoryProvider = DoubleCheck.provider(
      (Provider<app.person.EditPersonRepositoryImpl>) () -> new app.person.EditPersonRepositoryImpl(new person.notification.InMemoryStringSetting(new app.data.repository.InMemoryTypedStore())));
  /**
   * Id 156: rooms, read by case 157.
   */
  public Provider<rooms.RoomRepository> roomSourceProvider;
  /**
   * Id 157: the room repository, read by case 159.
   */
  public Provider<com.galdenix.motion.data.room.repository.RoomDataRepository> roomRepositoryProvider;
  /**
   * Id 158: motion detection state, read by case 159.
   */
  public Provider<motion.MotionDetectionStateSource> motionDetectionStateSourceProvider;
  /**
   * Id 159: the motion repository.
   */
  public Provider<app.repository.Repository> motionRepositoryProvider;
  /**
   * Id 1801: the MeldaRo remote source. Read by cases 159 and 1802.
   */
  public Provider<fentelin.MotionRemoteSource> meldaRoRemoteSourceProvider;
  /**
   * Id 1802: the MeldaRo repository.
   */
  public Provider<motionrepository.MeldaRoRepository> meldaRoRepositoryProvider;
  /**
   * Id 160: the ElriTia repository.
   */
  public Provider<devices3.ElriTiaRepository> elriTiaRepositoryProvider;
  /**
   * Id 1601: digital security events.
   */
  public Provider<repository.DigitalSecurityEventsRepository> digitalSecurityEventsRepositoryProvider;
  /**
   * Id 1803: the WelriVan local store.
   */
  public Provider<gatewaylocal.WelriVanLocalDataSource> welriVanLocalDataSourceProvider;
  /** The location's people as last read from the cloud, one cache for the person repository and the security event owners. */
  public final Provider<personlocal.PersonLocalCacheSource> personLocalCacheSourceProvider =
      DoubleCheck.provider((Provider<personlocal.PersonLocalCacheSource>) () ->
          new personlocal.PersonLocalCacheSource(new Cache<java.util.List<com.galdenix.wifi.data.person.model.PersonDataModel>>()));
  /** The pods found nearby during onboarding and the last claim, kept between its screens. */
  public final Provider<inmemory.NodeInMemorySource> nodeInMemorySourceProvider =
      DoubleCheck.provider((Provider<inmemory.NodeInMemorySource>) inmemory.NodeInMemorySource::new);
  /**
   * The onboarding's pods over Bluetooth: JalneZoDataRepository on its Bluetooth client (BluetoothOrchestrator
   * over Android's Bluetooth API), its pods found nearby kept in memory for the app's life.
   */
  public final Provider<com.galdenix.onboarding.data.repository.JalneZoDataRepository> jalneZoDataRepositoryProvider =
      DoubleCheck.provider((Provider<com.galdenix.onboarding.data.repository.JalneZoDataRepository>) () -> {
        // Runs on the first get() only, not while the fields are initialized, so every provider
        // field the constructor assigns is set by then. The Bluetooth manager comes from the
        // application context.
        android.bluetooth.BluetoothManager bluetoothManager =
            (android.bluetooth.BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE);
        // A Function0 rather than an adapter. The same function goes to the orchestrator and to
        // the adapter client, so all of them reach the adapter through this one function.
        kotlin.jvm.functions.Function0<android.bluetooth.BluetoothAdapter> bluetoothAdapterProvider =
            com.galdenix.residential.di.bluetooth.BluetoothDataModule.INSTANCE.providesBluetoothAdapterProvider(bluetoothManager);
        // Built from that same function and the application context.
        com.galdenix.common.data.device.BluetoothOrchestrator bluetoothOrchestrator =
            com.galdenix.residential.di.bluetooth.BluetoothDataModule.INSTANCE.providesBluetoothOrchestrator(
                bluetoothAdapterProvider, context());
        // One device client. Both lazies below return this same object, and the characteristic
        // client is built on it with the same orchestrator.
        com.galdenix.common.data.device.BluetoothDeviceDataClient bluetoothDeviceDataClient =
            new com.galdenix.common.data.device.BluetoothDeviceDataClient(
                new adapter.BluetoothAdapterDataClient(bluetoothAdapterProvider), bluetoothOrchestrator);
        // The NodeInMemoryDataSource made here belongs to this repository alone, separate from
        // nodeInMemorySourceProvider. Its PartnerDataRepository is likewise separate from the one
        // case 84 builds. The shared inputs are the node remote source (97), the subscription
        // source (79), the logger and cloud configuration.
        return new com.galdenix.onboarding.data.repository.JalneZoDataRepository(
            nodeRemoteSourceProvider.get(),
            new com.galdenix.onboarding.data.datasource.NodeInMemoryDataSource(
                new com.galdenix.onboarding.data.mapper.NodeBeaconDataParser(), new node.mapping.BluetoothNodeModels(),
                loggerProvider.get()),
            kotlin.LazyKt.lazy(() -> bluetoothDeviceDataClient),
            kotlin.LazyKt.lazy(() -> new com.galdenix.common.data.characteristic.BluetoothCharacteristicDataClient(
                bluetoothDeviceDataClient, bluetoothOrchestrator)),
            new com.galdenix.wifi.data.partner.PartnerDataRepository(
                new app.config.PartnerIdTracker(cloudConfigurationProvider.get(), preferenceStoreProvider.get(), loggerProvider.get()),
                currentLocationSourceProvider.get(), locationCapabilitiesSourceProvider.get(), preferenceStoreProvider.get()),
            new node.mapping.AccessSettingsMapper(),
            new node.mapping.BluetoothExceptionDataToDomainMapper(),
            new node.mapping.ClaimNodeResponseMapper(new node.mapping.ClaimingErrorDataToDomainMapper()),
            new node.mapping.DetectedNodeMapper(
                new node.mapping.DetectedNodeStateMapper(new node.mapping.ClaimingErrorDataToDomainAltMapper()),
                new node.mapping.BluetoothSecurityDataToDomainMapper()),
            new node.mapping.ClaimNodeResultToDataMapper(new node.mapping.ClaimingErrorDomainToDataMapper()),
            new node.mapping.NodeConfigurationDataMapper(new JsonCoder(), new node.mapping.PppoeDomainToBluetoothMapper(),
                new node.mapping.StaticIpv4DomainToBluetoothMapper(), new node.mapping.NodeConfigurationUplinkDomainToBluetoothMapper()),
            new app.node.mapper2.NodeSummaryToDomainMapper(new app.connection.ConnectionHealthDataModelToDomainMapper(),
                new app.timezone.EpochMillisConverter(), ethernetPortModeMapper()),
            new node.mapping.SignalStrengthNodeMapper(),
            subscriptionSourceProvider.get(),
            loggerProvider.get(),
            cloudConfigurationProvider.get());
      });
  /** The onboarding's pod detection: its timers and acknowledged pods kept between its screens. */
  public final Provider<com.galdenix.onboarding.data.repository.DetectNodesDataRepository> detectNodesDataRepositoryProvider =
      DoubleCheck.provider((Provider<com.galdenix.onboarding.data.repository.DetectNodesDataRepository>) () ->
          new com.galdenix.onboarding.data.repository.DetectNodesDataRepository(
              new com.galdenix.common.data.datasource.ContinuousDataSource<java.util.List<com.galdenix.wifi.data.node.model.NodeDetailsDataModel>>(
                  (remote.RemoteDataSource) nodeSourceProvider.get()),
              new testing.fake.ScheduleState(),
              nodeInMemorySourceProvider.get(),
              new node.mapping.DetectedNodeMapper(
                  new node.mapping.DetectedNodeStateMapper(new node.mapping.ClaimingErrorDataToDomainAltMapper()),
                  new node.mapping.BluetoothSecurityDataToDomainMapper()),
              new time.TimeProvider(),
              new time.ElapsedTimeCalculator(new time.TimeProvider()),
              new app.node.mapper2.NodeSummaryToDomainMapper(new app.connection.ConnectionHealthDataModelToDomainMapper(),
                  new app.timezone.EpochMillisConverter(), ethernetPortModeMapper()),
              cloudConfigurationProvider.get(),
              new location.LocationAuthorizationLocalDataSource(),
              new com.galdenix.wifi.data.location.authorization.LocationAuthorizationRemoteDataSource(
                  new com.galdenix.wifi.data.location.authorization.LocationAuthorizationService(networkClientProvider.get()))));


  /**
   * Takes 52 modules by position. Several types repeat (four ModuleDependency, three
   * RenameLocationDependency, and pairs of others), so two swapped arguments of the same type
   * still compile. The constructor stores the modules, then installs the providers without
   * building any binding.
   */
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
    // context() reads this alias, so it has to hold the same module object as applicationHolder.
    // The two lines after it alias collectionMappers and accountModule in the same way.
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
    // Ids jump from 26 to 30 here. Ids 27, 28, 29 and 46 go to fields assigned further down; the
    // switch matches on the number alone.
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
    this.locationStartupResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 27));
    this.locationCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 48));
    this.currentLocationCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 49));
    this.locationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
    this.locationControlModeSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
    this.currentLocationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
    this.locationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
    this.locationDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 54));
    // One location repository serves the three location interfaces.
    this.locationRepositoryProvider = (Provider) locationDataRepositoryProvider;
    // These aliases copy the field's value at this moment, so they have to stay after the
    // assignment of locationDataRepositoryProvider; placed earlier, they would hold null. The raw
    // cast is unchecked: LocationDataRepository must implement all three location interfaces, or
    // consumers fail with ClassCastException when they use the value.
    this.locationSetupRepositoryProvider = (Provider) locationDataRepositoryProvider;
    this.locationStateRepositoryProvider = (Provider) locationDataRepositoryProvider;
    this.saveUserFacingErrorTimeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
    this.invalidLocationProfileLinkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
    this.onBoardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
    this.locationOnboardingStateResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
    this.passwordResetMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
    this.globalAuthenticationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
    this.loginAuthenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
    this.sessionClearerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
    this.accountManagementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
    this.authenticationTokenLocalSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
    this.featureStateSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
    this.sessionFetcherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
    this.featureAccessPointsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
    this.brateLorAuthenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
    this.realTimeChannelClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
    this.locationCapabilitiesSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
    this.partnerBrandingLogoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
    this.retailToBusinessMigrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
    this.jobSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
    this.ispInformationCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
    this.ispServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
    this.ispSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
    this.ispSpeedCheckSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 74));
    this.lteSpeedCheckSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
    this.latestNetworkSpeedTestStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
    this.renewMembershipLinkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
    this.subscriptionRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
    this.subscriptionSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
    this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
    this.wifiNetworkSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
    this.wifiPasswordSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
    this.wifiNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
    this.appSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
    this.networkAccessSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 85));
    // Id 101 is assigned before ids 86 to 100. Ids only have to match their case label, not the
    // order of these lines.
    this.networkRecommendationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
    this.inAppReviewSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
    this.userPreferenceSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
    this.networkOptimizationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
    this.geoIpSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
    this.homeDashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
    this.deviceSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
    this.personSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
    this.freezeRefreshEventSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
    this.syraVoSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
    this.syraVoRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
    this.scheduleFreezeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
    this.systemNetworkSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
    this.syraVoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
    this.nodeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
    this.teldaVioSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
    this.nodeSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
    this.nodeRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
    this.cloudConfigurationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
    this.networkAccessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
    this.nodeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
    this.userRatingConfigurationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
    this.submitUserRatingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
    this.submitInAppReviewRequestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
    this.wifiPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
    this.deviceOwnerTimeoutServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
    this.unassignedDevicesGroupSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
    this.deviceOwnerTimeoutSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
    this.locationTimeoutSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
    this.deviceOwnerTimeoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
    this.velmeRelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
    this.nodeDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
    this.modifyNodesCapabilitiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
    this.nodeEthernetPortStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
    this.deviceTypeCatalogLocalSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
    this.rallaRiaSyncProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
    this.deviceTypeCatalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
    this.valvaDorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
    this.connectedDevicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
    this.customerSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
    this.currentLocationInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
    this.nodesInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
    this.torreNixSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
    this.personRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
    this.personRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
    this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
    this.unInvitedPersonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
    this.locationTimeoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
    this.networkTrafficPriorityDetailsSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
    this.currentMidaNoStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
    this.updateNetworkPriorityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
    this.cancelCurrentPriorityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
    this.midaNoEnablementStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
    this.acknowledgeNetworkPriorityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
    this.lteRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 140));
    this.internetUsageSummaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 141));
    this.nodesSummaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 142));
    this.networkSpeedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 143));
    this.torreNixSummarySourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 144));
    this.dataTrafficClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 145));
    this.dataTrafficSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 146));
    this.dataTrafficRegistrationSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 147));
    this.miroNexLocationIdentifierSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 148));
    this.torreNixConfigurationAccessorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 149));
    this.miroNexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 150));
    this.userFeedbackSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 151));
    this.userFeedbackDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 152));
    this.currentUserEmailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 153));
    this.nodeConnectedDevicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 154));
    this.newPersonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 155));
    this.roomSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 156));
    this.roomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 157));
    this.motionDetectionStateSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 158));
    this.motionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 159));
    // Ids 1801 to 1803 and 1601 lie outside the 0 to 160 run. The switch handles them like any
    // other id.
    this.meldaRoRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1801));
    this.meldaRoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1802));
    this.elriTiaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 160));
    this.digitalSecurityEventsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1601));
    this.welriVanLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1803));
    // Alias of nodeRepositoryProvider. Like the location aliases, it has to follow that field's
    // assignment, which it does as the last line.
    this.buyNodeRepositoryProvider = (Provider) nodeRepositoryProvider;
  }

  /** Stateless; a new one per use. */
  static app.device.mapper3.DeviceApiToDataMapper deviceApiToDataMapper() {
    // Builds the whole device mapping graph afresh on every call, each time with new TimeProvider
    // and EpochMillisConverter objects. nodeApiToDataMapper and case 86 both call it, so the node
    // and device sources never share mapper instances.
    return new app.device.mapper3.DeviceApiToDataMapper(new app.device.mapper3.QuarantineAccessModeMapper2(new quarantinemapper.QuarantineResponseApiToDataMapper()), new app.timezone.EpochMillisConverter(), new app.device.mapper3.ConnectionMediumApiToDevicePodAssociationDataMapper(new app.device.mapper3.ConnectionMediumMapper()), new app.mapper.connection.ConnectionHealthStatusMapper(), new app.timeout3.DeviceTimeoutStateMapper(new time.TimeProvider(), new app.timeout.mapping2.TemplateTypeTimeoutMapper(new timeout.mapping2.TemplateTypeApiToDataMapper())), new app.device.mapper3.BrabeTecTypeMapper(), new app.device.mapper3.DeviceApiToMiroNexDataMapper(new protection.ProtectionStateApiToDataMapper()), new app.wifi.mapping2.PersonNetworkIdProvider(), new freeze.mapper2.SyraVoRequestMapper(), new com.galdenix.wifi.data.freeze.state.DeviceFreezeResponseApiToDataMapper(new freeze.mapper2.FreezeNameListMapper()), new app.valvador.mapping.DeviceSteeringApiToDataMapper(), new app.device.mapper3.ConnectionMediumMapper(), new app.device.mapper3.MobilityStateApiToDataMapper(new app.device.mapper3.StringToRoomAssignmentMapper()), new app.device.mapper3.QuarantineApiToDataMapper(new app.timezone.EpochMillisConverter()));
  }

  /** Stateless; a new one per use. */
  static app.node.mapper2.NodeApiToDataMapper nodeApiToDataMapper() {
    // Each call nests a fresh deviceApiToDataMapper(). Cases 96 and 97 each call this, so they
    // hold separate, identically built graphs.
    return new app.node.mapper2.NodeApiToDataMapper(deviceApiToDataMapper(), new app.device.mapper3.ConnectionMediumApiToDevicePodAssociationDataMapper(new app.device.mapper3.ConnectionMediumMapper()), new app.node.mapper2.ConnectionHealthMapper(new app.node.mapper2.ConnectionHealthApiToDataMapper()), new app.node.mapper2.NodeModelTypeApiToDataMapper(), new app.node.mapper2.NodeEthernetPortModeResponseToDataMapper(new app.node.mapper2.NodeEthernetPortModeApiToDataMapper()), new app.node.mapper2.TorsaDexApiToDataMapper());
  }

  /** Stateless; a new one per use. */
  static freeze.mapper2.SyraVoIntervalDataToDomainMapper syraVoIntervalMapper() {
    // Returns a new interval mapper on every call. Many freeze, device and person cases call it,
    // so none of them share one.
    return new freeze.mapper2.SyraVoIntervalDataToDomainMapper(new freeze.mapper2.ScheduleTimeStringToDomainMapper());
  }

  /** Stateless; a new one per use. */
  static app.node.mapper2.NodeEthernetPortModeDataToDomainMapper ethernetPortModeMapper() {
    // A new pair of Ethernet port mode mappers on every call. The onboarding repositories, case
    // 100 and case 127 each get their own.
    return new app.node.mapper2.NodeEthernetPortModeDataToDomainMapper(new app.node.mapper2.NodeEthernetPortModeDataToStateMapper());
  }

  /**
   * Asks the Hilt context module on every call instead of caching the result. Cases 5 and 23 cast
   * the result to Application, so the module has to hold the Application object itself.
   */
  public Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextHolder);
  }

  /**
   * Fills the application's fields. The logger, dispatchers, preference store, stopwatch, trace
   * logger, launch recorder and session log recorder are built now if they were not already;
   * analytics and Crashlytics are handed over as Lazy and are built only when the application
   * first uses them.
   */
  @Override
  public void injectApplication(PlumeApplication application) {
    // Requested first, so id 2 exists before the later lines ask for it.
    application.logger = loggerProvider.get();
    // A DoubleCheck.lazy over an already scoped provider, so the Lazy yields the same reporter as
    // every other consumer.
    application.analyticsReporter = DoubleCheck.lazy(analyticsReporterProvider);
    // Deferred in the same way, so FirebaseCrashlytics.getInstance runs only when the application
    // first calls get() on this Lazy.
    application.lazyFirebaseCrashlytics = DoubleCheck.lazy(crashlyticsProvider);
    // Forces id 21, and through its arguments, evaluated left to right, ids 15, 14, 20, 18 and 19,
    // in that order. The logger is reused from the first line.
    application.sessionLogRecorder = sessionLogRecorderProvider.get();
    // Already built through id 15 on the line above, so this returns the stored instance.
    application.bootstrapHelper = preferenceStoreProvider.get();
    application.stopwatch = timeEventLoggerProvider.get();
    application.coroutineContextProvider = coroutineDispatchersProvider.get();
    application.traceLogger = traceLoggerProvider.get();
    application.appLaunchDebugLogRecorder = logRecorderProvider.get();
    // A new ActivityLifecycleLogger on each call, unlike the scoped bindings above, but over the
    // shared logger.
    application.activityLifecycleLogger = new ActivityLifecycleLogger(loggerProvider.get());
    // Also new on each call, on the same logger.
    application.earlyCrashProcessor = new CrashReportingExceptionHandler(loggerProvider.get());
  }

  @Override
  public LibraryBulkInitializer getLibraryBulkInitializer() {
    // Builds id 13 on the first call, forcing ids 4 and 2 if they do not exist yet. Later calls
    // return the same initializer.
    return libraryBulkInitializerProvider.get();
  }

  @Override
  public CloudConfigurationRefresher getCloudConfigurationRefresher() {
    // The refresher is the Remote Config accessor of id 17 itself, not a wrapper around it.
    return cloudConfigurationProvider.get();
  }

  /**
   * Empty: no module asks to turn the fragment context fix off.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Guava's empty ImmutableSet, which rejects any attempt to add to it.
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call. Whatever it builds reaches the application's singletons through
    // self.
    return new ViewModelComponentBuilder(self);
  }

  /**
   * The billing flow is launched by the same payment manager that observes the activity.
   */
  public static PurchaseFlowLauncher providePurchaseDialogLauncher(ResidentialComponent component) {
    // Static, and reads the component it is given, so a different component would hand out its own
    // payment manager.
    return component.paymentManagerProvider.get();
  }

  /**
   * The current-location and location sources map the cloud's location records the same way.
   */
  static LocationApiToDataMapper locationApiToDataMapper() {
    // New on every call, so cases 52, 53 and 65 each hold separate but identically built mappers.
    return new LocationApiToDataMapper(new ServiceLevelApiToDataModelMapper(), new OnboardingStatusApiToDataMapper(),
        new ProfileTypeFromApiMapper(), new EpochMillisConverter());
  }

  /**
   * The feature states every screen asks about: one configuration per feature, all but four
   * judged by the same determinative. No debug settings screen in this app, so its flags are off;
   * nothing implements the capability resolver, which the determinatives only hold.
   */
  static StateProvider featureStateSource(ResidentialComponent c) {
    // This one anonymous object goes to all five determinatives built below.
    SpeedtestCapabilities debug = new SpeedtestCapabilities() {
      @Override
      public boolean isEnabled() {
        return false;
      }

      @Override
      public boolean getScaleFactor() {
        return false;
      }
    };
    // Fetched once here and passed to all five determinatives.
    CloudConfigurationDataAccessor cloud = c.cloudConfigurationProvider.get();
    // Built on the cache provider of id 16, which the data source at the end receives again, so
    // both hold the same provider.
    SubscriptionEligibilityChecker hardware =
        new HardwareCapabilityDataSource(c.cacheProvider2.get(), new LocationCapabilitiesToHardwareCapabilityMapper());
    DeepLinkConfigProvider deepLink = c.deepLinkConfigProvider.get();
    CurrentLocationSource currentLocationSource = c.currentLocationSourceProvider.get();
    PrimitivePreferences prefs = c.primitivePreferencesProvider.get();
    // One empty resolver object, shared by all five determinatives.
    FeatureCapabilityResolver resolver = new FeatureCapabilityResolver() {};
    // The general determinative. 28 of the 32 configurations below take this same object.
    FeatureStateCapabilityDeterminative det =
        new FeatureStateCapabilityDeterminative(debug, cloud, hardware, deepLink, currentLocationSource, resolver);
    // Arrays.asList returns a fixed-size list, and the service gets the 32 configurations in this
    // order. The Account, AdvancedSettings, GalveTix and MidaNo entries each get their own
    // determinative; of those four, all but GalveTix also read the typed preferences of id 15.
    List<FeatureConfigurationDataModel<? extends StatefulItem>> features = Arrays.asList(
        new com.galdenix.featureconfiguration.data.configuration.access.model.AccessFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.account.model.AccountFeatureConfigurationDataModel(
            new UserPermissionFeatureStateCapabilityDeterminative(prefs, debug, cloud, hardware, deepLink, currentLocationSource, resolver)),
        new com.galdenix.featureconfiguration.data.configuration.adapt.model.AdaptFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.adapt.model.IspSpeedTestFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.adapt.model.MonitoringFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.advancesettings.model.AdvancedSettingsFeatureConfigurationDataModel(
            new UserAccessScopeFeatureStateCapabilityDeterminative(prefs, debug, cloud, hardware, deepLink, currentLocationSource, resolver)),
        new com.galdenix.featureconfiguration.data.configuration.authentication.model.GlobalAuthFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.basic.model.BasicModeFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.cyvivan.model.CyviVanFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.device.DeviceFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.devicedetails.DeviceNicknameFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.devicedetails.DeviceRoomAssignmentFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.devicegroup.DeviceGroupFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.ethernetportenablement.EthernetPortEnablementFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.flex.GalveTixConfigurationDataModel(
            new GalveTixStateCapabilityDeterminative(debug, cloud, hardware, deepLink, currentLocationSource, resolver)),
        new com.galdenix.featureconfiguration.data.configuration.freeze.FreezeFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.hideemailandname.HideEmailAndNameFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.inappreview.InAppReviewFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.lte.model.LteFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.meldaro.model.MeldaRoFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.networkrecommendation.NetworkRecommendationFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.nodespeedtest.NodeSpeedTestFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.notification.NotificationFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.person.NorviZoConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.priority.MidaNoFeatureConfigurationDataModel(
            new MidaNoFeatureStateCapabilityDeterminative(prefs, debug, cloud, hardware, deepLink, currentLocationSource, resolver)),
        new com.galdenix.featureconfiguration.data.configuration.sollerel.SolleRelFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.timeout.TimeoutFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.torrenix.model.MiroNexFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.torrenix.model.TorreNixFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.upsell.UpsellFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.userfeedback.UserFeedbackFeatureConfigurationDataModel(det),
        new com.galdenix.featureconfiguration.data.configuration.valvador.ValvaDorFeatureConfigurationDataModel(det));
    // Runs once per component, through the DoubleCheck around case 64. A direct call from anywhere
    // else would build a second, unrelated set of determinatives and a second data source.
    return new FeatureStateDataSource(c.cacheProvider2.get(), new FeatureStateService(features),
        new FeatureStateToFeatureConfigurationMapper());
  }

  public static NavigationDeeplinkUriBuilder provideNavigationDeeplinkBuilder(ResidentialComponent component) {
    // A new builder on each call, always over the shared Resources of id 0.
    return new NavigationDeeplinkUriBuilder(component.resourcesProvider.get());
  }

  /**
   * Builds each application-wide binding from its numeric id; ids are the ones the constructor
   * passes, and an id with no branch throws AssertionError on get().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The component whose providers each case reads. A SwitchingProvider keeps nothing it builds.
     */
    public final ResidentialComponent component;

    /**
     * Picks the case in get(), so it has to be one of the labels below.
     */
    public final int id;

    /**
     * Only stores its inputs. An id with no case shows up on the first get(), not here.
     */
    public SwitchingProvider(ResidentialComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Every call builds anew, unless the case returns something already held elsewhere. The
     * DoubleCheck the constructor puts around each SwitchingProvider is what limits a binding to
     * one instance. The cast to T is unchecked, so a case returning the wrong type fails later,
     * where the consumer uses the value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      ResidentialComponent c = component;
      // A case that, through other providers, reached its own provider again would recurse. Every
      // chain of get() calls below has to end at bindings that do not lead back.
      switch (id) {
        // Resources from the application context rather than from any activity. Cases 33 and 157
        // and provideNavigationDeeplinkBuilder receive this one object.
        case 0:
          return (T) c.context().getResources();
        // The Firebase library's default Crashlytics instance. It is requested only when some Lazy
        // over this provider is first read.
        case 1:
          return (T) FirebaseCrashlytics.getInstance();
        // The Logger2 that almost every other case receives. Its Crashlytics link goes through the
        // same id 1 provider that injectApplication uses.
        case 2:
          // Crash reports reach Crashlytics only when first logged, so the shim resolves it lazily.
          return (T) new AndroidLogger(new FirebaseCrashlyticsShim(DoubleCheck.lazy(c.crashlyticsProvider)));
        // A separate LegacyLogger for the consumers that take that type: case 12's executor
        // factory, case 121's catalog sync and case 1601's website category mapper.
        case 3:
          return (T) new LogcatLogger();
        // Takes no dependencies. Case 11 uses only its IO context, while the application and many
        // data sources take the whole object.
        case 4:
          return (T) new DispatchersCoroutineContextProvider();
        // Casts the context to Application, so context() must return the application object
        // itself; anything else fails here with ClassCastException. Case 12 also uses this
        // stopwatch.
        case 5:
          return (T) new ResidentialStopwatch((android.app.Application) c.context());
        // The application stores this as its traceLogger.
        case 6:
          // Firebase Performance is not among the app's libraries: with no trace factory the manager only
          // logs each trace call.
          return (T) new TraceManager(null);
        // The three flows are created only for this recorder, and all four objects share the one
        // logger of id 2.
        case 7:
          return (T) new AppLaunchDebugLogRecorder(
              c.loggerProvider.get(),
              new AppLaunchFlow(c.loggerProvider.get()),
              new SignInFlow(c.loggerProvider.get()),
              new LocationSelectionFlow(c.loggerProvider.get()));
        // Whatever the application context returns for NOTIFICATION_SERVICE; the field's type
        // decides how consumers see it.
        case 8:
          return (T) c.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes no dependencies. The DoubleCheck wrapper still makes it one per component.
        case 9:
          return (T) new DeviceIconResourceIdProvider();
        // Returns the reporter the constructor received rather than building one, so every get()
        // yields that same argument.
        case 10:
          return (T) c.analyticsReporter;
        // The ConnectivityManager comes from the application context. The CoroutineScope is
        // created once here on the IO context of id 4, because DoubleCheck keeps the reporter.
        case 11:
          // The reporter's scope outlives every screen; its callbacks stop when collection stops.
          return (T) new NetworkConnectionStatusReporter(
              (ConnectivityManager) c.context().getSystemService(Context.CONNECTIVITY_SERVICE),
              new NetworkConnectionStatusLoggers(c.loggerProvider.get()),
              CoroutineScopeKt.CoroutineScope(c.coroutineDispatchersProvider.get().getIoContext()));
        // The domain module turns the legacy logger and the stopwatch of id 5 into a function from
        // a CoroutineScope to a UseCaseExecutor. The function object is what is shared; what it
        // returns for each scope is up to the domain module.
        case 12:
          return (T) DomainModule.INSTANCE.providesUseCaseExecutorProvider(
              c.legacyLoggerProvider.get(), c.timeEventLoggerProvider.get());
        // Two starters in an immutable set: Remote Config started with the application context,
        // then the defaults loader over a lazily fetched FirebaseRemoteConfig. ImmutableSet keeps
        // insertion order, so iteration yields the starter before the loader. The loader's second
        // argument is an empty callback.
        case 13:
          return (T) new LibraryBulkInitializer(
              ImmutableSet.of(new RemoteConfigStarter(c.context()),
                  // Puts res/xml/remote_config_defaults into Remote Config; nothing else runs between settings and defaults.
                  new RemoteConfigDefaultsLoader(
                      DoubleCheck.lazy((Provider<FirebaseRemoteConfig>) FirebaseRemoteConfig::getInstance), () -> { })),
              c.coroutineDispatchersProvider.get(),
              c.loggerProvider.get());
        // One PreferenceStore over that file. Everything that persists through id 14, or through
        // id 15 above it, therefore shares one key space.
        case 14:
          // The application's default preferences file.
          return (T) new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(c.context()));
        // Wraps the store of id 14 with a JsonCoder, so typed values and the raw strings of id 14
        // end up in the same file.
        case 15:
          return (T) new PrimitivePreferences(c.preferenceStoreProvider.get(), new JsonCoder());
        // Takes only the logger. Cases 49, 81 and 82 ask it for caches by Kotlin class; others,
        // including the feature states, take it whole.
        case 16:
          return (T) new CacheProvider(c.loggerProvider.get());
        // getCloudConfigurationRefresher and every case that reads cloud configuration get this
        // same object.
        case 17:
          // Remote Config is created on first use, after Firebase has started.
          return (T) new CloudConfigurationDataAccessor(
              DoubleCheck.lazy((Provider<FirebaseRemoteConfig>) FirebaseRemoteConfig::getInstance), c.loggerProvider.get());
        // Reads version data from the package of the application context.
        case 18:
          return (T) new PackageVersionAccessor(c.context());
        // Takes no dependencies. Cases 21 and 33 both read this one object.
        case 19:
          return (T) new DeviceLocaleProvider();
        // Forcing it builds id 18, then id 15 (and with it id 14), in argument order.
        case 20:
          return (T) new NetworkClientConfigurationDataAccessor(
              c.applicationVersionProvider.get(), c.primitivePreferencesProvider.get());
        // Arguments are evaluated left to right: id 15 (which forces 14), then id 20 (which forces
        // 18 and reuses 15), then 19, then the logger. Case 84 later passes this same recorder to
        // the session repository.
        case 21:
          return (T) new SessionLogRecorder(c.primitivePreferencesProvider.get(),
              c.networkClientConfigurationProvider.get(), c.localeProvider.get(), c.loggerProvider.get());
        // A RegistrationConfigProvider over the cloud configuration, seen by consumers under the
        // ResultProvider type of its field.
        case 22:
          return (T) new RegistrationConfigProvider(c.cloudConfigurationProvider.get());
        // providePurchaseDialogLauncher also returns this object. Like case 5, it needs context()
        // to be the Application.
        case 23:
          return (T) new PaymentManager((android.app.Application) c.context(), c.loggerProvider.get());
        // Depends on no other binding, so reaching it forces nothing else. Cases 25, 29, 38, 44,
        // 65, 68 and 129 and the feature states read this one accessor.
        case 24:
          // The partner environment of the build's flavor, as the activity component reads it too.
          return (T) new PartnerEnvironmentConfigurationDataAccessor(new PartnerEnvironmentMapper(), new PartnerResolver());
        // Branding state from the partner environment of id 24, through a PartnerStateInputMapper
        // made here. Case 68 makes its own mapper of the same type.
        case 25:
          return (T) new partner.branding.PartnerBrandingStateProvider(c.deepLinkConfigProvider.get(), new PartnerStateInputMapper());
        // The repository and its data source get the same cloud configuration accessor. The
        // service rides on the shared network client, so building this forces ids 35 and 34 if
        // they do not exist yet.
        case 26:
          return (T) new TermsAndPrivacyPolicyRepository(c.cloudConfigurationProvider.get(),
              new TermsAndPrivacyPolicyDataSource(
                  new TermsAndPrivacyPolicyService(c.networkClientProvider.get()), c.cloudConfigurationProvider.get()));
        // A timestamp repository whose values sit in a PersistenceHolder over the preferences of
        // id 15.
        case 30:
          return (T) new PreferencesTimestampRepository(new PersistenceHolder(c.primitivePreferencesProvider.get()));
        // Needs only the application context. Case 84 hands this object to the session repository
        // as its cloud notification configurator.
        case 31:
          return (T) new BrazeUserManager(c.context());
        // Takes no dependencies. Ids 33, 34 and 45 all reach this single instance.
        case 32:
          // One channel for the whole application: the network client reports to it and the main
          // view model signs out on its unauthorized events.
          return (T) new ErrorChannelService();
        // Everything the network layer needs: preferences in three forms (a string provider over
        // id 14, id 14 itself, and id 15), locale, version, logger, mappers, a new
        // KtorClientProvider, resources and the error channel. The debug accessor is passed as a
        // lambda, so each call of that lambda creates a new accessor rather than one being built
        // here.
        case 33:
          return (T) PlumeNetworkSourceConfigurationModuleProvider.providesPlumeNetworkSourceConfigurationDependencyModule(
              new PrimitivePersistenceStringProvider(c.preferenceStoreProvider.get()),
              c.localeProvider.get(),
              c.applicationVersionProvider.get(),
              c.preferenceStoreProvider.get(),
              c.primitivePreferencesProvider.get(),
              c.loggerProvider.get(),
              // The debug configurations screen's cloud environment, read back while its master switch is on.
              () -> new ResidentialDebugConfigurationDataAccessor(new DebugConfigurationStore(c.primitivePreferencesProvider.get())),
              new CloudEnvironmentIdMapper(c.loggerProvider.get()),
              new KtorClientProvider(),
              c.resourcesProvider.get(),
              c.errorChannelServiceProvider.get());
        // The factory gets providers, not instances, for the logger, both preference stores, the
        // error channel and id 33, plus the constructor references Base64Encoder::new and
        // KtorClientProvider::new. Whatever it builds from them happens in its get(), which
        // DoubleCheck lets run only once.
        case 34:
          return (T) new NetworkSourceDependencyModuleFactory(c.loggerProvider, c.primitivePreferencesProvider,
              c.preferenceStoreProvider, Base64Encoder::new, c.errorChannelServiceProvider, KtorClientProvider::new,
              c.plumeNetworkSourceConfigurationModuleProvider).get();
        // The network client is whatever the module of id 34 exposes. The remote services below
        // all take this same object.
        case 35:
          return (T) c.networkSourceDependencyModuleProvider.get().getNetworkSource();
        // Remote sign-in calls on the shared network client, with three mappers made here. Cases
        // 38 and 44 both use this one data source.
        case 36:
          return (T) new AuthenticationRemoteDataSource(new AuthenticationService(c.networkClientProvider.get()),
              new ProfileAvatarApiMapper(), new CustomerRecordApiToDataMapper(new SsoSignInCustomerDataMapper()),
              new AuthenticationRequestMapper());
        // Cases 38, 43, 44 and 54 all read and write the token through this one object, backed by
        // the preferences of id 15.
        case 37:
          // The session's access token, kept in the application's preferences.
          return (T) new AccessTokenLocalDataSource(c.primitivePreferencesProvider.get(), new CollectionMappersKt());
        // Combines the remote source (36), token storage (37) and deep-link config (24) with an
        // SSO data source on its own AuthenticationSupportService. A resolver with a new
        // TimeProvider turns a token's time to live into an expiry timestamp.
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
        // Built from the cloud configuration accessor and the app version alone.
        case 39:
          return (T) new SupportInformationDataRepository(c.cloudConfigurationProvider.get(), c.applicationVersionProvider.get());
        // The lambda holds no state and returns the same Status.Active object on every call.
        case 40:
          // This app serves residential locations; the other profile's locations belong to the other app.
          return (T) (LocationProfileProvider) () -> Status.Active.INSTANCE;
        // The lambda returns the same AccountType.AdultType object on every call.
        case 41:
          // Accounts made in this app are home (adult) accounts.
          return (T) (PersonProfileAccessorInterface) () -> AccountType.AdultType.INSTANCE;
        // Uses a remote source with its own mappers, the two profile lambdas (40, 41), a new
        // PartnerIdTracker and the cloud environment accessor of id 33's module. The customer
        // source of id 125 is cast to CustomerDataSource, which holds only while case 125 builds
        // that type; otherwise the cast fails at the first get().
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
              (CustomerDataSource) c.customerSourceProvider.get(),
              c.analyticsReporterProvider.get());
        // Sign-up and support calls. The create-customer mapper chains avatar, location-profile
        // and deep-link mappers, with both profile lambdas feeding it. The token storage of id 37
        // comes last, the same one case 38 uses.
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
        // Bound as PrefsStore. It works on the same remote source (36), token storage (37) and
        // preferences (15) that sign-in uses.
        case 44:
          // No clean-up step runs after sign-out in this app.
          return (T) new SignOutDataRepository(c.authenticationRemoteSourceProvider.get(), c.tokenStorageProvider.get(),
              c.deepLinkConfigProvider.get(), new SsoSignOutResolver(c.primitivePreferencesProvider.get()), null,
              c.primitivePreferencesProvider.get());
        case 45:
          // The same channel the network client reports to, so the main view model sees its events.
          return (T) new ErrorChannelWrapper(c.errorChannelServiceProvider.get());
        // Built on id 63's local source. Cases 27 and 77 consume this repository.
        case 47:
          // The session token the sign-in stores, read through the same preferences.
          return (T) new app.authtoken.AuthenticationTokenRepository(
              c.authenticationTokenLocalSourceProvider.get(),
              new AccessTokenDataMapper(new UiAccessTokenToDomainMapper()),
              new AccessTokenDomainToUiMapper());
        // Decides how to start from the token repository (47), the location state alias of id 54
        // and the terms repository (26). Getting it therefore builds the location repository and
        // the network stack.
        case 27:
          return (T) new LocationStartupResolver(c.authenticationTokenRepositoryProvider.get(),
              c.locationStateRepositoryProvider.get(), c.termsAndPrivacyPolicyRepositoryProvider.get());
        // A bare cache created here. Because it sits behind DoubleCheck, the sources of ids 52 and
        // 53 both get this same Cache object.
        case 48:
          // Shared by the current-location and location sources.
          return (T) new Cache<Collection<LocationDataModel>>();
        // The key is the Kotlin class of LocationDataModel. Cases 52, 53, 73, 81, 95, 96 and 1801
        // all receive the object this returns.
        case 49:
          // The application cache's entry, so the capabilities source sees the same current location.
          return (T) c.cacheProvider2.get().getCache(JvmClassMappingKt.getKotlinClass(LocationDataModel.class));
        // One LocationService, shared by cases 52, 53 and 54.
        case 50:
          return (T) new LocationService(c.networkClientProvider.get());
        // Control-mode data with a cache of its own, the service on the shared client and the
        // preferences of id 15. Case 54's remote source and case 84's session list both use this
        // one source.
        case 51:
          return (T) new LocationControlModeDataSource(new Cache<LocationControlModeDataModel>(),
              new LocationControlModeService(c.networkClientProvider.get()), c.primitivePreferencesProvider.get(),
              new LocationControlModeRemoteToDataMapper());
        // The current location, from both shared caches (48, 49), the location service,
        // preferences, persistence mappers in both directions and a new API mapper from
        // locationApiToDataMapper().
        case 52:
          return (T) new CurrentLocationDataSource(c.locationCacheProvider.get(), c.currentLocationCacheProvider.get(),
              c.locationServiceProvider.get(), c.primitivePreferencesProvider.get(),
              new LocationPersistenceToDataMapper(new ServiceLevelStatusPersistenceToDataMapper(),
                  new OnboardingStatusFromPersistenceMapper(), new ProfileTypePersistenceToDataMapper(),
                  new LocationTypePersistenceToDataMapper()),
              new LocationDataToPersistenceMapper(new ServiceLevelStatusDataToPersistenceMapper(),
                  new OnboardingStatusToPersistenceMapper(), new ProfileTypeDataToPersistenceMapper(),
                  new LocationTypeDataToPersistenceMapper()),
              locationApiToDataMapper(),
              c.cloudConfigurationProvider.get());
        // Holds the same two caches as case 52, so a location one source puts into a cache is in
        // the cache the other reads. Its mappers are new instances belonging to this source alone.
        case 53:
          return (T) new LocationDataSource(c.locationCacheProvider.get(), c.currentLocationCacheProvider.get(),
              c.primitivePreferencesProvider.get(), c.locationServiceProvider.get(),
              locationApiToDataMapper(),
              new AllLocationApiToDataMapper(new ServiceLevelApiToDataModelMapper(), new OnboardingStatusApiToDataMapper(),
                  new ProfileTypeFromApiMapper(), new EpochMillisConverter()),
              new LocationRequestToApiMapper(new ProfileTypeToApiMapper()),
              new LocationRequestToPresentationMapper(),
              new LocationRecordUnsupportedMapper());
        // Forces ids 37, 51, 50, 52, 53, 17, 40, 33, 14, 2 and 4 in argument order. The debug
        // accessor built here over id 15 is a separate instance from the one case 63 builds.
        case 54:
          // The debug configurations screen's control mode overrides the cloud's while its master switch is on;
          // the token check is the network client's own refresher. No location syncer in this app.
          return (T) new LocationDataRepository(
              c.tokenStorageProvider.get(),
              new LocationRemoteDataSource(c.locationControlModeSourceProvider.get(), c.locationServiceProvider.get(),
                  new LocationRecordMapper(),
                  new ResidentialDebugConfigurationDataAccessor(new DebugConfigurationStore(c.primitivePreferencesProvider.get()))),
              new LocationDataToDomainMapper(new LocationTypeDataToDomainMapper(), new ProfileTypeToUiStateMapper()),
              c.currentLocationSourceProvider.get(),
              c.locationSourceProvider.get(),
              c.cloudConfigurationProvider.get(),
              new RenameLocationRequestDomainToDataMapper(),
              new LocationRequestDomainMapper(),
              new LocationRecordToDomainMapper(),
              c.locationProfileProviderProvider.get(),
              new ProfileTypeDomainToDataMapper(),
              new LocationControlModeDataToDomainMapper(),
              new NetworkConfigurationProvider(c.plumeNetworkSourceConfigurationModuleProvider.get()).getConfiguration(),
              c.preferenceStoreProvider.get(),
              c.loggerProvider.get(),
              null,
              c.coroutineDispatchersProvider.get());
        // Timestamps over the store of id 14. Cases 106 and 109 take this same object as their
        // user-facing error time source.
        case 55:
          return (T) new TimestampSyncRepository(c.preferenceStoreProvider.get());
        // The lambda calls getString on every call, so a changed configuration value shows up
        // without rebuilding this binding.
        case 56:
          // The other profile's app, read from the same cloud configuration as the location repository.
          return (T) (InvalidLocationProfileLinkRepository) () ->
              c.cloudConfigurationProvider.get().getString(CloudConfigKey.UNIVERSAL_LINK.INSTANCE);
        // Onboarding checkpoints: a saver that posts through a new OnBoardingService on the shared
        // client, plus domain-to-data mappers. Case 28 consumes it.
        case 57:
          return (T) new OnboardingCheckpointRepositoryImpl(
              new OnboardingCheckpointSaver(new OnBoardingService(c.networkClientProvider.get()),
                  new OnboardingCheckpointDataToApiMapper(new OnboardingStateDataToApiMapper())),
              new OnboardingCheckpointDomainToDataMapper(new OnboardingStateDomainToDataMapper()));
        // Combines the onboarding repository (57) with the startup resolver (27), so getting it
        // forces both chains.
        case 28:
          return (T) new LocationOnboardingStateResolver(c.onBoardingRepositoryProvider.get(), c.locationStartupResolverProvider.get());
        // Takes no dependencies, so getting it builds nothing else.
        case 58:
          // The app resets passwords in its own screen; the listener only hears account type changes.
          return (T) new NoOpAccountTypeListener();
        // The preference store of id 14 is passed twice: once as it is, and once inside a
        // PrimitivePersistenceStringProvider. The customers service gets a fixed host string.
        // Cases 60 and 61 share this source.
        case 59:
          // The global-auth sign-in source; it writes the token under the keys the client reads.
          return (T) new AuthenticationDataSource(
              new com.galdenix.authentication.datasource.service.AuthenticationService(c.networkClientProvider.get()),
              c.preferenceStoreProvider.get(),
              new SessionMapper(),
              new AuthDetailsMapper(),
              new GlobalCustomersService(c.networkClientProvider.get(), "global-auth.global.service.example"),
              new JsonCoder(),
              new PrimitivePersistenceStringProvider(c.preferenceStoreProvider.get()),
              new NotificationOptionsMapper(new ProfileWithTypeMapper(new ProfileTypeToApiMapper())),
              new AuthenticationResultMapper(),
              c.loggerProvider.get());
        // Credential sign-in through the global-auth source of id 59, which case 61 shares. It
        // creates its own PartnerIdTracker over ids 17, 14 and 2.
        case 60:
          return (T) new LoginAuthenticationDataRepository(
              c.globalAuthenticationSourceProvider.get(),
              new PartnerIdTracker(c.cloudConfigurationProvider.get(), c.preferenceStoreProvider.get(), c.loggerProvider.get()),
              c.preferenceStoreProvider.get(),
              new LoginWithCredentialsRequestToDataMapper(),
              new LoginResultToDomainMapper(),
              new LoginWithGlobalAuthRequestToDataMapper(),
              c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor());
        // Bound as SessionClearer. Magic-link sign-in over the same source as case 60, with the
        // DefaultDeepLinkConfigurationAccessor object and a PartnerIdTracker of its own.
        case 61:
          return (T) new MagicLinkAuthenticationDataRepository(
              c.globalAuthenticationSourceProvider.get(),
              new PartnerIdTracker(c.cloudConfigurationProvider.get(), c.preferenceStoreProvider.get(), c.loggerProvider.get()),
              DefaultDeepLinkConfigurationAccessor.INSTANCE,
              c.preferenceStoreProvider.get(),
              new ProfileTypeDeepLinkMapper(),
              c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor());
        // Account URLs. The request mapper builds on id 33's cloud environment accessor, and the
        // BasicAuthHeaderProvider encodes from the store of id 14 with a new Base64Encoder.
        case 62:
          return (T) new AccountUrlDataRepository(
              new AccountRemoteDataSource(new AccountService(c.networkClientProvider.get()), new InputCopyMapper(),
                  new SixFieldCopyMapper()),
              new AccountUrlMapper(),
              new AccountUrlRequestMapper(
                  c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor()),
              new BasicAuthHeaderProvider(c.preferenceStoreProvider.get(), new Base64Encoder()),
              c.cloudConfigurationProvider.get(),
              new AccountManagementMapper());
        // Read by cases 47 and 65. Its debug accessor is created here over id 15.
        case 63:
          // The session token kept in the application's preferences; the debug configurations screen's
          // access token overrides it while its master switch is on.
          return (T) new AuthenticationTokenLocalDataSource(c.primitivePreferencesProvider.get(), new AccessTokenTypeMapper(),
              new AccessTokenDomainMapper(),
              new ResidentialDebugConfigurationDataAccessor(new DebugConfigurationStore(c.primitivePreferencesProvider.get())),
              c.loggerProvider.get());
        // Delegates to featureStateSource. Only this provider should call it, since each direct
        // call builds a separate set of determinatives and a separate FeatureStateDataSource.
        case 64:
          return (T) featureStateSource(c);
        // Bound as SessionFetcher. Reads the feature states of id 64 and the deep-link config, and
        // maps authentication types with an AuthenticationTypeToDomainMapper made here.
        case 29:
          return (T) new AuthenticationMethodDataRepository(c.featureStateSourceProvider.get(), c.deepLinkConfigProvider.get(),
              new AuthenticationTypeToDomainMapper());
        // Feature access points from the current location (52) and the feature states (64). Case
        // 124 consumes it.
        case 46:
          return (T) new ResidentialFeatureAccessPointsRepository(c.currentLocationSourceProvider.get(),
              c.featureStateSourceProvider.get(), new FeatureAccessStateDataToDomainMapper());
        // Built from a hub detector over the context's ContentResolver, remote and local sources,
        // the customer repository (42), the token local source (63), the location setup alias of
        // 54 and the deep-link config. Getting it forces most of the sign-in and location graph.
        case 65:
          return (T) new BrateLorAuthenticationDataRepository(
              new BrateLorHubDetector(c.context().getContentResolver()),
              new BrateLorAuthenticationRemoteDataSource(
                  new BrateLorAuthenticationService(c.networkClientProvider.get()),
                  new LocationsMapper(locationApiToDataMapper(), new TimeProvider()),
                  c.preferenceStoreProvider.get(),
                  c.primitivePreferencesProvider.get(),
                  new LocationPersistenceToDataMapper(new ServiceLevelStatusPersistenceToDataMapper(),
                      new OnboardingStatusFromPersistenceMapper(), new ProfileTypePersistenceToDataMapper(),
                      new LocationTypePersistenceToDataMapper())),
              new BrateLorAuthenticationLocalDataSource(c.preferenceStoreProvider.get()),
              new CapabilityStateToDomainMapper(),
              new CapabilityDomainTypeMapper(),
              c.customerRepositoryProvider.get(),
              c.authenticationTokenLocalSourceProvider.get(),
              c.locationSetupRepositoryProvider.get(),
              c.deepLinkConfigProvider.get());
        // Takes nothing but a new key mapper. Cases 67, 73, 84, 86, 95, 96 and 1801 all subscribe
        // through this instance.
        case 66:
          // One realtime channel for the session and every source that listens on it.
          return (T) new PubNubRealTimeChannelClient(new ChannelKeysToPubNubModelMapper());
        // Location capabilities from the cache provider, preferences, a remote source on the
        // shared client and the realtime client of id 66. Cases 69, 84, 99, 101, 106, 110, 118,
        // 127, 140 and 143 and the onboarding repository read this one object.
        case 67:
          return (T) new LocationCapabilitiesDataSource(c.cacheProvider2.get(), c.primitivePreferencesProvider.get(),
              new LocationCapabilitiesRemoteDataSource(new LocationCapabilitiesService(c.networkClientProvider.get()),
                  new LocationCapabilityDataMapper(new LocationCapabilityApiToDataMapper(new UnsupportedReasonApiToDataMapper()),
                      new WpaModeApiToDataMapper(), new NetworkRecommendationApiToDataMapper()),
                  c.coroutineDispatchersProvider.get(), c.cloudConfigurationProvider.get()),
              c.realTimeChannelClientProvider.get(),
              c.loggerProvider.get());
        // When fromResource gives no options, the code passes a null bucket rather than throwing.
        case 68: {
          // The logos live in the Firebase project's storage bucket; with no bucket configured each
          // request fails and the bundled logo shows.
          FirebaseOptions options = FirebaseOptions.fromResource(c.context());
          return (T) new PartnerBrandingDataRepository(
              new PlatformCloudStorageAccessor(new StorageReference(options == null ? null : options.getStorageBucket(), "")),
              c.deepLinkConfigProvider.get(),
              c.preferenceStoreProvider.get(),
              c.customerRepositoryProvider.get(),
              new PartnerStateInputMapper());
        }
        // Combines both location sources, capabilities, cloud configuration and the profile lambda
        // of id 40 with a ContentAccessMapper made here.
        case 69:
          return (T) new RetailToBusinessMigrationDataRepository(c.locationSourceProvider.get(),
              c.currentLocationSourceProvider.get(), c.locationCapabilitiesSourceProvider.get(),
              c.cloudConfigurationProvider.get(), new ContentAccessMapper(), c.locationProfileProviderProvider.get());
        // Ids 74, 75, 86, 87 and 88 all hold this one scheduler, with its TimeProvider and
        // in-memory store.
        case 70:
          // The ISP and LTE speed checks share one scheduler.
          return (T) new JobScheduler(new TimeProvider(), c.coroutineDispatchersProvider.get(), new InMemoryTypedStore());
        case 71:
          // The ISP source and the ISP speed check read and write the same information.
          return (T) new Cache<IspInformationDataModel>();
        // One ISP service, shared by cases 73 and 74.
        case 72:
          return (T) new IspService(c.networkClientProvider.get());
        // ISP data from the shared ISP cache, the current-location cache of id 49, the service of
        // id 72, the RalsaLor mapper trio and the realtime client. Case 84 lists it as the
        // session's only realtime source.
        case 73:
          return (T) new IspDataSource(c.ispInformationCacheProvider.get(), c.primitivePreferencesProvider.get(),
              c.currentLocationCacheProvider.get(), c.ispServiceProvider.get(),
              new RalsaLor(
                  new NetworkConsumptionResponseApiToDataMapper(new NetworkConsumptionApiToDataMapper(),
                      new DeviceNetworkConsumptionApiToDataMapper()),
                  new DashboardApiToDataModelMapper(new NetworkSpeedResultsApiToDataMapper()),
                  new NetworkSpeedResultsApiToDataMapper()),
              c.realTimeChannelClientProvider.get(),
              c.loggerProvider.get());
        // Speed checks keep their state in a private Cache<NetworkSpeedTestState> but share the
        // ISP information cache with case 73. Scheduling goes through id 70, and results can be
        // reported through id 10.
        case 74:
          return (T) new IspSpeedCheckDataSource(c.cloudConfigurationProvider.get(), new Cache<NetworkSpeedTestState>(),
              c.ispInformationCacheProvider.get(), c.ispServiceProvider.get(),
              new app.speedcheck.mapping.SpeedCheckStateMapper(), new TimeProvider(), c.preferenceStoreProvider.get(),
              c.jobSchedulerProvider.get(), c.analyticsReporterProvider.get());
        // LTE speed tests with their own state cache and LteService. TimeSlotListMapper converts
        // through epoch millis. Shares the scheduler of id 70 with case 74.
        case 75:
          return (T) new LteSpeedTestDataSource(new Cache<LteSpeedCheckState>(), new LteService(c.networkClientProvider.get()),
              new LteSpeedResultFromTimeRangeMapper(), new TimeProvider(), new TimeSlotListMapper(new EpochMillisConverter()),
              c.preferenceStoreProvider.get(), c.jobSchedulerProvider.get());
        // Combines the ISP check (74), the LTE check (75) and the ISP source (73) with mappers,
        // cloud configuration and feature states.
        case 76:
          return (T) new LatestNetworkSpeedTestStateDataRepository(c.ispSpeedCheckSourceProvider.get(),
              c.lteSpeedCheckSourceProvider.get(), c.ispSourceProvider.get(),
              new SpeedCheckStateToDomainMapper(new NetworkSpeedResultsMapper()),
              new LteSpeedCheckStateDataToDomainMapper(new LteSpeedResultDataToDomainMapper()),
              new IspNameToDomainMapper(),
              c.cloudConfigurationProvider.get(),
              c.featureStateSourceProvider.get());
        // Reads the customer repository (42), the token repository (47), the current location,
        // cloud configuration and id 33's cloud environment accessor.
        case 77:
          return (T) new RenewMembershipLinkDataRepository(c.customerRepositoryProvider.get(),
              c.authenticationTokenRepositoryProvider.get(), c.currentLocationSourceProvider.get(),
              c.cloudConfigurationProvider.get(),
              c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor());
        // The grace-period calculator inside the state mapper gets cloud configuration and a new
        // TimeProvider. Cases 79 and 80 both take this instance.
        case 78:
          return (T) new com.galdenix.wifi.data.subscription.datasource.remote.SubscriptionRemoteDataSource(
              new com.galdenix.wifi.data.subscription.service.SubscriptionService(c.networkClientProvider.get()), c.cloudConfigurationProvider.get(),
              new subscription.mapping.SubscriptionStateDataMapper(new subscription.mapping.SubscriptionStatusApiMapper(),
                  new app.location.mapper.ServiceLevelApiToDataModelMapper(), new subscription.mapping.SubscriptionTermApiToDataMapper(), new EpochMillisConverter(),
                  new subscription.mapping.MembershipStatusMapper(new subscription.mapping.GracePeriodTimeLeftCalculator(new EpochMillisConverter(),
                      c.cloudConfigurationProvider.get(), new TimeProvider())),
                  new subscription.mapping.ZuoraStatusApiMapper(), new subscription.mapping.ServiceLevelStatusDataMapper()),
              new subscription.mapping.CloudStateMapper());
        // Caches subscriptions through the provider of id 16, over the remote source of id 78.
        case 79:
          return (T) new com.galdenix.wifi.data.subscription.datasource.SubscriptionDataSource(c.cacheProvider2.get(),
              c.primitivePreferencesProvider.get(), c.subscriptionRemoteSourceProvider.get());
        // Brings together remote (78) and cached (79) subscriptions, the current location and the
        // location repository alias of 54. Its web store URL mapper takes both its auth header and
        // its environment from the store of id 14.
        case 80:
          return (T) new com.galdenix.wifi.data.subscription.repository.SubscriptionDataRepository(
              c.subscriptionRemoteSourceProvider.get(), c.subscriptionSourceProvider.get(),
              c.currentLocationSourceProvider.get(), c.locationRepositoryProvider.get(), c.cloudConfigurationProvider.get(),
              new subscription.mapping.SubscriptionStateDomainMapper(new subscription.mapping.SubscriptionStatusDomainMapper(),
                  new subscription.mapping.SubscriptionTermDomainMapper(), new subscription.mapping.MembershipStatusDataMapper(),
                  new subscription.mapping.ZuoraStatusDomainMapper()),
              new subscription.mapping.SubscriptionStatusDomainMapper(),
              new subscription.mapping.WebStoreUrlMapper(
                  new app.auth3.BasicAuthHeaderProvider(c.preferenceStoreProvider.get(), new encoding.Base64Encoder()),
                  new subscription.mapping.CloudEnvironmentHolder(new app.persistence.PrimitivePersistenceStringProvider(c.preferenceStoreProvider.get()))));
        // Uses the cache provider's entry keyed by the Kotlin class of WifiNetworkDataModel, and
        // the current-location cache of id 49.
        case 81:
          return (T) new com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkDataSource(
              c.cacheProvider2.get().getCache(JvmClassMappingKt.getKotlinClass(com.galdenix.wifi.data.wifinetwork.model.secure.WifiNetworkDataModel.class)),
              c.primitivePreferencesProvider.get(),
              new com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService(c.networkClientProvider.get()),
              new app.wifi.mapping2.GuestNetworkMapper(new app.wifi.mapping.WpaModeDataToApiMapper(), new app.wifi.mapping2.PersonNetworkIdProvider()),
              new app.wifi.mapping2.SecureNetworkMapper(new app.wifi.mapping.WpaModeApiToDataMapper()),
              new app.wifi.mapping.WrapperDataToDomainMapper(),
              c.currentLocationCacheProvider.get());
        // Keyed by WifiDashboardDataModel's class. Every mapper is created here, and the same
        // mapper types appear more than once as separate instances, for example
        // BrabeTecPasswordApiToDataMapper three times.
        case 82:
          return (T) new com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordDataSource(
              c.cacheProvider2.get().getCache(JvmClassMappingKt.getKotlinClass(wifi.brabetec.data.WifiDashboardDataModel.class)),
              c.primitivePreferencesProvider.get(),
              new com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordService(c.networkClientProvider.get()),
              new app.wifi.mapping.WifiDashboardApiMapper(new app.wifi.mapping.BrabeTecApiToDataMapper(new app.wifi.mapping.BrabeTecPasswordApiToDataMapper(new EpochMillisConverter()))),
              new app.wifi.mapping.BrabeTecPasswordApiToDataMapper(new EpochMillisConverter()),
              new app.wifi.mapping.WifiPasswordCreateRequestDataToApiMapper(new app.wifi.mapping.BrabeTecTypeToApiRequestMapper(), new app.wifi.mapping.WifiPasswordFormatDataToApiMapper()),
              new app.wifi.mapping.WifiPasswordUpdateRequestDataToApiMapper(new app.wifi.mapping.BrabeTecTypeToApiRequestMapper(), new app.wifi.mapping.WifiPasswordFormatDataToApiMapper()),
              new app.wifi.mapping.WifiPasswordDeleteRequestDataToApiMapper(),
              new app.wifi.mapping.PasswordInvitationApiToDataModelMapper(new EpochMillisConverter()),
              new app.wifi.mapping.PasswordInvitationRequestDataToApiMapper(),
              new brabetec.mapping.BrabeTecInputMapper(new app.wifi.mapping.BrabeTecTypeToApiRequestMapper()),
              new app.wifi.mapping.BrabeTecDeviceIdsMapper(),
              new app.wifi.mapping.BrabeTecApiToDataMapper(new app.wifi.mapping.BrabeTecPasswordApiToDataMapper(new EpochMillisConverter())));
        // Built over the network source (81), the password source (82) and the network access
        // source (85), plus a location permission repository over the context.
        case 83:
          return (T) new com.galdenix.wifi.data.wifinetwork.repository.WifiNetworkDataRepository(
              c.wifiNetworkSourceProvider.get(), c.wifiPasswordSourceProvider.get(), c.networkAccessSourceProvider.get(),
              new wifinetwork.mapper.SecureWifiNetworkMapper(new app.wifi.mapping.WpaModeDomainToDataMapper()),
              new wifinetwork.mapper.SecureWifiNetworkDomainMapper(),
              new brabetec.mapping.BrabeTecDataToApiMapper(),
              new permission.LocationPermissionDataRepository(c.context()),
              c.locationProfileProviderProvider.get(),
              c.cloudConfigurationProvider.get());
        case 84: {
          // The session starts the location's data sources, the same instances the location repository reads.
          java.util.List<datasource2.DataSource<?>> dataSources = java.util.Arrays.<datasource2.DataSource<?>>asList(
              (datasource2.DataSource<?>) c.currentLocationSourceProvider.get(), (datasource2.DataSource<?>) c.locationSourceProvider.get(),
              (datasource2.DataSource<?>) c.locationControlModeSourceProvider.get(),
              (datasource2.DataSource<?>) c.geoIpSourceProvider.get());
          // The customer repository (42) and the Wi-Fi repository (83) pull in most of the sign-in
          // and network graph when this is first built. The same dataSources list object is passed
          // in two argument positions.
          return (T) new com.galdenix.wifi.data.session.repository.AppSessionDataRepository(
              c.customerRepositoryProvider.get(),
              new com.galdenix.wifi.data.partner.PartnerDataRepository(
                  new app.config.PartnerIdTracker(c.cloudConfigurationProvider.get(), c.preferenceStoreProvider.get(), c.loggerProvider.get()),
                  c.currentLocationSourceProvider.get(), c.locationCapabilitiesSourceProvider.get(), c.preferenceStoreProvider.get()),
              c.cloudNotificationConfiguratorProvider.get(),
              c.wifiNetworkRepositoryProvider.get(),
              new app.network.tokenrefresh.TokenExpiryChecker(app.network.tokenrefresh.TimestampProvider.SystemTimestampProvider.INSTANCE),
              dataSources,
              // The realtime sources: the ISP information refreshes on the location's ".dashboard" channel.
              java.util.Collections.<datasource.RealtimeDataSource<?>>singletonList(c.ispSourceProvider.get()),
              c.realTimeChannelClientProvider.get(),
              c.preferenceStoreProvider.get(),
              new com.galdenix.wifi.data.realtimechannel.repository.RealTimeChannelKeysDataRepository(
                  new com.galdenix.wifi.data.realtimechannel.remote.RealTimeChannelKeysRemoteDataSource(
                      new com.galdenix.wifi.data.realtimechannel.remote.RealTimeChannelKeysService(c.networkClientProvider.get()), new claim.mapping.ClaimInputMapper()),
                  new claim.mapping.ClaimResultMapper()),
              dataSources,
              c.networkClientConfigurationProvider.get(),
              c.sessionLogRecorderProvider.get(),
              new app.network.client.NetworkConfigurationProvider(c.plumeNetworkSourceConfigurationModuleProvider.get()).getConfiguration(),
              c.cacheProvider2.get());
        }
        case 85: {
          // Created once for this source and given to both id mappers, so ids go to strings and
          // back through one provider.
          app.wifi.mapping2.PersonNetworkIdProvider personNetworkIdProvider = new app.wifi.mapping2.PersonNetworkIdProvider();
          return (T) new com.galdenix.wifi.data.networkaccess.datasource.NetworkAccessDataSource(
              new Cache<java.util.Collection<com.galdenix.common.data.networkaccess.model.NetworkAccessData>>(),
              c.primitivePreferencesProvider.get(),
              new com.galdenix.common.data.networkaccess.datasource.remote.NetworkAccessService(c.networkClientProvider.get()),
              new deviceaccessmapper.DeviceAccessApiToDataMapper(),
              new app.networkaccess.mapping.NetworkAccessIdDataModelToStringMapper(personNetworkIdProvider),
              new networkaccessmapper.NetworkAccessDetailsApiToDataModelMapper(new app.networkaccess.mapping.NetworkAccessIdStringToDataModelMapper(personNetworkIdProvider)),
              new networkaccessmapper.UpdatePurgatoryRequestDataToApiModelMapper());
        }
        // Devices: the cache provider, a DeviceService on the shared client, preferences, a fresh
        // deviceApiToDataMapper() graph, the realtime client and the scheduler of id 70. More than
        // twenty cases below read this object.
        case 86:
          return (T) new com.galdenix.wifi.data.device.datasource.DeviceDataSource(c.cacheProvider2.get(), new com.galdenix.wifi.data.device.remote.DeviceService(c.networkClientProvider.get()), c.primitivePreferencesProvider.get(), deviceApiToDataMapper(), c.realTimeChannelClientProvider.get(), c.jobSchedulerProvider.get(), new app.mapper.connection.ProtoMessageMapper(), new app.timezone.EpochMillisConverter(), c.loggerProvider.get());
        // People, in the same pattern as devices. The PersonApiToDataMapper chain is built here;
        // case 129 builds an identical chain of its own.
        case 87:
          return (T) new com.galdenix.wifi.data.person.datasource.PersonDataSource(c.cacheProvider2.get(), new com.galdenix.wifi.data.person.datasource.remote.PersonService(c.networkClientProvider.get()), c.primitivePreferencesProvider.get(), new person.mapper.PersonApiToDataMapper(new image.ImageUrlProvider(), new app.timezone.EpochMillisConverter(), new freeze.mapper2.FreezeInternetAccessMapper(new time.TimeProvider()), new freeze.mapper2.FreezeTimeTemplateResponseMapper(new app.timeout6.TimeoutTemplateMapper(new timeout.mapping2.TemplateTypeApiToDataMapper(), new app.timeout6.TimeoutScheduleMapper(new app.timeout6.TimeIntervalMapper())), new app.timeout6.AutoExpireMapper()), new person.mapper.ProfileApiToDataModelMapper(), new person.mapper.AccountStatusApiToDataMapper(), new person.mapper.AccessTypeApiToDataMapper(), new torrenix.mapping.SecuritySettingsMapper(new torrenix.mapping.ContentSetToAccessMapper())), c.jobSchedulerProvider.get(), new app.timezone.EpochMillisConverter());
        // Casts the device (86) and person (87) sources to FreezeEventSubscription and passes them
        // in that order. If either case changes its type, this cast fails at the first get().
        case 88:
          return (T) new com.galdenix.wifi.data.freeze.datasource.FreezeRefreshEventScheduler(c.jobSchedulerProvider.get(), java.util.Arrays.<freezeevent.FreezeEventSubscription>asList((freezeevent.FreezeEventSubscription) c.deviceSourceProvider.get(), (freezeevent.FreezeEventSubscription) c.personSourceProvider.get()), new time.TimeProvider(), c.primitivePreferencesProvider.get());
        // Freeze schedules with a cache of their own, over a ScheduleFreezeService and the refresh
        // scheduler of id 88.
        case 89:
          return (T) new com.galdenix.wifi.data.freeze.datasource.SyraVoDataSource(new com.galdenix.source.local.cache.model.Cache<java.util.Collection<freeze.model2.SyraVoDataModel>>(), c.primitivePreferencesProvider.get(), new com.galdenix.wifi.data.freeze.datasource.remote.service.ScheduleFreezeService(c.networkClientProvider.get()), c.freezeRefreshEventSchedulerProvider.get(), new freeze.mapper2.SyraVoApiToDataMapper(new freeze.mapper2.SyraVoIntervalApiToDataMapper()));
        // Uses a ScheduleFreezeService separate from case 89's, and also reaches the cached source
        // of id 89, people (87) and devices (86).
        case 90:
          return (T) new com.galdenix.wifi.data.freeze.datasource.remote.SyraVoRemoteDataSource(new freeze.mapper2.LocationSyraVoDataToApiMapper(new freeze.mapper2.SyraVoIntervalDataToApiMapper()), new freeze.mapper2.SyraVoApiToDataMapper(new freeze.mapper2.SyraVoIntervalApiToDataMapper()), new com.galdenix.wifi.data.freeze.datasource.remote.service.ScheduleFreezeService(c.networkClientProvider.get()), c.syraVoSourceProvider.get(), new app.freeze.schedule2.UpdateSyraVoRequestDataToApiMapper(new freeze.mapper2.LocationSyraVoDataToApiMapper(new freeze.mapper2.SyraVoIntervalDataToApiMapper())), c.personSourceProvider.get(), c.deviceSourceProvider.get());
        // Maps between domain, data and request forms. The two TimeIntervalToStringMapper chains
        // are separate instances, and syraVoIntervalMapper() adds a third mapper of its own.
        case 91:
          return (T) new com.galdenix.wifi.data.freeze.repository.ScheduleFreezeDataRepository(c.syraVoRemoteSourceProvider.get(), new freeze.mapper2.LocationSyraVoDomainToDataMapper(new freeze.mapper2.SyraVoIntervalDomainToDataMapper(new freeze.mapper2.TimeIntervalToStringMapper(new freeze.mapper2.TwelveHourPeriodMappers())), new freeze.mapper2.LocationFreezeTypeDomainToDataMapper()), new freeze.mapper2.LocationSyraVoDataToDomainMapper(syraVoIntervalMapper(), new freeze.mapper2.LocationFreezeTypeDataToDomainMapper()), new app.freeze.schedule2.LocationSyraVoRequestDomainToDataMapper(new freeze.mapper2.SyraVoIntervalDomainToDataMapper(new freeze.mapper2.TimeIntervalToStringMapper(new freeze.mapper2.TwelveHourPeriodMappers())), new freeze.mapper2.LocationFreezeTypeDomainToDataMapper()));
        // Wi-Fi state from the WifiManager of the application context. Cases 93, 100, 116, 117,
        // 130, 131, 141, 150, 154, 159 and 1801 read it.
        case 92:
          return (T) new network.thisdevice.SystemNetworkDataSource(new com.galdenix.wifi.data.systemnetwork.wifiinterface.WifiManagerClient((android.net.wifi.WifiManager) c.context().getApplicationContext().getSystemService(Context.WIFI_SERVICE), c.loggerProvider.get()));
        // Uses the system network (92), remote freeze (90), the schedule repository (91), an
        // at-home remote source on its own service, and devices and people. It calls
        // syraVoIntervalMapper() three times, getting three separate mappers.
        case 93:
          return (T) new com.galdenix.wifi.data.freeze.repository.AtHomeSyraVoDataRepository(c.systemNetworkSourceProvider.get(), new freeze.mapper2.SyraVoDataToDomainMapper(syraVoIntervalMapper()), c.syraVoRemoteSourceProvider.get(), new freeze.mapper2.SyraVoWithIdDataToDomainMapper(syraVoIntervalMapper()), c.scheduleFreezeRepositoryProvider.get(), new timeout.mapping.TemplateTypeMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource(new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoService(c.networkClientProvider.get()), new app.freezestate.FreezeStateMapper()), c.deviceSourceProvider.get(), c.personSourceProvider.get());
        // One node service with a rename mapper, shared by cases 95, 96 and 97.
        case 94:
          return (T) new com.galdenix.wifi.data.node.datasource.remote.NodeService(c.networkClientProvider.get(), new mapper.NodeRenameRequestDataToApiMapper());
        // Topology with a cache of its own, the current-location cache, the node service and the
        // realtime client.
        case 95:
          return (T) new com.galdenix.wifi.data.topology.datasource.TeldaVioDataSource(new com.galdenix.source.local.cache.model.Cache<com.galdenix.wifi.data.topology.model.TeldaVioDataModel>(), c.currentLocationCacheProvider.get(), c.nodeServiceProvider.get(), c.realTimeChannelClientProvider.get(), new teldavio.TeldaVioApiToDataMapper(new teldavio.TeldaVioEdgeMapper(new teldavio.TeldaVioEdgeMetadataMapper(), new app.device.mapper3.ConnectionMediumMapper()), new teldavio.TeldaVioVertexMapper(new teldavio.TeldaVioVertexMetadataMapper())), c.loggerProvider.get());
        // Nodes with a cache of their own, a fresh nodeApiToDataMapper() graph, the
        // current-location cache and the realtime client. The onboarding detection repository
        // casts this object to remote.RemoteDataSource and wraps it.
        case 96:
          return (T) new com.galdenix.wifi.data.node.NodeDataSource(new com.galdenix.source.local.cache.model.Cache<java.util.Collection<com.galdenix.wifi.data.node.model.NodeDetailsDataModel>>(), nodeApiToDataMapper(), c.primitivePreferencesProvider.get(), c.currentLocationCacheProvider.get(), c.nodeServiceProvider.get(), c.realTimeChannelClientProvider.get(), new wifi.node.mapping.NodeModelMapper(), c.loggerProvider.get());
        // Node actions over the service (94), the node source (96) and topology (95), with a
        // second fresh nodeApiToDataMapper() graph separate from case 96's.
        case 97:
          return (T) new com.galdenix.wifi.data.node.datasource.remote.NodeRemoteDataSource(c.nodeServiceProvider.get(), c.nodeSourceProvider.get(), c.teldaVioSourceProvider.get(), new wifi.node.mapping.NodeModelMapper(), new nodeactionmapper.NodeBlinkingDataToApiMapper(), nodeApiToDataMapper(), new nodeactionmapper.NodeBlePairingPinDataToApiMapper(), new nodeactionmapper.NodeBlePairingPinApiToDataMapper(), new app.mapping10.ProtoToModelMapper(), new app.node.mapper2.NodeApiErrorToDomainMapper(), new app.node.mapper2.NodeConfigurationApiToDataMapper(new app.node.mapper2.TripleInputMapper(), new app.node.mapper2.FiveFieldInputMapper(), new app.node.mapper2.SixFieldInputMapper()), new app.node.mapper2.NodeSummaryStateMapper(), new app.node.mapper2.StateDataMapper(), new app.node.mapper2.BleModeRequestToApiMapper());
        // App configuration with a cache of its own, a service on the shared client and an API
        // mapper.
        case 98:
          return (T) new cloudconfigurationsource.CloudConfigurationDataSource(new com.galdenix.source.local.cache.model.Cache<configuration.AppConfigurationDataModel>(), new cloudconfigurationsource.AppConfigurationService(c.networkClientProvider.get()), new cloudconfigurationsource.AppConfigurationApiToDataMapper());
        // Combines network access, people, devices, capabilities and both configuration bindings
        // (17 and 98).
        case 99:
          return (T) new com.galdenix.wifi.data.networkaccess.repository.NetworkAccessDataRepository(c.networkAccessSourceProvider.get(), c.personSourceProvider.get(), c.deviceSourceProvider.get(), c.locationCapabilitiesSourceProvider.get(), c.cloudConfigurationProvider.get(), c.cloudConfigurationSourceProvider.get(), new deviceaccessmapper.DeviceAccessDataToDomainMapper(), new app.networkaccess.mapping.ApproveDevicesRequestDomainToDataModelMapper(new app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper()), new app.networkaccess.mapping.ApproveDevicesRequestDomainToDataMapper(), new app.networkaccess.mapping.NetworkAccessIdDataToDomainModelMapper(new app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper()), new networkaccessmapper.UpdatePurgatoryRequestDomainToDataModelMapper());
        // Takes network access (99), the freeze repository (93), node remote (97), devices,
        // people, topology, the freeze source, the system network and feature states, plus many
        // mappers. buyNodeRepositoryProvider aliases this same object.
        case 100:
          return (T) new com.galdenix.wifi.data.node.repository.NodeDataRepository(c.networkAccessRepositoryProvider.get(), c.syraVoRepositoryProvider.get(), c.nodeRemoteSourceProvider.get(), c.deviceSourceProvider.get(), c.personSourceProvider.get(), c.teldaVioSourceProvider.get(), c.syraVoSourceProvider.get(), c.systemNetworkSourceProvider.get(), c.featureStateSourceProvider.get(), new nodemapper.NodeDataToDomainMapper(new app.connection.ConnectionHealthDataModelToDomainMapper(), new app.timezone.EpochMillisConverter(), ethernetPortModeMapper()), new app.node.mapper2.NodeSummaryToDomainMapper(new app.connection.ConnectionHealthDataModelToDomainMapper(), new app.timezone.EpochMillisConverter(), ethernetPortModeMapper()), new app.node.mapper2.NodeDetailsToDomainMapper(new app.device.mapper3.DeviceToDomainMapper(new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()), new app.device.mapper3.BrabeTecDomainMapper(), new app.timeout3.ModelMapper(), new app.device.mapper3.NonBlankStringMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new jalrolio.MiroNexDataToDomainMapper()), new app.connection.ConnectionHealthDataModelToDomainMapper(), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), ethernetPortModeMapper(), new teldavio.EdgeMetadataUiMapper()), new nodemapper.NodeBlinkingDomainToDataModelMapper(), new nodemapper.NodeRenameRequestDomainToDataModelMapper(), new nodemapper.NodeBlePairingPinRequestDomainToDataModelMapper(), new nodemapper.NodeBlePairingPinDataToDomainModelMapper(), new app.networkaccess.mapping.NetworkAccessIdDomainToDataModelMapper(new app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper()), new app.mapping10.ModelToProtoMapper(), c.cloudConfigurationProvider.get(), new app.node.mapper2.NodeConfigurationDataToDomainMapper(new app.node.mapper2.TripleOutputMapper(), new app.node.mapper2.SixFieldOutputMapper(), new app.node.mapper2.FiveFieldOutputMapper()), new app.auth3.BasicAuthHeaderProvider(c.preferenceStoreProvider.get(), new encoding.Base64Encoder()), new app.node.mapper2.AddPodsUrlProvider(c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor()), new app.node.mapper2.AuthUrlBuilder(), new app.node.mapper2.BleModeRequestToDomainMapper(), new app.node.mapper2.ExceptionToDomainExceptionMapper());
        // Built from capabilities, the location setup alias of 54, preferences and feature states,
        // with four mappers made here.
        case 101:
          return (T) new com.galdenix.wifi.data.networkrecommendation.NetworkRecommendationDataRepository(
    c.locationCapabilitiesSourceProvider.get(), c.locationSetupRepositoryProvider.get(), c.primitivePreferencesProvider.get(),
    new domainmapper.NetworkRecommendationDomainToDataMapper(),
    new app.wifi.mapper.NetworkRecommendationDataToPersistenceStateMapper(),
    new app.wifi.mapper.NetworkRecommendationPersistenceStateToDataMapper(),
    new domainmapper.NetworkRecommendationDataToDomainModelMapper(),
    c.featureStateSourceProvider.get());
        // Review requests in a cache of their own, backed by preferences. Cases 106, 108 and 109
        // all read this one source.
        case 102:
          return (T) new com.galdenix.residential.data.inappreview.datasource.InAppReviewDataSource(
    new com.galdenix.source.local.cache.model.Cache<java.util.Collection<reviewmodel.InAppReviewRequest>>(), c.primitivePreferencesProvider.get());
        // User preferences in a cache of their own, over the store of id 14 and cloud
        // configuration.
        case 103:
          return (T) new com.galdenix.wifi.data.userpreference.datasource.UserPreferenceDataSource(
    new com.galdenix.source.local.cache.model.Cache<model.preferences.UserPreferenceDataModel>(), c.preferenceStoreProvider.get(), c.cloudConfigurationProvider.get());
        // Network optimization with a cache and service of its own.
        case 104:
          return (T) new com.galdenix.wifi.data.node.datasource.NetworkOptimizationDataSource(
    new com.galdenix.source.local.cache.model.Cache<com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel>(), c.primitivePreferencesProvider.get(),
    new com.galdenix.wifi.data.node.datasource.remote.NetworkOptimizationService(c.networkClientProvider.get()),
    new app.node.mapper2.NetworkOptimizationMapper(new app.node.mapper2.NetworkOptimizationStateMapper()));
        // Geo-IP with a cache and service of its own. Cases 1601 and 1801 each wrap it in a new
        // GeoIpDataRepository.
        case 105:
          return (T) new com.galdenix.wifi.data.geoip.datasource.GeoIpDataSource(
    new com.galdenix.source.local.cache.model.Cache<geoip.GeoIpDataModel>(), c.primitivePreferencesProvider.get(),
    new com.galdenix.common.data.geoip.service.GeoIpService(c.networkClientProvider.get()),
    new geoipmapper.GeoIpModelApiToDataMapper());
        // Reads more than a dozen shared bindings. The BrateLorAuthenticationLocalDataSource made
        // here over id 14 is separate from the ones cases 65 and 109 create.
        case 106:
          return (T) new com.galdenix.residential.data.home.repository.HomeDashboardDataRepository(
    c.nodeSourceProvider.get() /* nodesource.NodeSource */,
    c.networkOptimizationSourceProvider.get(),
    c.inAppReviewSourceProvider.get(),
    c.saveUserFacingErrorTimeRepositoryProvider.get() /* the TimestampSyncRepository (case 55) is UserFacingErrorTimeSource */,
    new com.galdenix.residential.data.bratelor.local.BrateLorAuthenticationLocalDataSource(c.preferenceStoreProvider.get()),
    new com.galdenix.residential.data.home.local.HomeDashboardLocalDataSource(c.primitivePreferencesProvider.get(),
        new app.homefeature.persistence.HomeFeaturePreferenceToPersistence(), new app.homefeature.persistence.HomeFeaturePreferenceFromPersistence()),
    c.currentLocationSourceProvider.get(),
    c.featureStateSourceProvider.get(),
    c.userPreferenceSourceProvider.get(),
    c.deviceSourceProvider.get() /* NODE2's devicesource.DeviceSource */,
    c.locationCapabilitiesSourceProvider.get(),
    new app.support2.UiStateToFeatureMapper(),
    new app.support2.FeatureStateToUiMapper(),
    new app.support2.HomeDashboardFeatureStateMapper(new app.support2.TorreNixFeatureMapper(new presentation.access.AccessModeMapper()), new app.support2.SupportInfoMapper()),
    new com.galdenix.residential.data.home.mapper.HomeDashboardFeatureStateDataToPersistenceMapper(),
    c.cloudConfigurationProvider.get(),
    new json.JsonCoder(),
    c.geoIpSourceProvider.get(),
    new time.TimeZoneHelper(),
    c.applicationVersionProvider.get());
        // Built from cloud configuration only.
        case 107:
          return (T) new reviewsource.UserRatingConfigurationDataSource(c.cloudConfigurationProvider.get());
        // Submits ratings using the review source (102), the rating configuration (107), a new
        // TimeProvider and the app version.
        case 108:
          return (T) new com.galdenix.residential.data.inappreview.repository.SubmitUserRatingDataRepository(
        c.inAppReviewSourceProvider.get(), c.userRatingConfigurationSourceProvider.get(), new time.TimeProvider(), c.applicationVersionProvider.get());
        // Takes much the same inputs as case 106, including a
        // BrateLorAuthenticationLocalDataSource of its own over id 14.
        case 109:
          // SessionStartTask is SubmitInAppReviewRequestRepository (it records the review request).
          return (T) new app.startup.SessionStartTask(
        c.nodeSourceProvider.get(), c.featureStateSourceProvider.get(), c.currentLocationSourceProvider.get(),
        c.networkOptimizationSourceProvider.get(), c.inAppReviewSourceProvider.get(), c.applicationVersionProvider.get(),
        new time.TimeZoneHelper(), c.saveUserFacingErrorTimeRepositoryProvider.get(),
        new com.galdenix.residential.data.bratelor.local.BrateLorAuthenticationLocalDataSource(c.preferenceStoreProvider.get()));
        // The password mapper wraps the device mapper, and the BrabeTec mapper wraps both. The
        // same brabeTecDataToDomainMapper object is passed twice: inside the dashboard mapper and
        // as the last argument.
        case 110:
        {
  // One device mapper for the passwords and their access zones.
  app.wifi.mapping.DeviceDataToDomainMapper deviceDataToDomainMapper = new app.wifi.mapping.DeviceDataToDomainMapper(
      new app.device.mapper3.DeviceToDomainMapper(new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()), new app.device.mapper3.BrabeTecDomainMapper(), new app.timeout3.ModelMapper(), new app.device.mapper3.NonBlankStringMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new jalrolio.MiroNexDataToDomainMapper()));
  app.wifi.mapping.BrabeTecPasswordDataToDomainMapper brabeTecPasswordDataToDomainMapper = new app.wifi.mapping.BrabeTecPasswordDataToDomainMapper(deviceDataToDomainMapper);
  app.wifi.mapping.BrabeTecDataToDomainMapper brabeTecDataToDomainMapper = new app.wifi.mapping.BrabeTecDataToDomainMapper(brabeTecPasswordDataToDomainMapper, deviceDataToDomainMapper);
  return (T) new com.galdenix.wifi.data.wifinetwork.repository.WifiPasswordDataRepository(
      c.wifiPasswordSourceProvider.get(), c.deviceSourceProvider.get(), c.locationCapabilitiesSourceProvider.get(), c.featureStateSourceProvider.get(),
      new app.wifi.mapping.WifiDashboardDataToDomainMapper(brabeTecDataToDomainMapper),
      c.cloudConfigurationProvider.get(),
      brabeTecPasswordDataToDomainMapper,
      new app.wifi.mapping.BrabeTecCopyMapper(),
      new app.wifi.mapping.GuestBrabeTecMapper(),
      new app.wifi.mapping.BrabeTecApiDataMapper(),
      new app.wifi.mapping.BrabeTecRequestMapper(new app.wifi.mapping.BrabeTecTypeToApiRequestMapper()),
      new app.wifi.mapping.PasswordInvitationDataToDomainMapper(),
      new app.wifi.mapping.BrabeTecDomainMapper(),
      new app.wifi.mapping.BrabeTecInfoDataMapper(),
      new app.wifi.mapping2.WifiNetworkInputMapper(),
      brabeTecDataToDomainMapper);
        }
        case 111:
          // Shared by the device-owner timeout source and the unassigned devices group source.
          return (T) new com.galdenix.wifi.data.timeout.remote.DeviceOwnerTimeoutService(c.networkClientProvider.get());
        // Unassigned devices in a cache of their own, over the shared timeout service of id 111.
        case 112:
          return (T) new com.galdenix.wifi.data.owner.datasource.UnassignedDevicesGroupDataSource(
        new Cache<model.UnassignedDevicesGroup>(),
        c.deviceOwnerTimeoutServiceProvider.get(),
        c.primitivePreferencesProvider.get(),
        new freeze.mapper2.FreezeInternetAccessMapper(new time.TimeProvider()));
        // Device-owner timeouts with a private cache, the shared timeout service (111) and a
        // separate PersonService. Several of its mappers each get their own TimeProvider.
        case 113:
          return (T) new com.galdenix.wifi.data.timeout.remote.DeviceOwnerTimeoutDataSource(
        new Cache<com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel>(),
        c.primitivePreferencesProvider.get(),
        c.deviceOwnerTimeoutServiceProvider.get(),
        new com.galdenix.wifi.data.person.datasource.remote.PersonService(c.networkClientProvider.get()),
        new timeout.DeviceOwnerTimeoutStateMapper(new timeout.mapper.DeviceOwnerDurationToExpiresAtMapper(new time.TimeProvider())),
        new timeout.TimeoutStateFromInputMapper(new time.TimeProvider()),
        new timeout.DeviceOwnerTimeoutRequestClearRequestDataToApiMapper(),
        new freeze.mapper2.FreezeTimeTemplateResponseMapper(new app.timeout6.TimeoutTemplateMapper(new timeout.mapping2.TemplateTypeApiToDataMapper(), new app.timeout6.TimeoutScheduleMapper(new app.timeout6.TimeIntervalMapper())), new app.timeout6.AutoExpireMapper()),
        new timeout.FreezeStateApiToDataMapper(new timeout.mapping2.TemplateTypeApiToDataMapper()),
        new freeze.mapper2.FreezeInternetAccessMapper(new time.TimeProvider()),
        new timeout.DeviceOwnerTimeoutPersistenceToStateMapper(new time.TimeProvider()));
        // Location timeouts with a cache of their own, a LocationFreezeService and the device
        // source.
        case 114:
          return (T) new com.galdenix.wifi.data.timeout.remote.LocationTimeoutDataSource(
        new Cache<freeze.model.TimeoutDataModel>(),
        c.primitivePreferencesProvider.get(),
        new com.galdenix.wifi.data.timeout.remote.LocationFreezeService(c.networkClientProvider.get()),
        c.deviceSourceProvider.get(),
        new timeout.TimeoutSettingDataModelMapper(new time.TimeProvider()),
        new timeout.FreezeStateDomainModelMapper());
        // Combines the two timeout sources (113, 114), devices, people and the unassigned group
        // (112) with mappers made here.
        case 115:
          return (T) new com.galdenix.wifi.data.timeout.repository.DeviceOwnerTimeoutDataRepository(
        c.deviceOwnerTimeoutSourceProvider.get(),
        c.locationTimeoutSourceProvider.get(),
        new timeout.TimeoutRequestMapper(),
        new timeout.TimeoutStateToDataMapper(),
        new timeout.TimeoutModelMapper(new timeout.mapper.DeviceOwnerDurationToExpiresAtMapper(new time.TimeProvider())),
        new timeout.TimeoutModifierMapper(),
        new timeout.DeviceOwnerTimeoutInputs(),
        new timeout.MapperInputs(),
        new timeout.TimeoutStateMapper(new time.TimeProvider()),
        new timeout.ScheduleStateMapper(new timeout.mapping2.TimeIntervalListMapper(new app.timeout6.TimeRangeMapper())),
        c.deviceSourceProvider.get(),
        c.personSourceProvider.get(),
        c.unassignedDevicesGroupSourceProvider.get(),
        new internetaccess.mapper.InternetAccessStateToStateMapper());
        // Its device mapper also takes the system network source of id 92.
        case 116:
          // The people-and-devices repository GetVelmeRelUseCaseImpl reads (which it takes as a datafetch.DnsSettingsSource).
          return (T) new com.galdenix.residential.data.velmerel.repository.VelmeRelDataRepository(
        c.deviceSourceProvider.get(),
        c.cloudConfigurationProvider.get(),
        c.personSourceProvider.get(),
        c.unassignedDevicesGroupSourceProvider.get(),
        c.currentLocationSourceProvider.get(),
        c.syraVoSourceProvider.get(),
        new velmerel.mapper.VelmeRelDataToDomainMapper(new velmerel.mapper.PeopleAndDevicesDataToDomainMapper(
            new velmerel.mapper.DeviceDataToDomainModelMapper(
                new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()),
                new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()),
                new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()),
                c.systemNetworkSourceProvider.get()),
            new person.mapper.ProfileDataToDomainMapper(),
            new person.mapper.AccountStatusDataToDomainMapper(),
            new internetaccess.mapper.InternetAccessStateToStateMapper(),
            new time.locale.PersistedTimeZoneProvider(c.preferenceStoreProvider.get()))),
        new system.network.SystemNetworkRepositoryImpl(c.systemNetworkSourceProvider.get()),
        new internetaccess.mapper.InternetAccessStateToStateMapper());
        // Reads eight shared sources plus cloud configuration.
        case 117:
          // Pod details as a live flow (devices, people, topology, network access, schedules combined with GET nodes/{nodeId}).
          return (T) new com.galdenix.wifi.data.node.repository.NodeDetailsDataRepository(
        c.deviceSourceProvider.get(), c.personSourceProvider.get(), c.teldaVioSourceProvider.get(), c.networkAccessSourceProvider.get(),
        c.syraVoSourceProvider.get(), c.systemNetworkSourceProvider.get(), c.nodeRemoteSourceProvider.get(), c.featureStateSourceProvider.get(),
        new app.node.mapper2.NodeDetailsToDomainMapper(new app.device.mapper3.DeviceToDomainMapper(new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()), new app.device.mapper3.BrabeTecDomainMapper(), new app.timeout3.ModelMapper(), new app.device.mapper3.NonBlankStringMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new jalrolio.MiroNexDataToDomainMapper()), new app.connection.ConnectionHealthDataModelToDomainMapper(), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), ethernetPortModeMapper(), new teldavio.EdgeMetadataUiMapper()),
        c.cloudConfigurationProvider.get());
        // Case 127 consumes it.
        case 118:
          // What the location allows on its pods (LTE flags from cloud config, Ethernet LAN port enablement from the feature states).
          return (T) new com.galdenix.wifi.data.node.repository.ModifyNodesCapabilitiesDataRepository(
        c.cloudConfigurationProvider.get(), c.locationCapabilitiesSourceProvider.get(), c.featureStateSourceProvider.get());
        // The port-state source and its mappers are new and belong to this repository alone.
        case 119:
          // PUT nodes/{nodeId}/ethernetLan, then refreshes nodes, devices, feature states and network access.
          return (T) new com.galdenix.wifi.data.node.repository.NodeEthernetPortStateDataRepository(
        c.nodeSourceProvider.get(), c.deviceSourceProvider.get(), c.networkAccessSourceProvider.get(), c.featureStateSourceProvider.get(),
        new noderemote.NodeEthernetPortStateSource(
            new com.galdenix.wifi.data.node.datasource.remote.NodeEthernetPortStateService(c.networkClientProvider.get()),
            new app.node.mapper2.NodeEthernetPortModeDataToApiMapper2(new app.node.mapper2.NodeEthernetPortModeDataToApiMapper())),
        new app.node.mapper2.NodeEthernetPortModeDomainToDataMapper(new app.node.mapper2.NodeEthernetPortModeStateToDataMapper()));
        case 120:
          // One catalog folder shared by the repository (reads paths) and the Firestore sync (writes files).
          return (T) new rallaria.DeviceTypeCatalogLocalSource(c.context());
        // Uses the Firestore library's default instance, the local catalog source of id 120 and
        // the legacy logger.
        case 121:
          // Firestore has no server here: the stand-in's listener gets one empty snapshot (offline, empty cache); nothing is saved.
          return (T) new app.rallaria.RallaRiaSync(com.google.firebase.firestore.FirebaseFirestore.getInstance(),
        c.deviceTypeCatalogLocalSourceProvider.get(), c.legacyLoggerProvider.get());
        // Combines the local source (120) and the sync (121).
        case 122:
          // HomeViewModel's ValvaDorCatalogUseCaseImpl uses this one too.
          return (T) new rallaria.DeviceTypeCatalogRepository(c.deviceTypeCatalogLocalSourceProvider.get(), c.rallaRiaSyncProvider.get());
        // The remote side uses three services over the shared client. The local side reads the
        // catalog of id 122 through a Gson file reader, and keeps user-defined entries and
        // configuration in the preferences of id 15.
        case 123:
          return (T) new com.galdenix.wifi.data.valvador.repository.ValvaDorDataRepository(
        new com.galdenix.wifi.data.valvador.datasource.ValvaDorRemoteDataSource(
            new com.galdenix.wifi.data.device.remote.DeviceService(c.networkClientProvider.get()),
            c.deviceSourceProvider.get(),
            new com.galdenix.wifi.data.valvador.datasource.remote.ValvaDorService(c.networkClientProvider.get()),
            new com.galdenix.wifi.data.valvador.datasource.remote.UpdateDeviceService(c.networkClientProvider.get()),
            new app.valvador.mapping.DeviceTypeDataToApiMapper(),
            new app.valvador.mapping.DeviceTypeApiToDataMapper(new app.valvador.mapping.DeviceSteeringApiToDataMapper())),
        new app.valvador.mapping.DeviceTypeToDataMapper(),
        new com.galdenix.wifi.data.valvador.datasource.local.ValvaDorLocalDataSource(
            new com.galdenix.wifi.data.valvador.datasource.local.RallaRiaLocalDataProvider(
                new com.galdenix.residential.di.valvador.source.local.ValvaDorFileListFileReader(
                    new com.google.gson.Gson(), c.deviceTypeCatalogRepositoryProvider.get())),
            new com.galdenix.wifi.data.rallaria.datasource.local.UserDefinedCatalogLocalDataSource(c.primitivePreferencesProvider.get()),
            new app.valvador.mapping.DeviceBrandLocalToDataMapper(),
            new app.valvador.mapping.DeviceModelLocalToDataMapper(),
            new app.valvador.mapping.DeviceCategoryLocalToDataMapper(),
            new app.valvador.mapping.CategoryEntryMapper(),
            new app.valvador.mapping.CatalogDatabaseMapper(),
            new app.valvador.mapping.ModelEntryMapper(),
            new app.valvador.mapping.CatalogDataToDatabaseMapper()),
        new app.valvador.mapping.DeviceCategoryMapper(),
        new app.valvador.mapping.DeviceBrandMapper(),
        new app.valvador.mapping.CatalogItemMapper(),
        new app.valvador.mapping.DeviceTypeDataToDomainMapper(new app.valvador.mapping.DeviceSteeringToDomainMapper(
            new device.steering.DeviceSteeringTimeProvider(kotlinx.datetime.Clock.System.INSTANCE))),
        new app.valvador.mapping.CatalogRequestMapper(),
        new com.galdenix.wifi.data.valvador.datasource.local.config.ConfigLocalInMemoryDataSource(c.primitivePreferencesProvider.get()),
        c.featureStateSourceProvider.get());
        // Connected devices from seven shared sources (86, 87, 85, 89, 81, 52, 46) plus feature
        // states and preferences. Every mapper is created here.
        case 124:
          return (T) new com.galdenix.residential.data.connecteddevices.repository.ConnectedDevicesDataRepository(
        c.deviceSourceProvider.get(),
        c.personSourceProvider.get(),
        c.networkAccessSourceProvider.get(),
        c.syraVoSourceProvider.get(),
        c.wifiNetworkSourceProvider.get(),
        c.currentLocationSourceProvider.get(),
        c.featureAccessPointsRepositoryProvider.get(),
        c.featureStateSourceProvider.get(),
        c.primitivePreferencesProvider.get(),
        new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()),
        new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()),
        new app.device.mapper3.BrabeTecDomainMapper(),
        new app.device.mapper3.ConnectionMediumDomainMapper(),
        new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()),
        new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()),
        new app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper(),
        new app.wifi.mapping.WpaModeDataToDomainMapper());
        case 125:
          // The signed-in customer kept on the device (record from api/Customers/{userId}). Case 42 (CustomerDataRepository) uses it too, so both share one cache.
          return (T) new com.galdenix.wifi.data.customer.CustomerDataSource(new Cache<>(),
        new com.galdenix.wifi.data.customer.CustomerService(c.networkClientProvider.get()),
        c.primitivePreferencesProvider.get(), new app.data.mapper.SsoSignInCustomerDataMapper());
        // Takes six shared bindings and creates nothing of its own.
        case 126:
          // Settings screen: current location name, customer e-mail, subscription start, upsell/feedback/manage-locations flags.
          return (T) new com.galdenix.residential.data.settings.repository.CurrentLocationInformationDataRepository(
        c.currentLocationSourceProvider.get(),
        c.subscriptionSourceProvider.get(),
        c.userPreferenceSourceProvider.get(),
        c.cloudConfigurationProvider.get(),
        c.featureStateSourceProvider.get(),
        c.customerSourceProvider.get());
        // Wraps the subscription repository (80) in a SubscriptionRepositoryAdapter, and reads
        // capabilities (118) and the current location. FlexFeatureResolver is passed as its
        // INSTANCE object.
        case 127:
          // Pods section of the settings screen: pods, add/buy pod, flex setup, upgrade speed.
          return (T) new com.galdenix.residential.data.settings.repository.NodesInformationDataRepository(
        c.nodeSourceProvider.get(),
        c.nodeRemoteSourceProvider.get(),
        c.modifyNodesCapabilitiesRepositoryProvider.get(),
        new app.feature.mapping.NodeDetailsToSettingsNodeMapper(
            new app.connection.ConnectionHealthDataModelToDomainMapper(),
            new app.timezone.EpochMillisConverter(),
            ResidentialComponent.ethernetPortModeMapper()),
        new app.auth3.BasicAuthHeaderProvider(c.preferenceStoreProvider.get(), new encoding.Base64Encoder()),
        new app.node.mapper2.AddPodsUrlProvider(c.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor()),
        new app.node.mapper2.AuthUrlBuilder(),
        c.locationCapabilitiesSourceProvider.get(),
        new subscription.SubscriptionRepositoryAdapter(c.subscriptionRepositoryProvider.get()),
        c.cloudConfigurationProvider.get(),
        new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
            new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(c.networkClientProvider.get()),
            new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
        flex.FlexFeatureResolver.INSTANCE,
        c.currentLocationSourceProvider.get());
        // Uses the configuration accessor of id 149, which itself reads the feature states of id
        // 64.
        case 128:
          // Person/household/device/location digital security settings (security policy endpoints). Used by the person repository.
          return (T) new torrenix.TorreNixSettingsRemoteRepository(
        new com.galdenix.torrenix.data.datasource.remote.service.SecuritySettingsService(c.networkClientProvider.get()),
        c.currentLocationSourceProvider.get(),
        new torrenix.mapping.SecuritySettingsMapper(new torrenix.mapping.ContentSetToAccessMapper()),
        new app.quarantine2.DeviceProfileMapper(),
        new app.quarantine2.DeviceDataToDomainMapper(),
        new torrenix.mapper.UpdateSecuritySettingsContentMapper(new torrenix.mapper.ContentAccessToApiModelMapper()),
        new torrenix.mapper.SecuritySettingsUpdateMapper(new torrenix.mapper.ContentAccessToApiModelMapper()),
        new com.galdenix.torrenix.data.datasource.remote.service.TorreNixService(c.networkClientProvider.get()),
        c.torreNixConfigurationAccessorProvider.get());
        // The deep-link value passes as getConfig() returns it at construction, not as the
        // accessor itself.
        case 129:
          // The people of the location in the cloud (create, read, update, delete); the person repository and the invite list use it.
        {
    // The same api-to-data mapper the person source (case 87) uses.
    person.mapper.PersonApiToDataMapper personApiToDataMapper = new person.mapper.PersonApiToDataMapper(new image.ImageUrlProvider(), new app.timezone.EpochMillisConverter(), new freeze.mapper2.FreezeInternetAccessMapper(new time.TimeProvider()), new freeze.mapper2.FreezeTimeTemplateResponseMapper(new app.timeout6.TimeoutTemplateMapper(new timeout.mapping2.TemplateTypeApiToDataMapper(), new app.timeout6.TimeoutScheduleMapper(new app.timeout6.TimeIntervalMapper())), new app.timeout6.AutoExpireMapper()), new person.mapper.ProfileApiToDataModelMapper(), new person.mapper.AccountStatusApiToDataMapper(), new person.mapper.AccessTypeApiToDataMapper(), new torrenix.mapping.SecuritySettingsMapper(new torrenix.mapping.ContentSetToAccessMapper()));
    // Holds the shared person (87) and device (86) sources next to a PersonService of its own.
    return (T) new com.galdenix.wifi.data.person.datasource.remote.PersonRemoteDataSource(
        new com.galdenix.wifi.data.person.datasource.remote.PersonService(c.networkClientProvider.get()),
        c.personSourceProvider.get(),
        c.deviceSourceProvider.get(),
        c.cloudConfigurationProvider.get(),
        personApiToDataMapper,
        new person.mapper.PersonDataToApiMapper(new person.mapper.PermissionApiMapper(), new person.mapper.ProfileDataToApiModelMapper()),
        new person.mapper.PersonDomainToApiMapper(new person.mapper.ProfileDataToApiModelMapper(), new person.mapper.PermissionApiMapper()),
        new person.mapper.ProfileDataToApiMapper(new person.mapper.ProfileDataToApiModelMapper()),
        new person.mapper.CoManagerInputMapper(),
        new person.mapper.PersonCreateDataMapper(),
        c.deepLinkConfigProvider.get().getConfig(),
        new person.mapper.PersonDomainToCapabilitiesMapper(),
        new person.mapper.AccessRightsDataToApiMapper(new person.mapper.AccessTypeDataToApiMapper()),
        new person.mapper.UpdatePersonRequestMapper());
        }
        // The local cache is the one set up at field initialization,
        // personLocalCacheSourceProvider.
        case 130:
          // The people of the location: create, read, invite, update profiles, delete (PersonDataRepository).
        {
    // Used on its own and also inside TorreNixPersonMapper and PersonWithAccessDataToDomainMapper,
    // so all three convert people with one object.
    person.mapper.PersonDataToDomainMapper2 personDataToDomainMapper = new person.mapper.PersonDataToDomainMapper2(
        new internetaccess.mapper.InternetAccessStateToStateMapper(),
        new timeout.ScheduleStateMapper(new timeout.mapping2.TimeIntervalListMapper(new app.timeout6.TimeRangeMapper())),
        new person.mapper.ProfileDataToDomainMapper(),
        new person.mapper.AccountStatusDataToDomainMapper(),
        new person.mapper.AccessTypeDataToDomainMapper());
    return (T) new com.galdenix.wifi.data.person.repository.PersonDataRepository(
        c.currentLocationSourceProvider.get(),
        c.networkAccessRepositoryProvider.get(),
        new system.network.SystemNetworkRepositoryImpl(c.systemNetworkSourceProvider.get()),
        c.networkClientConfigurationProvider.get(),
        c.personRemoteSourceProvider.get(),
        c.personLocalCacheSourceProvider.get(),
        c.torreNixSettingsRepositoryProvider.get(),
        personDataToDomainMapper,
        new datamapper.PersonDetailsDataToDomainMapper(new app.device.mapper3.DeviceToDomainMapper(new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()), new app.device.mapper3.BrabeTecDomainMapper(), new app.timeout3.ModelMapper(), new app.device.mapper3.NonBlankStringMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new jalrolio.MiroNexDataToDomainMapper())),
        new person.mapper.NewPersonDomainToDataMapper(new app.filestack.FilestackUrlParser(), new person.mapper.ProfileDomainToDataMapper2(), new person.mapper.PermissionDomainToDataMapper()),
        new datamapper.DeletePersonRequestDomainToDataMapper(),
        new app.networkaccess.mapping.NetworkAccessIdDomainToDataModelMapper(new app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper()),
        new person.mapper.TorreNixPersonMapper(personDataToDomainMapper, new person.mapper.AccessTypeDataToDomainMapper()),
        new person.mapper.PersonDomainToDataMapper2(new person.mapper.PermissionDomainToDataMapper(), new person.mapper.ProfileDomainToDataMapper2()),
        new person.mapper.ProfileDomainToDataMapper(new person.mapper.ProfileDomainToDataMapper2()),
        new person.mapper.PersonWithAccessDataToDomainMapper(personDataToDomainMapper, new person.mapper.AccessTypeDataToDomainMapper()),
        new person.mapper.Sentinel(),
        new person.mapper.PersonProfileDomainToDataMapper(new person.mapper.ProfileDomainToDataMapper2()),
        c.personSourceProvider.get(),
        new person.mapper.PersonWithAccessPermissionMapper(),
        c.cloudConfigurationProvider.get(),
        c.customerRepositoryProvider.get());
        }
        // Depends on the person repository (130), so getting it builds that whole chain.
        case 131:
          // app.network.access.DeviceRepository: the device data repository.
          return (T) new com.galdenix.common.data.device.repository.DeviceDataRepository(
        c.networkAccessRepositoryProvider.get(),
        new system.network.SystemNetworkRepositoryImpl(c.systemNetworkSourceProvider.get()),
        c.personRepositoryProvider.get(),
        new app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper(),
        new app.device.mapper3.DeviceToDomainMapper(new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()), new app.device.mapper3.BrabeTecDomainMapper(), new app.timeout3.ModelMapper(), new app.device.mapper3.NonBlankStringMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new jalrolio.MiroNexDataToDomainMapper()),
        new renamemapper.DeviceRenameDomainToDataMapper(),
        new app.device.mapper3.AccessModeMapper(),
        c.deviceSourceProvider.get(),
        c.personSourceProvider.get(),
        c.syraVoSourceProvider.get(),
        c.systemNetworkSourceProvider.get());
        // Shares the person remote source of id 129 with case 130.
        case 132:
          // Who of the location can still be invited (Disabled when the co-manager flag GarderioEnabledFlag is off).
          return (T) new com.galdenix.wifi.data.person.repository.UnInvitedPersonDataRepository(
        c.personRemoteSourceProvider.get(),
        c.cloudConfigurationProvider.get(),
        new person.mapper.PersonInfoDataToDomainMapper(new person.mapper.AccessTypeDataToDomainMapper()));
        // Reads both repositories, 130 and 131, and the location setup alias of 54.
        case 133:
          // The location-wide timeout (freeze) repository: settings kept on the device, state from the cloud's freeze resource.
          return (T) new com.galdenix.wifi.data.timeout.repository.LocationTimeoutDataRepository(
        new com.galdenix.wifi.data.timeout.local.LocationTimeoutLocalDataSource(
            c.primitivePreferencesProvider.get(),
            new timeoutmapper.TimeoutSettingsDataToLocalPersistenceMapper(),
            new timeoutmapper.TimeoutSettingsLocalPersistenceToDataMapper()),
        c.locationTimeoutSourceProvider.get(),
        c.deviceSourceProvider.get(),
        c.featureStateSourceProvider.get(),
        c.deviceRepositoryProvider.get(),
        c.personRepositoryProvider.get(),
        c.locationSetupRepositoryProvider.get(),
        new app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper(),
        new timeoutmapper.UpdateSettingsDomainToDataMapper(),
        new timeoutmapper.TimeoutSettingsDataToDomainMapper(),
        new timeoutmapper.TimeoutConfigurationToStateDomainMapper(),
        new timeoutmodifier.TimeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper(),
        new timeoutmodifier.TimeoutModifierDomainToDataMapper(new timeout.TimeoutModifierMapper()),
        new timeoutmodifier.TimeoutAvailabilityDomainMapper(),
        new app.timeout3.DeviceListMapper(),
        new timeoutmapper.TimeoutFirstTimeUserExperienceResolver(),
        c.coroutineDispatchersProvider.get(),
        c.preferenceStoreProvider.get());
        case 134:
          // The network's traffic-priority details (cache + cloud service); app.sync.SyncRepository is its interface.
        {
  // One instance, given to the category, person and device sub-mappers.
  network.priority.mapping.PriorityApiToDataMapper priorityApiToDataMapper = new network.priority.mapping.PriorityApiToDataMapper();
  // Used on its own and inside the status mapper: the same object both times.
  network.priority.mapping.PriorityCategoryDataToApiMapper priorityCategoryDataToApiMapper = new network.priority.mapping.PriorityCategoryDataToApiMapper();
  return (T) new com.galdenix.networktraffic.priority.datasource.prioritystatus.source.NetworkTrafficPriorityDetailsDataSource(
      c.cacheProvider2.get(),
      new com.galdenix.networktraffic.priority.datasource.prioritystatus.remote.NetworkTrafficPriorityDetailsService(c.networkClientProvider.get()),
      new network.priority.mapping.MidaNoStatusApiToDataMapper(
          new network.priority.mapping.ValneTorApiToDataMapper(),
          new network.priority.mapping.CategoryApiToDataMapper(new network.priority.mapping.MidaNoCategoryTypeApiToDataMapper(), priorityApiToDataMapper),
          new network.priority.mapping.MidaNoPersonApiToDataMapper(priorityApiToDataMapper),
          new network.priority.mapping.MidaNoDeviceApiToDataMapper(priorityApiToDataMapper)),
      priorityCategoryDataToApiMapper,
      new network.priority.mapping.SecurityStatusDataToApiMapper(),
      new network.priority.mapping.PriorityStatusDataToApiMapper(priorityCategoryDataToApiMapper),
      new time.TimeProvider());
        }
        // Reads priority details (134), the Wi-Fi network source, feature states, people and
        // devices.
        case 135:
          return (T) new com.galdenix.networktraffic.priority.data.prioritystatus.repository.CurrentMidaNoStateDataRepository(
        c.networkTrafficPriorityDetailsSourceProvider.get(), c.wifiNetworkSourceProvider.get(), c.featureStateSourceProvider.get(),
        c.personSourceProvider.get(), c.deviceSourceProvider.get(), new app.devicenetwork.CategoryToPresentationMapper());
        // Updates go to the priority details source of id 134.
        case 136:
          return (T) new networktraffic.priority.actions.UpdateCurrentPriorityHandler(
        c.networkTrafficPriorityDetailsSourceProvider.get(),
        new app.devicenetwork.UpdateCurrentPriorityRequestDomainToDataMapper(new app.devicenetwork.PresentationToCategoryMapper()));
        // Acts on the same priority details source, id 134.
        case 137:
          return (T) new networktraffic.priority.actions.PriorityDetailsClearer(c.networkTrafficPriorityDetailsSourceProvider.get());
        // Reads the same priority details source, id 134.
        case 138:
          return (T) new com.galdenix.networktraffic.priority.data.enablementstate.reporsitory.MidaNoEnablementStateDataRepository(c.networkTrafficPriorityDetailsSourceProvider.get());
        // Refreshes through the same priority details source, with a new TimeProvider.
        case 139:
          return (T) new networktraffic.priority.actions.PriorityRefreshScheduler(new time.TimeProvider(), c.networkTrafficPriorityDetailsSourceProvider.get());
        // The LTE remote source. Its usage mappers take the store of id 14, and it builds two
        // PeriodRangeCalculator instances separately. Cases 141, 142 and 160 share it.
        case 140:
          return (T) new com.galdenix.wifi.data.lte.remote.LteRemoteDataSource(
        new com.galdenix.wifi.data.lte.remote.LteService(c.networkClientProvider.get()),
        new app.mapper7.ServiceStateMapper(new app.mapper7.ConfigStateMapper(), new app.mapper7.LinkStateMapper()),
        new app.mapper7.LteEnablementStateMapper(new app.mapper7.ConfigStateMapper(), new app.mapper7.LinkStatusMapper()),
        new app.mapper7.LteStateMapper(new app.mapper7.LinkStateMapper()),
        new app.mapper7.LteDataUsageListMapper(new app.mapper7.LteDataUsageItemMapper()),
        new com.galdenix.wifi.data.lte.remote.mapper.LteLast30DaysUsageApiToDataMapper(
            new com.galdenix.wifi.data.lte.remote.mapper.LteDailyUsageApiToDataMapper(
                new app.mapper7.UsageDurationMapper(new time.TimeProvider()),
                new usage.duration.LteUsageMergeContext(new usage.duration.LteUsageOverlappingDurationMerger(),
                    new app.timezone.EpochMillisConverter(), new com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper()),
                new app.mapper7.UsageDurationConverter(),
                new app.mapper7.TimeSeriesBuilder<>(),
                c.preferenceStoreProvider.get(),
                new com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper()),
            new app.mapper7.MidaNoHolder(),
            new com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper(),
            new time.TimeConverter()),
        new com.galdenix.wifi.data.lte.remote.mapper.LteYearlyUsageInformationApiToDataMapper(
            new time.TimeConverter(),
            new com.galdenix.wifi.data.lte.remote.mapper.LteMonthlyUsageApiToDataMapper(new time.TimeConverter(), new app.mapper7.TimeSeriesBuilder<>())),
        new app.timezone.PersistedTimeConverter(c.preferenceStoreProvider.get()),
        new app.mapper7.OwnerResultMapper(),
        new app.mapper7.TimeSlotListMapper(new app.timezone.EpochMillisConverter()),
        new app.mapper7.EnablementStateMapper(),
        new app.mapper7.SignalStrengthMapper(),
        new app.mapper7.ServiceOwnerMapper(),
        new app.mapper7.LteServiceOwnerMapper(),
        new lte.mapper.LtePeriodIndexHolder(new app.timeperiod.PeriodRangeCalculator(new time.TimeProvider(), c.preferenceStoreProvider.get())),
        new lte.mapper.LtePeriodTimeRangeHolder(new app.timeperiod.PeriodRangeCalculator(new time.TimeProvider(), c.preferenceStoreProvider.get())),
        c.locationCapabilitiesSourceProvider.get(),
        c.cloudConfigurationProvider.get());
        // Uses the device repository (131) and the device source (86) together.
        case 141:
          // Home internet usage: available internet services (ISP + LTE backup), ISP usage summary, LTE usage summary.
          return (T) new com.galdenix.wifi.data.lte.repository.InternetUsageSummaryDataRepository(
        c.lteRemoteSourceProvider.get(),
        c.coroutineDispatchersProvider.get(),
        new lte.mapper.LteDeviceStatusDataToDomainMapper(new lte.mapper.LteDeviceDataUsageMapper(), new lte.mapper.LteConnectionStatusDataToDomainMapper()),
        new lte.mapper.LteNetworkBackupStateDataToDomainMapper(),
        new lte.mapper.LteAvailabilityMapper(),
        new lte.mapper.NetworkSpeedOverviewMapper(
            new f01.NetworkConsumptionDataToDomainMapper(new f01.NetworkConsumptionModelToDomainMapper(), new f01.DeviceNetworkConsumptionDataToDomainMapper()),
            new ralsalor.NetworkSpeedResultsMapper(),
            new app.speedcheck.mapping.SpeedCheckStateToDomainMapper(new ralsalor.NetworkSpeedResultsMapper()),
            new app.speedcheck.mapping.IspNameToDomainMapper()),
        new app.speedcheck.mapping.IspNameToDomainMapper(),
        c.deviceRepositoryProvider.get(),
        c.nodeSourceProvider.get(),
        c.ispSourceProvider.get(),
        c.ispSpeedCheckSourceProvider.get(),
        c.systemNetworkSourceProvider.get(),
        c.deviceSourceProvider.get(),
        new time.TimeProvider(),
        c.preferenceStoreProvider.get(),
        c.cloudConfigurationProvider.get(),
        c.featureStateSourceProvider.get(),
        new lte.mapper.LteConnectivityStateMapper());
        // Creates every mapper it needs here.
        case 142:
          // Home pods summary: node, person, device, network-optimization and feature-state sources with the LTE state.
          return (T) new com.galdenix.wifi.data.node.repository.NodesSummaryDataRepository(
        c.nodeSourceProvider.get(),
        c.lteRemoteSourceProvider.get(),
        c.personSourceProvider.get(),
        c.deviceSourceProvider.get(),
        c.networkOptimizationSourceProvider.get(),
        c.featureStateSourceProvider.get(),
        new app.node.mapper2.NodeDetailsToNodesSummaryDataToDomainMapper(
            new app.node.mapper2.GatewayDetailsToDomainMapper(new app.node.mapper2.NodeLteStateToDomainMapper()),
            new app.node.mapper2.NodeSummaryMapper(new app.node.mapper2.NodeTypeToHubTypeMapper(), new app.connection.ConnectionHealthDataModelToDomainMapper()),
            new app.node.mapper2.PeopleDevicesMapper(),
            new time.locale.PersistedTimeZoneProvider(c.preferenceStoreProvider.get())));
        case 143:
          // ISP speed: the dashboard's speed information (IspSource) gated by the ispSpeedTest capability; starts ISP speed tests (IspSpeedCheckSource).
          return (T) new com.galdenix.wifi.data.networkspeed.repository.NetworkSpeedDataRepository(
        c.ispSourceProvider.get(),
        c.ispSpeedCheckSourceProvider.get(),
        c.locationCapabilitiesSourceProvider.get(),
        new ralsalor.NetworkSpeedTestCapabilityMapper(new ralsalor.NetworkSpeedResultsMapper()));
        // Takes its own TorreNix and BelleTra services on the shared client.
        case 144:
          // Guard (digital security) summary of the location: 30-day person event groups + daily event stats, cached and persisted.
          return (T) new com.galdenix.torrenix.data.datasource.TorreNixSummaryDataSource(
        c.cacheProvider2.get(),
        c.primitivePreferencesProvider.get(),
        new com.galdenix.torrenix.data.datasource.remote.service.TorreNixService(c.networkClientProvider.get()),
        new com.galdenix.torrenix.data.datasource.remote.service.BelleTraService(c.networkClientProvider.get()),
        new torrenix.mapper2.GroupedSecurityEventsMapper(),
        new torrenix.mapper2.SecurityEventStatsToDomainMapper(
            new app.timezone.EpochMillisConverter(),
            new torrenix.mapper.TorreNixFilterTypeMapper(new torrenix.mapper2.StringToWebsiteCategoryMapper())),
        c.coroutineDispatchersProvider.get());
        // Takes no dependencies. Cases 146 and 147 share this one client.
        case 145:
          // The data-traffic (VPN) client: no client library is served; stubs/vpn-client's stand-in answers as a working client.
          return (T) new vpnclient.VpnClient();
        // Reads the client of id 145.
        case 146:
          // The device's data-traffic client state/enablement (+ another device's settings on the cloud).
          return (T) new com.galdenix.mironex.data.local.DataTrafficLocalDataSource(
        c.dataTrafficClientProvider.get(),
        app.protection.status.ProtectionStatusMapper.INSTANCE,
        c.primitivePreferencesProvider.get(),
        new com.galdenix.wifi.data.mironex.MiroNexService(c.networkClientProvider.get()),
        new mironex.MiroNexMapper());
        // Its MiroNexService instance is separate from the ones cases 146 and 148 create.
        case 147:
          // The client's registration: the cloud's registration deeplink + the client session.
          return (T) new com.galdenix.mironex.data.datasource.DataTrafficRegistrationDataSource(
        c.dataTrafficClientProvider.get(),
        new com.galdenix.wifi.data.mironex.MiroNexService(c.networkClientProvider.get()));
        // Caches through the provider of id 16.
        case 148:
          // The location's identifier for the client (cloud, cached).
          return (T) new com.galdenix.mironex.data.datasource.MiroNexLocationIdentifierDataSource(
        c.cacheProvider2.get(),
        new com.galdenix.wifi.data.mironex.MiroNexService(c.networkClientProvider.get()));
        // Built from the feature states alone.
        case 149:
          // Outside-home protection / digital security feature switches (feature states).
          return (T) new com.galdenix.torrenix.data.repository.TorreNixConfigurationDataAccessor(c.featureStateSourceProvider.get());
        // Takes ids 148, 92, 52, 86, 4, 149, 20, 17, 146, 147 and 2, in that order.
        case 150:
          // Outside-home protection repository; also the DataTrafficClientRepository (manual registration = its full initialization).
          return (T) new com.galdenix.mironex.data.MiroNexDataRepository(
        c.miroNexLocationIdentifierSourceProvider.get(),
        c.systemNetworkSourceProvider.get(),
        c.currentLocationSourceProvider.get(),
        new outsidehomemapper.MiroNexDeviceSettingsRequestToDataMapper(),
        new outsidehomemapper.ProtectionStateDataToDomainMapper(),
        c.deviceSourceProvider.get(),
        c.coroutineDispatchersProvider.get(),
        c.torreNixConfigurationAccessorProvider.get(),
        c.networkClientConfigurationProvider.get(),
        c.cloudConfigurationProvider.get(),
        new enablementmapper.EnablementResultDataToDomainMapper(),
        c.dataTrafficSourceProvider.get(),
        c.dataTrafficRegistrationSourceProvider.get(),
        c.loggerProvider.get());
        // Feedback through the cache provider, the logger and analytics.
        case 151:
          return (T) new com.galdenix.residential.data.feedback.datasource.UserFeedbackDataSource(c.cacheProvider2.get(), c.loggerProvider.get(), c.analyticsReporterProvider.get());
        // Over the feedback source (151) and the user preference source (103).
        case 152:
          return (T) new com.galdenix.residential.data.feedback.repository.UserFeedbackDataRepository(c.userFeedbackSourceProvider.get(), c.userPreferenceSourceProvider.get(), new com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper(), new app.mapping2.SplitStringsMapper());
        // Built from the feature states and the customer source (125).
        case 153:
          return (T) new com.galdenix.wifi.data.customer.repository.CurrentUserEmailDataRepository(c.featureStateSourceProvider.get(), c.customerSourceProvider.get());
        // Reads six shared sources and maps with a device mapper chain made here.
        case 154:
          return (T) new com.galdenix.wifi.data.node.repository.NodeConnectedDevicesDataRepository(
        c.personSourceProvider.get(), c.networkAccessSourceProvider.get(), c.syraVoSourceProvider.get(), c.systemNetworkSourceProvider.get(),
        c.nodeRemoteSourceProvider.get(), c.featureStateSourceProvider.get(),
        new app.node.mapper2.NodeDataToDomainMapper(new app.device.mapper3.DeviceToDomainMapper(new app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()), new app.device.mapper3.DevicePodAssociationToDomainMapper(new app.device.mapper3.ConnectionMediumDomainMapper()), new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()), new app.device.mapper3.BrabeTecDomainMapper(), new app.timeout3.ModelMapper(), new app.device.mapper3.NonBlankStringMapper(), new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(syraVoIntervalMapper()), new jalrolio.MiroNexDataToDomainMapper())));
        // Every mapper and the local source are new here. Only cloud configuration is shared.
        case 155:
          return (T) new app.person.PersonRepositoryImpl(
    new person.mapper.NewPersonDomainToDataMapper2(
        new person.mapper.ContentAccessDomainToDataMapper(),
        new person.mapper.AssignmentStatusMapper(),
        new person.mapper.PermissionDomainToDataMapper()),
    new person.mapper.NewPersonDomainToInfoMapper(),
    new person.mapper.NewPersonInfoToDomainMapper(),
    new person.mapper.NewPersonDataToDomainMapper(
        new person.mapper.NewPersonDataToTorreNixMapper(new person.mapper.ContentAccessDataToDomainMapper()),
        new person.mapper.ProfileTypeDataToDomainMapper(),
        new person.mapper.PermissionDataToDomainMapper()),
    new person.notification.NewPersonLocalSource(),
    c.cloudConfigurationProvider.get());
        // Rooms in a cache of their own, with a RoomService on the shared client.
        case 156:
          return (T) new com.galdenix.motion.data.room.datasource.RoomDataSource(
    new com.galdenix.source.local.cache.model.Cache<>(),
    new com.galdenix.motion.data.room.remote.RoomService(c.networkClientProvider.get()),
    new app.mapper2.RoomApiToDataModelMapper(), new app.mapper2.CreateRoomRequestDataToApiMapper(),
    new app.mapper2.UpdateRoomNameRequestDataToApiMapper(), new app.mapper2.UpdateRoomDevicesRequestDataToApiMapper(),
    new app.mapper2.UpdateRoomRequestDataToApiModelMapper());
        // Reads rooms (156) and devices (86). Its provider uses the Resources of id 0.
        case 157:
          return (T) new com.galdenix.motion.data.room.repository.RoomDataRepository(
    c.roomSourceProvider.get(), c.deviceSourceProvider.get(), new app.dornelin.DorneLinProvider(c.resourcesProvider.get()),
    new app.mapper2.RoomDataToDomainMapper(), new app.mapper2.UpdateRoomNameRequestMapper(), new app.mapper2.CreateRoomRequestMapper());
        // Motion state in a cache of its own, with a MotionService on the shared client.
        case 158:
          return (T) new com.galdenix.motion.data.MotionDetectionStateDataSource(
    new com.galdenix.source.local.cache.model.Cache<>(), c.primitivePreferencesProvider.get(),
    new com.galdenix.motion.data.remote.MotionService(c.networkClientProvider.get()),
    new app.motion.mapping.MotionDetectionStateDataModelMapper(), new app.motion.mapping.MotionDetectionStateToMotionMapper(),
    new tordania.MeldaRoInitializationErrorMapper());
        // Reads the MeldaRo remote source (1801), motion state (158), the person repository (130)
        // and the room repository (157).
        case 159:
          return (T) new com.galdenix.motion.data.repository.MotionDataRepository(
    new system.network.SystemNetworkRepositoryImpl(c.systemNetworkSourceProvider.get()),
    new com.galdenix.motion.data.remote.MotionRemoteDataSource(
        new com.galdenix.wifi.data.device.remote.DeviceService(c.networkClientProvider.get()),
        new com.galdenix.motion.data.remote.MotionService(c.networkClientProvider.get()),
        new app.motion.mapping.MotionDetectionStateToMotionMapper(), new app.motion.mapping.DeviceApiModelMapper(),
        new tordania.MeldaRoInitializationErrorMapper(), new app.motion.mapping.DetectionDeviceMapper(),
        new app.motion.mapping.ModifyMotionDetectionDeviceListToApiMapper(new app.motion.mapping.ModifyMotionDetectionDeviceDataToApiMapper())),
    c.meldaRoRemoteSourceProvider.get(),
    c.motionDetectionStateSourceProvider.get(),
    new app.sources.PersistedPromptFlag(c.primitivePreferencesProvider.get()),
    new app.motion.mapping.DeviceStateMapper(), new app.motion.mapping.DeviceDetailsMapper(),
    new app.motion.mapping.MotionDetectionStateToUiMapper(), new app.motion.mapping.MotionDetectionStateToDataModelMapper(),
    new com.galdenix.motion.data.local.MotionLocalDataSource(c.primitivePreferencesProvider.get(), new time.TimeProvider()),
    new tordania.MeldaRoDomainErrorMapper(),
    c.personRepositoryProvider.get(), c.roomRepositoryProvider.get(), c.coroutineDispatchersProvider.get(),
    new app.motion.mapping.MotionDetectionDeviceDataMapper());
        // Shares the LTE remote source of id 140.
        case 160:
          // LTE settings (cellular backup): backup state, APN and network configuration (lteservice configuration / networkConfiguration), delete backup.
          return (T) new com.galdenix.wifi.data.lte.repository.ElriTiaDataRepository(
        c.lteRemoteSourceProvider.get(),
        new com.galdenix.wifi.data.lte.remote.LteConfigurationDataSource(
            new com.galdenix.wifi.data.lte.remote.LteService(c.networkClientProvider.get()),
            new app.mapper7.AccessRoleMapper(),
            new app.mapper7.NullableStringMapper(),
            new app.mapper7.UserRolesMapper(),
            c.preferenceStoreProvider.get()),
        new lte.mapper.ElriTiaDataToDomainMapper(new lte.mapper.ElriTiaNetworkConfigurationDataToDomainMapper(), new lte.mapper.LteNetworkBackupStateDataToDomainMapper()),
        new lte.mapper.LteUsageEmptyDataMapper(),
        new lte.mapper.LteNetworkBackupStateDataToDomainMapper(),
        c.cloudConfigurationProvider.get(),
        c.coroutineDispatchersProvider.get(),
        c.featureStateSourceProvider.get());
        // Takes no dependencies.
        case 1803:
          // The WAN-IP gateway look-up's store: the claim check keeps the gateways it found for the network selection.
          return (T) new gatewaylocal.WelriVanLocalDataSource();
        // Reads the remote source of id 1801.
        case 1802: {
          // Motion sensing: settings, alerts and summaries from the cloud; live motion sources kept in memory and their names on the device.
          com.galdenix.wifi.data.meldaro.datasource.local.MeldaRoLocalDataSource meldaRoLocal = new com.galdenix.wifi.data.meldaro.datasource.local.MeldaRoLocalDataSource(
              c.primitivePreferencesProvider.get(), new time.TimeProvider(), new app.meldaro.mapper.MeldaRoHistoryDataMapper(new time.TimeProvider()));
          // The local source made above is passed both directly and inside the in-memory source,
          // so both use the same object.
          return (T) new com.galdenix.wifi.data.meldaro.repository.MeldaRoDataRepository(
    new json.JsonCoder(), c.meldaRoRemoteSourceProvider.get(), meldaRoLocal,
    new com.galdenix.wifi.data.meldaro.datasource.local.MeldaRoInMemoryDataSource(new app.data.repository.InMemoryTypedStore(), meldaRoLocal, new time.TimeProvider()),
    new app.meldaro.mapper.MeldaRoAlarmDataToDomainMapper(), new tordania.MeldaRoInputMapper(),
    new app.meldaro.mapper.MeldaRoHistoryMapper(), new app.meldaro.mapper.MeldaRoChartMapper(),
    new app.meldaro.mapper.MeldaRoDetectionDevicesDataToDomainMapper(new app.meldaro.mapper.MeldaRoDetectionDeviceDataToDomainMapper()),
    new app.meldaro.mapper.MeldaRoConfigDomainToDataMapper(), new app.meldaro.mapper.MeldaRoConfigDataToDomainMapper(),
    new app.meldaro.mapper.MeldaRoSettingsDataToDomainMapper(new app.meldaro.mapper.MeldaRoSensitivityDataToDomainMapper()),
    new app.meldaro.mapper.MeldaRoSensitivityDomainToDataMapper(), new tordania.MeldaRoDomainErrorMapper());
        }
        // Uses its own MeldaRo and device services on the shared client.
        case 1801:
          // Motion sensing in the cloud: detection settings (meldaRo/settings), motion history, the live motion channel.
          return (T) new com.galdenix.wifi.data.meldaro.datasource.remote.MeldaRoRemoteDataSource(
    new com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService(c.networkClientProvider.get()),
    new com.galdenix.wifi.data.device.remote.DeviceService(c.networkClientProvider.get()),
    c.realTimeChannelClientProvider.get(), c.currentLocationCacheProvider.get(),
    new app.meldaro.mapper.MotionAlertsStateDomainToApiMapper(), new app.meldaro.mapper.MeldaRoDevicesApiMapper(),
    new app.meldaro.mapper.MeldaRoChartApiMapper(), new app.meldaro.mapper.MeldaRoHeatmapMapper(),
    new app.meldaro.mapper.MeldaRoMapperInputMapper(),
    new app.meldaro.mapper.MeldaRoSettingsApiToDataMapper(new app.meldaro.mapper.MeldaRoSensitivityApiToDataMapper()),
    new app.meldaro.mapper.ModifyMotionAlertsCooldownRequestMapper(),
    new app.meldaro.mapper.MeldaRoSensitivityMapper(new app.meldaro.mapper.MeldaRoSensitivityDataToApiMapper()),
    new app.meldaro.mapper.ModifyPetModeStateMapper(), new app.meldaro.mapper.ModifySmartActivationMapper(),
    c.coroutineDispatchersProvider.get(),
    new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(c.geoIpSourceProvider.get()),
    new time.TimeProvider(), new tordania.MeldaRoInitializationErrorMapper(), c.systemNetworkSourceProvider.get());
        // Reads devices, the current location, geo-IP and the profile lambda of id 40.
        case 1601: {
          // The Guard home's protected events, one page at a time (GetSecurityEventsUseCase): the location's, a
          // person's, a device's or the unassigned devices' securityPolicy/events, named after the location's devices.
          app.timezone.EpochMillisConverter epochMillis = new app.timezone.EpochMillisConverter();
          // One query-type mapper and one event-type mapper, shared by all five security event
          // mappers below together with one EpochMillisConverter.
          torrenix.mapper.SecurityEventQueryTypeApiToDataMapper queryTypeMapper = new torrenix.mapper.SecurityEventQueryTypeApiToDataMapper();
          torrenix.mapper.TorreNixEventTypeApiToDataMapper eventTypeMapper = new torrenix.mapper.TorreNixEventTypeApiToDataMapper();
          return (T) new com.galdenix.torrenix.data.repository.BelleTraDataRepository(
              c.deviceSourceProvider.get(), c.currentLocationSourceProvider.get(), c.geoIpSourceProvider.get(),
              new websitecategory.WebsiteCategoryLocalDataSource(),
              new com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource(
                  new com.galdenix.torrenix.data.datasource.remote.service.TorreNixService(c.networkClientProvider.get()),
                  new torrenix.mapper2.HourlyEventsApiToDataMapper(new torrenix.mapper2.LanreRiaHourlyEventsApiToDataMapper(),
                      new torrenix.mapper2.ContentAccessHourlyEventsApiToDataMapper()),
                  new torrenix.mapper2.TorreNixRemoteAccessMapper(new torrenix.mapper2.DateRangeDomainToDataMapper(epochMillis),
                      new torrenix.mapper2.DateRangeWithNameDomainToDataMapper(epochMillis)),
                  new torrenix.mapper.SecurityEventApiToDataMapper(
                      new torrenix.mapper.SecurityEventMapper(epochMillis, queryTypeMapper, eventTypeMapper),
                      new torrenix.mapper.SecurityEventWithDetailsMapper(epochMillis, queryTypeMapper, eventTypeMapper),
                      new torrenix.mapper.SecurityEventSimpleMapper(epochMillis, queryTypeMapper, eventTypeMapper),
                      new torrenix.mapper.LanreRiaSecurityEventApiToDataMapper(epochMillis, queryTypeMapper, eventTypeMapper),
                      new torrenix.mapper.QuarantinedSecurityEventApiToDataMapper(epochMillis, queryTypeMapper, eventTypeMapper)),
                  new torrenix.mapping.SecuritySettingsMapper(new torrenix.mapping.ContentSetToAccessMapper()),
                  new torrenix.mapper.UpdateSecuritySettingsContentMapper(new torrenix.mapper.ContentAccessToApiModelMapper()),
                  new torrenix.mapper.SecuritySettingsUpdateMapper(new torrenix.mapper.ContentAccessToApiModelMapper()),
                  new torrenix.mapper.SecurityEventFilterTypeToContentMapper(),
                  new torrenix.mapper2.GroupedSecurityEventsMapper()),
              new torrenix.mapper2.SecurityEventDataToDomainMapper(new app.web.category.WebsiteCategoryMapper(c.legacyLoggerProvider.get()),
                  new torrenix.mapper2.TorreNixProtectionRuleToDomainMapper(), new torrenix.mapper2.SecurityEventTypeToDomainMapper()),
              new com.galdenix.common.data.datetime.mapper.LongDeviceTimeToLongLocationMidnightIsoSerializedTime(
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(c.geoIpSourceProvider.get())),
              // The protected-events page's month summary card: the month's hourly counts (securityPolicy/hourlyBlockedCounts).
              new torrenix.mapper2.SecurityEventFilterer(), new torrenix.mapper2.HourlyEventsDataToViewMapper(),
              c.locationProfileProviderProvider.get());
        }
        // For example, id 161 would land here on its first get(), since the constructor never
        // checks ids.
        default:
          throw new AssertionError(id);
      }
    }
  }
}
