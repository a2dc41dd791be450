/*
 * Builds the authentication-method repository, the device-details mapper and two device use cases
 * for dependency injection. Each function receives its collaborators as parameters and returns a
 * newly constructed implementation through a narrower return type. The object holds no fields, so
 * the functions share no state and can be called in any order, with whatever wires the graph
 * supplying every argument. @JvmStatic makes each function a static method on the class, so Java
 * callers reach it without going through INSTANCE.
 */
package app.di.providers

import app.modules.CleanerComponent
import app.modules.ModuleDependency
import app.network.access.RandomizedMacAddressSettingsRepository
import app.domain.repository.CoroutineDispatchers
import app.repository.ChangeHandler
import app.speedtest2.StateProvider
import app.data.mapper.AuthenticationTypeToDomainMapper
import app.domain.usecase.SessionFetcher
import wifi.deeplink.DeepLinkConfigProvider
import device.presentation.mapper.ConnectionMediumMapper
import device.presentation.mapper.DeviceCapabilityMapper
import device.presentation.mapper.DeviceDetailsMapper
import device.presentation.mapper.DeviceDetailsStateMapper
import device.presentation.mapper.DeviceInfoCapabilityMapper
import device.presentation.mapper.DeviceStatusMapper
import device.presentation.mapper.PresentationStateMapper
import device.presentation.mapper.RoomAssignmentMapper
import device.presentation.mapper.SessionStateMapper
import device.presentation.mapper.TimerStateMapper
import device.presentation.mapper.SignalStrengthMapper
import device.presentation2.ConnectionNodeMapper
import com.galdenix.authentication.data.repository.AuthenticationMethodDataRepository
import com.galdenix.motion.domain.usecase.RemoveDeviceFromRoomUseCase
import com.galdenix.motion.domain.usecase.RemoveDeviceFromRoomUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCase
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCaseImpl

/**
 * The singleton keeps no state, so calling a function twice gives two separate instances; if one
 * instance must be shared, the caller has to arrange that.
 */
object DeviceProviderModule : Provider {
    @JvmStatic
    fun provideAuthenticationMethodRepository(
        featureStateSource: StateProvider,
        partnerEnvironmentConfiguration: DeepLinkConfigProvider,
        authenticationMethodDataToDomainMapper: AuthenticationTypeToDomainMapper,
    ): SessionFetcher {
        // Callers see only SessionFetcher. The three arguments go through in the order they are
        // declared, so any change to the repository constructor's parameter order must be mirrored
        // here.
        return AuthenticationMethodDataRepository(
            featureStateSource,
            partnerEnvironmentConfiguration,
            authenticationMethodDataToDomainMapper,
        )
    }

    @JvmStatic
    fun provideDeviceDetailsPresentationMapper(
        moduleDependency: ModuleDependency,
        deviceConnectionMediumDomainToPresentationMapper: ConnectionMediumMapper,
        deviceDetailsStatePresentationMapper: DeviceDetailsStateMapper,
        deviceNodeAssociationDomainToPresentationMapper: ConnectionNodeMapper,
        quarantineStatusDomainToPresentationModelMapper: TimerStateMapper,
        signalStrengthDomainToPresentationMapper: SignalStrengthMapper,
        personAssignmentDomainToPresentationMapper: DeviceStatusMapper,
        deviceWpa3CapabilityDomainToPresentationMapper: PresentationStateMapper,
        deviceMobilityStateDomainToPresentationMapper: RoomAssignmentMapper,
        profileDomainToPresentationMapper: SessionStateMapper,
        deviceDetailsFeatureCapabilityToPresentationMapper: DeviceCapabilityMapper,
        deviceInfoFeatureCapabilityDomainToPresentationMapper: DeviceInfoCapabilityMapper,
    ): DeviceDetailsMapper {
        // Eleven mappers are forwarded by position, in the same order as the parameter list.
        // Several parameter names don't match their types; for example, the quarantine-status
        // argument is a TimerStateMapper. Reorder by the constructor's signature, not by the
        // names.
        return DeviceDetailsMapper(
            deviceConnectionMediumDomainToPresentationMapper,
            deviceDetailsStatePresentationMapper,
            deviceNodeAssociationDomainToPresentationMapper,
            quarantineStatusDomainToPresentationModelMapper,
            signalStrengthDomainToPresentationMapper,
            personAssignmentDomainToPresentationMapper,
            deviceWpa3CapabilityDomainToPresentationMapper,
            deviceMobilityStateDomainToPresentationMapper,
            profileDomainToPresentationMapper,
            deviceDetailsFeatureCapabilityToPresentationMapper,
            deviceInfoFeatureCapabilityDomainToPresentationMapper
        )
    }

    @JvmStatic
    fun provideGetRandomizedMacAddressSettingsUseCase(
        cleanerComponent: CleanerComponent,
        randomizedMacAddressSettingsRepository: RandomizedMacAddressSettingsRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetRandomizedMacAddressSettingsUseCase {
        // The repository goes first and the dispatchers second, matching this constructor. The
        // result is typed as the use-case interface, so callers depend on nothing else from the
        // implementation.
        return GetRandomizedMacAddressSettingsUseCaseImpl(
            randomizedMacAddressSettingsRepository,
            coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideRemoveDeviceFromRoomUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        roomAssignmentRepository: ChangeHandler,
    ): RemoveDeviceFromRoomUseCase {
        // Here the dispatchers come first and the room repository second, the reverse of the
        // MAC-settings use case above, so keep each call aligned with its own constructor.
        return RemoveDeviceFromRoomUseCaseImpl(
            coroutineContextProvider,
            roomAssignmentRepository
        )
    }
}
