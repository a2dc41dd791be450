/*
 * Builds feature dependencies from collaborators that the caller passes in. These cover security
 * events, wifi settings, sign-in and freeze refresh scheduling. Each function makes one
 * constructor call with its arguments, so every call returns a new instance. The module keeps no
 * state, and its functions can be called in any order. Several functions construct an Impl class
 * but declare the interface as their return type, so callers see only the interface.
 */
package app.injection2

import android.content.Context
import app.data.repository.PrimitivePreferences
import app.torrenix.mapper.SecurityEventFilterTypeToDomainMapper
import app.domain.repository.CoroutineDispatchers
import app.logging.legacy.LegacyLogger
import app.mapper5.SharedDeviceAccessMapper
import app.speedcheck.mapping.IspNameToDomainMapper
import com.galdenix.authentication.domain.usecase.GetIsAutoSignInSupportedUseCase
import com.galdenix.authentication.domain.usecase.GetIsAutoSignInSupportedUseCaseImpl
import com.galdenix.torrenix.data.remote.SecurityEventDataSource
import com.galdenix.torrenix.data.remote.SecurityEventService
import com.galdenix.wifi.data.freeze.datasource.FreezeRefreshEventScheduler
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.domain.advancedsettings.usecase.DetermineNodeConnectionStateUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.DetermineNodeConnectionStateUseCaseImpl
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCase
import com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCaseImpl
import torrenix.mapper.BelleTraRequestMapper
import torrenix.mapping2.TorreNixDailyEventListToDataMapper
import torrenix.mapping2.TorreNixHourlyEventListToDataMapper
import homeassistant.HomeAssistantLocalDataSource
import app.domain.usecase.AuthRepository
import nodes.NodeRepository
import wifinetwork.WifiNetworkRepository
import time.TimeProvider
import devicesource.DeviceSource
import personsource.PersonSource
import isp.IspNameSource
import provider.Provider

object ProviderModule : Provider {

    /**
     * Arguments are passed by position, so their order must match the scheduler's constructor. The
     * device and person sources are handed over as one list, device source first and then person
     * source.
     */
    fun createFreezeRefreshEventScheduler(
        deviceSource: DeviceSource,
        personSource: PersonSource,
        jobScheduler: JobScheduler,
        timeProvider: TimeProvider,
        primitivePersistenceDataAccessor: PrimitivePreferences
    ): FreezeRefreshEventScheduler =
        FreezeRefreshEventScheduler(
            jobScheduler,
            listOf(deviceSource, personSource),
            timeProvider,
            primitivePersistenceDataAccessor
        )

    fun createHomeAssistantLocalDataSource(
        context: Context
    ): HomeAssistantLocalDataSource =
        HomeAssistantLocalDataSource(context = context)

    /**
     * The three collaborators are passed by position in repository, dispatchers, logger order. The
     * result is exposed only as the use case interface.
     */
    fun createDetermineNodeConnectionStateUseCase(
        nodeRepository: NodeRepository,
        coroutineContextProvider: CoroutineDispatchers,
        errorLogger: LegacyLogger
    ): DetermineNodeConnectionStateUseCase =
        DetermineNodeConnectionStateUseCaseImpl(
            nodeRepository, coroutineContextProvider, errorLogger
        )

    /**
     * Named arguments allow the parameter order here to differ from the Impl constructor's without
     * swapping the repository and the dispatchers.
     */
    fun createGetDefaultWifiNetworkDetailsUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        wifiNetworkRepository: WifiNetworkRepository
    ): GetDefaultWifiNetworkDetailsUseCase =
        GetDefaultWifiNetworkDetailsUseCaseImpl(
            wifiNetworkRepository = wifiNetworkRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Wires the auth repository and the dispatchers into the Impl by name and returns it typed as
     * the interface.
     */
    fun createGetIsAutoSignInSupportedUseCase(
        authenticationRepository: AuthRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetIsAutoSignInSupportedUseCase =
        GetIsAutoSignInSupportedUseCaseImpl(
            authenticationRepository = authenticationRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Takes no collaborators; each call returns a fresh mapper.
     */
    fun createSharedDeviceAccessMapper() = SharedDeviceAccessMapper()

    fun createIspNameToDomainMapper(ispNameSource: IspNameSource) =
        IspNameToDomainMapper()

    /**
     * The return type is inferred as the concrete SecurityEventDataSource, not an interface. The
     * service and the request, daily and hourly event mappers are passed by name.
     */
    fun createSecurityEventDataSource(
        securityEventService: SecurityEventService,
        torreNixEventRequestDataToApiMapper: BelleTraRequestMapper,
        torreNixDailyEventDetailsApiToDataMapper: TorreNixDailyEventListToDataMapper,
        torreNixHourlyEventDetailsApiToDataMapper: TorreNixHourlyEventListToDataMapper
    ) = SecurityEventDataSource(
        securityEventService = securityEventService,
        torreNixEventRequestDataToApiMapper = torreNixEventRequestDataToApiMapper,
        torreNixDailyEventDetailsApiToDataMapper = torreNixDailyEventDetailsApiToDataMapper,
        torreNixHourlyEventDetailsApiToDataMapper = torreNixHourlyEventDetailsApiToDataMapper
    )

    /**
     * Takes no collaborators; each call returns a fresh mapper.
     */
    fun createSecurityEventFilterTypeToDomainMapper() =
        SecurityEventFilterTypeToDomainMapper()
}
