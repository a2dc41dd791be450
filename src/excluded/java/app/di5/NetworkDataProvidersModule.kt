/*
 * Supplies the data layer's Wi-Fi, speed-test, location, session and mapper objects as provider
 * functions on a singleton that implements BindingProvider and keeps no fields. Each function
 * takes its collaborators as parameters, so whoever calls it must resolve and pass them in. Most
 * functions build a fresh instance on every call; only provideWifiNetworkSource returns an object
 * fetched from another module. Because nothing is stored between calls, the functions can be
 * called in any order and any number of times. In several functions the declared return type
 * differs from the class that is built, so callers see only the declared type.
 */
package app.di5

import appsession.AppSessionRepository
import authentication.AuthenticationTokenLocalSource
import binding.BindingProvider
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.data.networkspeed.datasource.remote.NetworkSpeedService
import com.galdenix.onboarding.domain.supportedmodem.usecase.GetSupportedModemsLinkUseCase
import com.galdenix.onboarding.domain.supportedmodem.usecase.GetSupportedModemsLinkUseCaseImpl
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.di.WifiNetworkSourceDependencyModule
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource
import com.galdenix.wifi.data.location.repository.LocationDataRepository
import com.galdenix.wifi.data.networkspeed.datasource.remote.NetworkSpeedDataSource
import com.galdenix.wifi.domain.initialization.repository.SendAppSessionEventUseCase
import com.galdenix.wifi.domain.initialization.repository.SendAppSessionEventUseCaseImpl
import connectionhealthsource.ConnectionHealthSource
import connectivity.NodeConnectivityMapper
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import datatraffic.DataTrafficSource
import datetime.LocalDateTimeToLongMapper
import dependency.ModuleDependency
import app.freeze.presentation.ScheduleDisplayOrderComparator
import initialization.ComponentHolder
import locationsetup.LocationSetupRepository
import locationmapper.CreateLocationRequestDomainToDataModelMapper
import app.location.mapper.LocationControlModeDataToDomainMapper
import locationmapper.LocationDataToDomainModelMapper
import locationmapper.ManagedLocationTokenDataToDomainMapper
import locationmapper.ProfileTypeDomainToDataModelMapper
import locationmapper.RenameLocationRequestDomainToDataMapper
import locationprofile.LocationProfileProvider
import locationsource.CurrentLocationSource
import locationsource.LocationSource
import app.tracing.Logger2 as Logger
import ralsalor.NetworkSpeedHistoriesApiToDataMapper
import networkspeedsource.NetworkSpeedResultSource
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import persistencesource.PrimitivePersistenceSource
import presentationmapper.LocationStateToDomainMapper
import presentationmapper.NetworkSpeedResultsToDomainMapper
import app.quarantine2.QuarantineDeviceReasonDomainToDataMapper
import realtime.RealTimeChannelClient
import search.SearchQueryToHttpMapper
import secondaryauthentication.SecondaryAuthenticationTokenSource
import torrenix.mapper.TorreNixEventTypeApiToDataMapper
import torrenix.mapper.QuarantinedSecurityEventApiToDataMapper
import torrenix.mapper.SecurityEventQueryTypeApiToDataMapper
import speedtest.SpeedTestDataToDomainMapper
import speedtestdata.SpeedTestRepositoryFactory
import supportedmodem.SupportedModemsLinkRepository
import timemapper.TimeMapper
import wifinetwork.WifiNetworkSource

/**
 * As a Kotlin object there is exactly one instance, and since it holds no state, every result
 * depends only on the arguments passed to that call.
 */
object NetworkDataProvidersModule : BindingProvider {

    /**
     * Hands back whatever the dependency module's wifiNetworkSource holder yields from get(), so
     * whether repeated calls share one source is decided by that holder, not here.
     */
    fun provideWifiNetworkSource(
        wifiNetworkSourceDependencyModule: WifiNetworkSourceDependencyModule
    ): WifiNetworkSource {
        return wifiNetworkSourceDependencyModule.wifiNetworkSource.get()
    }

    /**
     * Returns a new factory from its no-argument constructor on each call.
     */
    fun provideSpeedTestRepositoryFactory(moduleDependency: ModuleDependency): SpeedTestRepositoryFactory {
        return SpeedTestRepositoryFactory()
    }

    /**
     * Builds a QuarantinedSecurityEventApiToDataMapper from a date-time-to-long mapper and two
     * type mappers. The two type mappers are passed by name, so reordering the constructor's
     * parameters cannot swap them.
     */
    fun provideSecurityEventQueryRepository(
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): QuarantinedSecurityEventApiToDataMapper {
        return QuarantinedSecurityEventApiToDataMapper(
            localDateTimeToLongMapper = localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper = securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper = torreNixEventTypeApiToDataMapper
        )
    }

    /**
     * Each call returns a new mapper instance; a caller that needs one shared instance has to keep
     * the result itself.
     */
    fun provideLocationMapper(): LocationStateToDomainMapper {
        return LocationStateToDomainMapper()
    }

    /**
     * Same as the location mapper: a new NetworkSpeedResultsToDomainMapper per call, built without
     * arguments.
     */
    fun provideNetworkSpeedInfoMapper(): NetworkSpeedResultsToDomainMapper {
        return NetworkSpeedResultsToDomainMapper()
    }

    /**
     * Builds the speed-result source from two caches, the speed service, the history mapper, the
     * real-time channel and a logger. Both caches are typed Cache, so only the named arguments
     * below keep networkSpeedInformationCache and currentLocationCache apart; a positional call
     * would still compile with the two reversed.
     */
    fun provideNetworkSpeedDataSource(
        networkSpeedInformationCache: Cache,
        currentLocationCache: Cache,
        networkSpeedService: NetworkSpeedService,
        networkSpeedHistoriesApiToDataMapper: NetworkSpeedHistoriesApiToDataMapper,
        realTimeChannelClient: RealTimeChannelClient,
        logger: Logger
    ): NetworkSpeedResultSource {
        // The arguments are written in a different order from the parameter list, with
        // realTimeChannelClient before the history mapper. This is correct only because every
        // argument is named.
        return NetworkSpeedDataSource(
            networkSpeedInformationCache = networkSpeedInformationCache,
            currentLocationCache = currentLocationCache,
            networkSpeedService = networkSpeedService,
            realTimeChannelClient = realTimeChannelClient,
            networkSpeedHistoriesApiToDataMapper = networkSpeedHistoriesApiToDataMapper,
            logger = logger,
        )
    }

    /**
     * A new SpeedTestDataToDomainMapper per call, with no collaborators.
     */
    fun provideSpeedTestMapper(): SpeedTestDataToDomainMapper {
        return SpeedTestDataToDomainMapper()
    }

    /**
     * Arguments are positional: the repository first, the dispatchers second. If the
     * implementation's constructor order changes, this call must change with it.
     */
    fun provideGetSupportedModemsLinkUseCase(
        supportedModemsLinkRepository: SupportedModemsLinkRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSupportedModemsLinkUseCase {
        return GetSupportedModemsLinkUseCaseImpl(supportedModemsLinkRepository, coroutineContextProvider)
    }

    /**
     * Builds SendAppSessionEventUseCaseImpl positionally from the session repository and the
     * dispatchers, in that order.
     */
    fun provideSessionStartRepository(
        componentHolder: ComponentHolder,
        appSessionRepository: AppSessionRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): SendAppSessionEventUseCase {
        return SendAppSessionEventUseCaseImpl(appSessionRepository, coroutineContextProvider)
    }

    /**
     * A new TimeMapper per call, built without arguments.
     */
    fun provideTimeMapper(): TimeMapper {
        return TimeMapper()
    }

    /**
     * Gathers seventeen collaborators into a LocationDataRepository and exposes it as
     * LocationSetupRepository. They are authentication and secondary token sources, remote,
     * current and plain location sources, cloud configuration, a profile provider, persistence,
     * data traffic, a logger, dispatchers and six request or model mappers.
     */
    fun provideLocationDataRepository(
        authenticationTokenLocalSource: AuthenticationTokenLocalSource,
        locationRemoteDataSource: LocationRemoteDataSource,
        locationDataToDomainModelMapper: LocationDataToDomainModelMapper,
        currentLocationSource: CurrentLocationSource,
        locationSource: LocationSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        renameLocationRequestDomainToDataMapper: RenameLocationRequestDomainToDataMapper,
        createLocationRequestDomainToDataModelMapper: CreateLocationRequestDomainToDataModelMapper,
        managedLocationTokenDataToDomainMapper: ManagedLocationTokenDataToDomainMapper,
        locationProfileProvider: LocationProfileProvider,
        profileTypeDomainToDataModelMapper: ProfileTypeDomainToDataModelMapper,
        locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
        secondaryAuthenticationTokenSource: SecondaryAuthenticationTokenSource,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
        logger: Logger,
        dataTrafficSource: DataTrafficSource,
        coroutineContextProvider: CoroutineContextProvider
    ): LocationSetupRepository {
        // Every argument is named and matches a parameter one to one. A constructor parameter
        // added without a default stops this call from compiling until it is supplied here.
        return LocationDataRepository(
            authenticationTokenLocalSource = authenticationTokenLocalSource,
            locationRemoteDataSource = locationRemoteDataSource,
            locationDataToDomainModelMapper = locationDataToDomainModelMapper,
            currentLocationSource = currentLocationSource,
            locationSource = locationSource,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            renameLocationRequestDomainToDataMapper = renameLocationRequestDomainToDataMapper,
            createLocationRequestDomainToDataModelMapper = createLocationRequestDomainToDataModelMapper,
            managedLocationTokenDataToDomainMapper = managedLocationTokenDataToDomainMapper,
            locationProfileProvider = locationProfileProvider,
            profileTypeDomainToDataModelMapper = profileTypeDomainToDataModelMapper,
            locationControlModeDataToDomainMapper = locationControlModeDataToDomainMapper,
            secondaryAuthenticationTokenSource = secondaryAuthenticationTokenSource,
            primitivePersistenceAccessor = primitivePersistenceAccessor,
            logger = logger,
            dataTrafficSource = dataTrafficSource,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Returns a new SearchQueryToHttpMapper on every call.
     */
    fun provideHistoryMapper(): SearchQueryToHttpMapper {
        return SearchQueryToHttpMapper()
    }

    /**
     * A new ConnectionHealthSource per call, so any state it holds belongs to that instance alone
     * and is not shared between two results.
     */
    fun provideConnectionHealthSource(): ConnectionHealthSource {
        return ConnectionHealthSource()
    }

    /**
     * Returns a new QuarantineDeviceReasonDomainToDataMapper, built without arguments.
     */
    fun provideQuarantineDeviceReasonDomainToDataMapper(): QuarantineDeviceReasonDomainToDataMapper {
        return QuarantineDeviceReasonDomainToDataMapper()
    }

    /**
     * Returns a new ScheduleDisplayOrderComparator on each call.
     */
    fun provideScheduleDisplayOrderComparator(): ScheduleDisplayOrderComparator {
        return ScheduleDisplayOrderComparator()
    }

    /**
     * Wraps the accessor imported as PrimitivePersistenceDataAccessor, which is an alias of
     * PrimitivePreferences. It differs from PrimitivePersistenceAccessor, an alias of
     * PreferenceStore, which provideLocationDataRepository takes, so the two aliases must not be
     * confused.
     */
    fun provideGuestPersistenceSource(
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
    ): PrimitivePersistenceSource {
        return PrimitivePersistenceSource(primitivePersistenceDataAccessor)
    }

    /**
     * A new NodeConnectivityMapper per call, with no collaborators.
     */
    fun provideNodeConnectivityMapper(): NodeConnectivityMapper {
        return NodeConnectivityMapper()
    }

}
