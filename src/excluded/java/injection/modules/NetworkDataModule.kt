/*
 * Builds the data-layer objects behind location, LTE speed-test, catalog and membership features
 * for a dependency-injection graph. Each companion function takes collaborators the graph already
 * holds, constructs one repository, service, data source or mapper, and returns it, often under a
 * broader type than the class it creates. No state is shared between the functions. The
 * HomeAssistantStateMapper made here is the input FeatureUseCaseModule needs for its Home
 * Assistant model mapper.
 */
package injection.modules

import brabetec.DeviceBrabeTecApiToDataMapper
import authentication.AuthenticationTokenLocalSource
import catalogmodule.DeviceTypeCatalogModule
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource
import com.galdenix.wifi.data.location.repository.LocationDataRepository
import com.galdenix.wifi.data.lte.datasource.LteSpeedTestDataSource
import com.galdenix.wifi.data.lte.remote.IspService
import com.galdenix.wifi.data.lte.remote.LteService
import app.domain.repository.CoroutineDispatchers
import rallaria.DeviceTypeCatalogLocalSource
import rallaria.DeviceTypeCatalogRepository
import provider.Provider
import app.logging.legacy.LegacyLogger
import app.homeassistant2.HomeAssistantStateMapper
import json.JsonMarshaller
import app.location.mapper.LocationControlModeDataToDomainMapper
import app.location.mapper.LocationDataToDomainMapper
import app.location.mapper.LocationRecordToDomainMapper
import app.location.mapper.LocationRequestDomainMapper
import app.location.mapper.ProfileRequestToDomainMapper
import app.location.mapper.ProfileTypeDomainToDataMapper
import locationprofile.LocationProfileProvider
import locationrepository.LocationRepositoryBase
import locationsource.CurrentLocationSource
import locationsource.LocationSource
import app.tracing.Logger2 as Logger
import app.mapper7.TimeSlotListMapper
import lte.mapper.LteSpeedResultFromTimeRangeMapper
import ltespeed.LteSpeedCheckSource
import app.data.repository.PreferenceStore
import secondaryauth.SecondaryAuthenticationTokenSource
import time.CurrentTimeProvider

/**
 * All factories sit in the companion object, so building them needs no NetworkDataModule instance.
 */
class NetworkDataModule : Provider {
    companion object {
        // The module instance is only required to be non-null.
        @JvmStatic
        fun provideDeviceTypeCatalogRepository(
            deviceTypeCatalogModule: DeviceTypeCatalogModule,
            deviceTypeCatalogLocalSource: DeviceTypeCatalogLocalSource,
            jsonCoder: JsonMarshaller,
            errorLogger: LegacyLogger,
        ): DeviceTypeCatalogRepository {
            // The repository gets the local source, JSON marshaller and legacy logger in that
            // constructor order.
            return DeviceTypeCatalogRepository(deviceTypeCatalogLocalSource, jsonCoder, errorLogger)
        }

        @JvmStatic
        fun provideHomeAssistantApplicationMapper(): HomeAssistantStateMapper {
            // Built with no arguments, so every call returns a separate mapper with nothing
            // injected.
            return HomeAssistantStateMapper()
        }

        @JvmStatic
        fun provideIspService(networkClient: NetworkClient): IspService {
            // The service is built on the injected NetworkClient, so it uses whichever client the
            // graph configures.
            return IspService(networkClient)
        }

        /**
         * Callers get only LocationRepositoryBase, while the object built is a
         * LocationDataRepository holding all sixteen injected inputs.
         */
        @JvmStatic
        fun provideLocationDataRepository(
            authenticationTokenLocalSource: AuthenticationTokenLocalSource,
            locationRemoteDataSource: LocationRemoteDataSource,
            locationDataToDomainModelMapper: LocationDataToDomainMapper,
            currentLocationSource: CurrentLocationSource,
            locationSource: LocationSource,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            renameLocationRequestDomainToDataMapper: ProfileRequestToDomainMapper,
            createLocationRequestDomainToDataModelMapper: LocationRequestDomainMapper,
            managedLocationTokenDataToDomainMapper: LocationRecordToDomainMapper,
            locationProfileProvider: LocationProfileProvider,
            profileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
            locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
            secondaryAuthenticationTokenSource: SecondaryAuthenticationTokenSource,
            primitivePersistenceAccessor: PreferenceStore,
            logger: Logger,
            coroutineContextProvider: CoroutineDispatchers,
        ): LocationRepositoryBase {
            // Arguments are positional: sixteen injected values plus one literal null in the slot
            // after the logger, seventeen in all, so reordering parameters here or in the
            // constructor changes which object fills which slot.
            return LocationDataRepository(
                authenticationTokenLocalSource,
                locationRemoteDataSource,
                locationDataToDomainModelMapper,
                currentLocationSource,
                locationSource,
                cloudConfigurationAccessor,
                renameLocationRequestDomainToDataMapper,
                createLocationRequestDomainToDataModelMapper,
                managedLocationTokenDataToDomainMapper,
                locationProfileProvider,
                profileTypeDomainToDataModelMapper,
                locationControlModeDataToDomainMapper,
                secondaryAuthenticationTokenSource,
                primitivePersistenceAccessor,
                logger,
                null,
                coroutineContextProvider,
            )
        }

        // The module instance is only required to be non-null.
        @JvmStatic
        fun provideLteSpeedTestDataSource(
            lteSpeedResultDataToDomainMapper: DeviceBrabeTecApiToDataMapper,
            cache: Cache,
            lteService: LteService,
            lteSpeedCheckStatePersistentToDataMapper: LteSpeedResultFromTimeRangeMapper,
            currentTimeProvider: CurrentTimeProvider,
            lteSpeedHistoryApiToDataMapper: TimeSlotListMapper,
            primitivePersistenceAccessor: PreferenceStore,
            jobScheduler: JobScheduler,
        ): LteSpeedCheckSource {
            // The data source is returned as LteSpeedCheckSource and receives the cache, service,
            // both mappers, clock, preference store and job scheduler by position, so their order
            // must follow the constructor's.
            return LteSpeedTestDataSource(
                cache,
                lteService,
                lteSpeedCheckStatePersistentToDataMapper,
                currentTimeProvider,
                lteSpeedHistoryApiToDataMapper,
                primitivePersistenceAccessor,
                jobScheduler
            )
        }

        @JvmStatic
        fun provideSkuDetailsToMembershipPriceMapper(): SkuDetailsToMembershipInAppSubscriptionPriceMapper {
            // Needs no dependencies, and a new price mapper is created on each call.
            return SkuDetailsToMembershipInAppSubscriptionPriceMapper()
        }
    }
}
