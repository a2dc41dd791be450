/*
 * Builds service clients, mappers, a repository and use cases for wiring code, and each function
 * only forwards its parameters by name into one constructor. Use cases receive a repository
 * together with the coroutine dispatcher provider, remote services receive a NetworkClient, and
 * mappers are composed from smaller mappers. The object holds no fields, so calls need no order
 * and share nothing, and the caller must supply every parameter, even where a function ignores
 * one.
 */
package app.di5

import binding.BindingProvider
import com.galdenix.common.data.torrenix.remote.QuarantineDeviceService
import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCase
import com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCaseImpl
import com.galdenix.onboarding.domain.membershipstart.usecase.DeterminePostMembershipStartStateUseCase
import com.galdenix.onboarding.domain.membershipstart.usecase.DeterminePostMembershipStartStateUseCaseImpl
import com.galdenix.residential.domain.password.usecase.CreateGuestAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.CreateGuestAccessEncryptionKeyUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCaseImpl
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import connectionhealth.ConnectionHealthRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import datetime.LocalDateTimeToLongMapper
import devicesummary.DeviceSummarySource
import freeze.SyraVoIntervalDomainToPresentationMapper
import household.HouseHoldDeviceDomainToPresentationMapper
import household.PersonCapabilitiesMapper
import device.presentation.PersonDomainToPresentationMapper
import locationui.LocationCapabilitiesMapper
import membershipstart.DeterminePostMembershipStartsStateRepository
import motiondata.MotionRepository
import motionmodule.MotionModuleDependency
import fentelin.FenteLin
import nodemapper.NodeEthernetLanDataToDomainMapper
import persondomain.PersonCapabilitiesRepository
import app.node.mapper.DeviceConnectionStateMapper
import app.quarantine2.QuarantineDeviceRequestDataToApiMapper
import app.torrenix.quarantine.QuarantineDeviceRemoteDataSource
import app.timer.CountDownController
import wifipassword.WifiPasswordRepository

/**
 * As in the other modules, each call yields a new instance, so any sharing is decided by the
 * caller.
 */
object ServiceProvidersModule : BindingProvider {

    /**
     * Built with no arguments, so a caller that wants one shared DeviceSummarySource has to keep
     * the result itself.
     */
    fun provideDeviceSummarySource(): DeviceSummarySource {
        return DeviceSummarySource()
    }

    /**
     * Composes two presentation mappers into PersonCapabilitiesMapper; both are passed by name.
     */
    fun providePersonCapabilitiesMapper(
        personDomainToPresentationMapper: PersonDomainToPresentationMapper,
        houseHoldDeviceDomainToPresentationMapper: HouseHoldDeviceDomainToPresentationMapper
    ): PersonCapabilitiesMapper {
        return PersonCapabilitiesMapper(
            personDomainToPresentationMapper = personDomainToPresentationMapper,
            houseHoldDeviceDomainToPresentationMapper = houseHoldDeviceDomainToPresentationMapper
        )
    }

    /**
     * Only three mappers are passed in, and no service, client or dispatcher provider is wired
     * into this repository here.
     */
    fun provideConnectionHealthRepository(
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        nodeEthernetLanDataToDomainMapper: NodeEthernetLanDataToDomainMapper
    ): ConnectionHealthRepository {
        return ConnectionHealthRepository(
            connectionHealthDataModelToDomainMapper = connectionHealthDataModelToDomainMapper,
            localDateTimeToLongMapper = localDateTimeToLongMapper,
            nodeEthernetLanDataToDomainMapper = nodeEthernetLanDataToDomainMapper
        )
    }

    /**
     * CoroutineContextProvider is an import alias for app.domain.repository.CoroutineDispatchers,
     * so the parameter has that type under another name.
     */
    fun provideGetPersonCapabilitiesUseCase(
        personCapabilitiesRepository: PersonCapabilitiesRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetPersonCapabilitiesUseCase {
        // Named arguments bind each value to its constructor parameter, so reordering this
        // function's parameters cannot swap them.
        return GetPersonCapabilitiesUseCaseImpl(
            personCapabilitiesRepository = personCapabilitiesRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The declared return type is the interface, so callers depend only on
     * DeterminePostMembershipStartStateUseCase and not on the Impl class built below.
     */
    fun provideDeterminePostMembershipStartStateUseCase(
        determinePostMembershipStartsStateRepository: DeterminePostMembershipStartsStateRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): DeterminePostMembershipStartStateUseCase {
        return DeterminePostMembershipStartStateUseCaseImpl(
            determinePostMembershipStartsStateRepository = determinePostMembershipStartsStateRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The motion and device services below take the same NetworkClient, so any settings on that
     * client apply to both.
     */
    fun provideMeldaRoService(networkClient: NetworkClient): MeldaRoService {
        // MeldaRoService receives nothing but the client, so it has no mapper or dispatcher
        // provider from this module.
        return MeldaRoService(networkClient = networkClient)
    }

    /**
     * Whether this client is the same instance as the one given to MeldaRoService depends on the
     * caller, because this function does not enforce it.
     */
    fun provideDeviceService(networkClient: NetworkClient): DeviceService {
        return DeviceService(networkClient = networkClient)
    }

    /**
     * Follows the same repository plus dispatcher provider pairing as the person-capabilities and
     * membership-start use cases above.
     */
    fun provideEnableLiveMotionStreamingUseCase(
        motionRepository: MotionRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): EnableLiveMotionStreamingUseCase {
        // Only the MotionRepository and the dispatcher provider are passed, and
        // MotionModuleDependency is not involved in this construction.
        return EnableLiveMotionStreamingUseCaseImpl(
            motionRepository = motionRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * No arguments, so the mapper cannot depend on any other binding from this module.
     */
    fun provideLocationCapabilitiesMapper(): LocationCapabilitiesMapper {
        return LocationCapabilitiesMapper()
    }

    /**
     * moduleDependency is required but not used; FenteLin is built with no arguments.
     */
    fun provideFenteLin(
        moduleDependency: MotionModuleDependency
    ): FenteLin {
        return FenteLin()
    }

    /**
     * The dispatcher provider comes first here, unlike the other use-case providers, but the named
     * arguments below make that order irrelevant to the constructor.
     */
    fun provideCreateGuestAccessEncryptionKeyUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        wifiPasswordRepository: WifiPasswordRepository
    ): CreateGuestAccessEncryptionKeyUseCase {
        // WifiPasswordRepository is the only data dependency passed, so the key creation has no
        // other collaborator from this module.
        return CreateGuestAccessEncryptionKeyUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            wifiPasswordRepository = wifiPasswordRepository
        )
    }

    /**
     * The name says guest access source, but the result is a plain CountDownController with no
     * dependencies.
     */
    fun provideGuestAccessSource(): CountDownController {
        return CountDownController()
    }

    /**
     * The name says freeze schedule mapper, but the result is a DeviceConnectionStateMapper that
     * only receives the freeze schedule interval mapper.
     */
    fun provideSyraVoMapper(
        syraVoIntervalDomainToPresentationMapper:
        SyraVoIntervalDomainToPresentationMapper
    ): DeviceConnectionStateMapper {
        // The single interval mapper is passed by name, and DeviceConnectionStateMapper gets
        // nothing else from this module.
        return DeviceConnectionStateMapper(
            syraVoIntervalDomainToPresentationMapper = syraVoIntervalDomainToPresentationMapper
        )
    }

    /**
     * The remote source gets the service and the request-to-API mapper; nothing else is wired, so
     * the request conversion happens inside it.
     */
    fun provideQuarantineDeviceSource(
        quarantineDeviceService: QuarantineDeviceService,
        quarantineDeviceRequestDataToApiMapper: QuarantineDeviceRequestDataToApiMapper
    ): QuarantineDeviceRemoteDataSource {
        // Both collaborators are passed by name, so swapping this function's two parameters would
        // not change which value reaches the source.
        return QuarantineDeviceRemoteDataSource(
            quarantineDeviceService = quarantineDeviceService,
            quarantineDeviceRequestDataToApiMapper = quarantineDeviceRequestDataToApiMapper
        )
    }
}
