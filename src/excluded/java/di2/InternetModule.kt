/*
 * Builds three objects for the internet usage and account features: a usage-summary repository
 * assembled from many data sources, mappers, a clock, preference storage, cloud configuration and
 * a feature-state source; a password-reset use case; and a category-type mapper. Each function
 * creates a new object from its arguments on every call and returns it, with no caching and no
 * shared state. The functions never call one another, so they can be used in any order. Every
 * dependency must come from the caller, because nothing here looks one up or supplies a default.
 */
package di2

import app.data.repository.PreferenceStore
import app.torrenix.mapper.CategoryTypeMapper
import app.domain.repository.CoroutineDispatchers
import app.domain.usecase.AccountRepository
import app.network.access.DeviceRepository
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedtest2.StateProvider
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCase
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCaseImpl
import com.galdenix.wifi.data.lte.repository.InternetUsageSummaryDataRepository
import remotesource.LteRemoteSource
import lte.InternetUsageSummaryRepository
import lte.mapper.LteAvailabilityMapper
import lte.mapper.LteConnectivityStateMapper
import lte.mapper.LteDeviceStatusDataToDomainMapper
import lte.mapper.LteNetworkBackupStateDataToDomainMapper
import lte.mapper.NetworkSpeedOverviewMapper
import cloudconfig.CloudConfigurationAccessor
import nodesource.NodeSource
import devicesource.DeviceSource
import time.CurrentTimeProvider
import remotesource.IspSource
import remotesource.IspSpeedCheckSource
import network.thisdevice.SystemNetworkDataSource
import provider.Provider

/**
 * The class declares nothing outside its companion object, so callers reach the functions through
 * the class name rather than through an instance of InternetModule.
 */
class InternetModule : Provider {
    companion object {

        /**
         * Arguments are passed by name because the repository takes many parameters of similar
         * mapper types; positional order would be easy to get wrong when the list changes.
         */
        @JvmStatic
        fun provideInternetUsageSummaryRepository(
            lteRemoteSource: LteRemoteSource,
            coroutineContextProvider: CoroutineDispatchers,
            lteSummaryDataToDomainMapper: LteDeviceStatusDataToDomainMapper,
            ispInformationToSummaryDataToDomainMapper: NetworkSpeedOverviewMapper,
            ispNameDataToDomainMapper: IspNameToDomainMapper,
            deviceRepository: DeviceRepository,
            nodeSource: NodeSource,
            ispSource: IspSource,
            ispSpeedCheckSource: IspSpeedCheckSource,
            systemNetworkDataSource: SystemNetworkDataSource,
            deviceSource: DeviceSource,
            lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper,
            lteLinkStateToErrorStateDataToDomainMapper: LteAvailabilityMapper,
            currentTimeProvider: CurrentTimeProvider,
            primitivePersistenceAccessor: PreferenceStore,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            featureStateSource: StateProvider,
            accessModeDataToDomainMapper: LteConnectivityStateMapper,
        ): InternetUsageSummaryRepository {
            // Every argument is forwarded unchanged, so a parameter added to the repository must
            // also be added to this function's signature.
            return InternetUsageSummaryDataRepository(
                lteRemoteSource = lteRemoteSource,
                coroutineContextProvider = coroutineContextProvider,
                lteSummaryDataToDomainMapper = lteSummaryDataToDomainMapper,
                lteNetworkBackupStateDataToDomainMapper = lteNetworkBackupStateDataToDomainMapper,
                lteLinkStateToErrorStateDataToDomainMapper = lteLinkStateToErrorStateDataToDomainMapper,
                ispInformationToSummaryDataToDomainMapper = ispInformationToSummaryDataToDomainMapper,
                ispNameDataToDomainMapper = ispNameDataToDomainMapper,
                deviceRepository = deviceRepository,
                nodeSource = nodeSource,
                ispSource = ispSource,
                ispSpeedCheckSource = ispSpeedCheckSource,
                systemNetworkDataSource = systemNetworkDataSource,
                deviceSource = deviceSource,
                currentTimeProvider = currentTimeProvider,
                primitivePersistenceAccessor = primitivePersistenceAccessor,
                cloudConfigurationAccessor = cloudConfigurationAccessor,
                featureStateSource = featureStateSource,
                accessModeDataToDomainMapper = accessModeDataToDomainMapper
            )
        }


        /**
         * The implementation receives the account repository and dispatchers in this exact
         * positional order.
         */
        @JvmStatic
        fun provideResetPasswordUseCase(
            authenticationSupportRepository: AccountRepository,
            coroutineContextProvider: CoroutineDispatchers
        ): ResetPasswordUseCase {
            // Both arguments go to the constructor unchanged, with no checks or defaults added
            // here. The result is returned as the declared ResetPasswordUseCase type, so callers
            // see only that type and not ResetPasswordUseCaseImpl.
            return ResetPasswordUseCaseImpl(
                authenticationSupportRepository,
                coroutineContextProvider
            )
        }

        /**
         * Returns a fresh mapper on each call; it has no dependencies to supply.
         */
        @JvmStatic
        fun provideDefault(): CategoryTypeMapper {
            // Each call yields a separate mapper instance. Two callers share one only if whoever
            // calls this keeps and reuses the result.
            return CategoryTypeMapper()
        }
    }
}
