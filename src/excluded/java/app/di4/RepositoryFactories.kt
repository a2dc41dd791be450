/*
 * Builds domain objects for dependency injection by handing already-built sources, mappers,
 * accessors and dispatchers to one concrete constructor per function. Where a separate type is
 * declared, the result is returned as that type. The object declares no fields, so nothing is
 * shared between calls, every call yields a fresh instance, and the functions can be called in any
 * order. Positional arguments are matched to constructor slots by type alone, so the argument
 * order inside each call is what wires each dependency. Two functions pass their parameters on in
 * a different order from the one they receive them in.
 */
package app.di4

import app.domain.repository.CoroutineDispatchers
import app.data.repository.PreferenceStore
import app.node.mapper2.GatewayDetailsToDomainMapper
import app.node.mapper2.NodeLteStateToDomainMapper
import app.repository.ItemSource
import app.repository.Repository
import app.sources.SourceList
import app.sources.SourceToggle
import app.storage.NetworkDataRepository
import app.cellular.mapping.LteStateToContactSupportMapper
import app.cellular.mapping.RemainingTimeStateMapper
import app.motion.mapping.DeviceDetailsMapper
import app.motion.mapping.DeviceStateMapper
import app.motion.mapping.MotionDetectionDeviceDataMapper
import app.motion.mapping.MotionDetectionStateToDataModelMapper
import app.motion.mapping.MotionDetectionStateToUiMapper
import app.wifi.mapping.ErrorDataToDomainMapper
import app.wifi.mapping.PasswordInvitationToUiMapper
import device.mapping.DeviceListItemMapper
import device.presentation.DefaultProvider
import mapper.guestnetwork.GuestNetworkDataModelMapper
import mapper.guestnetwork.GuestNetworkDataToDomainMapper
import mapper.guestnetwork.GuestNetworkDomainToDataModelMapper
import wifinetwork.mapper.SecureWifiNetworkMapper
import tordania.MeldaRoDomainErrorMapper
import provider.Provider
import motionremote.MotionRemoteSource
import wifimotionremote.MeldaRoRemoteSource
import personrepository.PersonRepository
import com.galdenix.motion.data.repository.MotionDataRepository
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.data.cellular.RequiredLteNodeGatewayTransitionDataRepository
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource
import com.galdenix.wifi.data.wifinetwork.repository.SecondaryWifiNetworkDataRepository
import com.galdenix.wifi.domain.timeout.usecase.ModifyZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.ModifyZoneTimeoutUseCaseImpl
import locationtimeout.LocationTimeoutRepository
import ltetransition.RequiredLteNodeGatewayTransitionRepository
import secondarywifi.SecondaryWifiNetworkRepository
import cloudconfig.CloudConfigurationAccessor
import nodesource.NodeSource
import wifipassword.WifiPasswordSource
import motiondetectionstate.MotionDetectionStateSource
import lte.LteRemoteSource
import systemnetwork.SystemNetworkRepository
import locationcapabilities.LocationCapabilitiesSource
import networkconfiguration.CloudEnvironmentConfigurationAccessor
import networkconfiguration.NetworkClientConfigurationAccessor
import wifisource.PrimarySecondaryWifiSource
import wifisource.WifiNetworkSource
import networkmode.NetworkModeSource

/**
 * Factory functions that build repositories and use cases for dependency injection. Each one only
 * forwards its arguments to a constructor, so the wiring order is set here and not by the caller.
 */
object RepositoryFactories : Provider {
    
    @JvmStatic
    fun createModifyZoneTimeoutUseCase(coroutineContextProvider: CoroutineDispatchers, locationTimeoutRepository: LocationTimeoutRepository): ModifyZoneTimeoutUseCase {
        // The order is reversed from the parameter list: the timeout repository goes first and the
        // dispatchers second, as the constructor takes them.
        return ModifyZoneTimeoutUseCaseImpl(locationTimeoutRepository, coroutineContextProvider)
    }

    /**
     * Takes fifteen dependencies and returns the result only as the general Repository type, so
     * callers must cast to reach MotionDataRepository-specific members. The SourceToggle parameter
     * is eleventh in the list but fills the fifth constructor slot, right after the motion
     * detection state source. The first four and the last four arguments keep their positions.
     */
    @JvmStatic
    fun createMotionDataRepository(systemNetworkRepository: SystemNetworkRepository, motionRemoteSource: MotionRemoteSource, meldaRoRemoteSource: MeldaRoRemoteSource, motionDetectionStateSource: MotionDetectionStateSource, motionLocalSource: SourceList, motionDetectionDataToDomainMapper: MotionDetectionStateToUiMapper, motionDetectionStateDomainToDataMapper: MotionDetectionStateToDataModelMapper, dradaTecToUnassignedStationaryDataToDomainMapper: DeviceStateMapper, dradaTecDataToDomainMapper: DeviceDetailsMapper, meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper, deviceAssignmentToRoomUserPreferenceLocalSource: SourceToggle, personRepository: PersonRepository, roomRepository: ItemSource, coroutineContextProvider: CoroutineDispatchers, modifyMotionDetectionDeviceDomainToDataMapper: MotionDetectionDeviceDataMapper): Repository {
        // Both mapper arguments for device state and device details are passed before the state
        // mappers, as the constructor expects. The local source list goes after the domain-to-data
        // mapper.
        return MotionDataRepository(systemNetworkRepository, motionRemoteSource, meldaRoRemoteSource, motionDetectionStateSource, deviceAssignmentToRoomUserPreferenceLocalSource, dradaTecToUnassignedStationaryDataToDomainMapper, dradaTecDataToDomainMapper, motionDetectionDataToDomainMapper, motionDetectionStateDomainToDataMapper, motionLocalSource, meldaRoDataToDomainExceptionMapper, personRepository, roomRepository, coroutineContextProvider, modifyMotionDetectionDeviceDomainToDataMapper)
    }

    /**
     * Builds a GatewayDetailsToDomainMapper rather than a repository type, wrapping the given
     * NodeLteStateToDomainMapper. The concrete class is also the declared return type.
     */
    @JvmStatic
    fun createLteGatewayStateRepository(nodeModelTypeToLteGatewayStateDataToDomainMapper: NodeLteStateToDomainMapper): GatewayDetailsToDomainMapper {
        return GatewayDetailsToDomainMapper(nodeModelTypeToLteGatewayStateDataToDomainMapper)
    }

    /**
     * This is the only function here that needs nothing from the injector, yet each call still
     * constructs a separate DefaultProvider.
     */
    @JvmStatic
    fun createDefaultProvider(): DefaultProvider {
        return DefaultProvider()
    }

    /**
     * Returns the data-layer class only as the RequiredLteNodeGatewayTransitionRepository type, so
     * callers depend on that type rather than on RequiredLteNodeGatewayTransitionDataRepository.
     */
    @JvmStatic
    fun createRequiredLteNodeGatewayTransitionRepository(nodeSource: NodeSource, lteRemoteSource: LteRemoteSource, remainingTimePollingService: RemainingTimePollingService, lteServiceEnablementSource: LteServiceEnablementSource, networkModeSource: NetworkModeSource, exitOnboardingRoutine: ExitOnboardingRoutine, requiredNodeGatewayTransitionStateDataToDomainMapper: RemainingTimeStateMapper, lteNodeGatewayTransitionDomainMapper: LteStateToContactSupportMapper, cloudConfigurationAccessor: CloudConfigurationAccessor): RequiredLteNodeGatewayTransitionRepository {
        // All nine arguments pass through in declaration order: five sources, then the
        // exit-onboarding routine, then the two mappers, with the cloud configuration accessor
        // last. A change to the constructor's slots must be mirrored here.
        return RequiredLteNodeGatewayTransitionDataRepository(nodeSource, lteRemoteSource, remainingTimePollingService, lteServiceEnablementSource, networkModeSource, exitOnboardingRoutine, requiredNodeGatewayTransitionStateDataToDomainMapper, lteNodeGatewayTransitionDomainMapper, cloudConfigurationAccessor)
    }

    /**
     * Forwards sixteen dependencies unchanged and returns them only as the
     * SecondaryWifiNetworkRepository type. They come in a fixed order: the cloud environment
     * accessor, then six sources, then the preference store and the client configuration accessor,
     * and finally seven mappers ending with the error mapper.
     */
    @JvmStatic
    fun createSecondaryWifiNetworkRepository(cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor, remoteDataSource: WifiNetworkRemoteDataSource, localDataSource: NetworkDataRepository, wifiNetworkSource: WifiNetworkSource, primarySecondaryWifiSource: PrimarySecondaryWifiSource, wifiPasswordSource: WifiPasswordSource, locationCapabilitiesSource: LocationCapabilitiesSource, primitivePersistenceAccessor: PreferenceStore, networkClientConfigurationAccessor: NetworkClientConfigurationAccessor, setupWifiRequestDomainToDataModelMapper: SecureWifiNetworkMapper, setupCaptivePortalNetworkRequestMapper: GuestNetworkDomainToDataModelMapper, dravaToWifiNetworkMapper: DeviceListItemMapper, guestWifiNetworkDataToDomainMapper: GuestNetworkDataToDomainMapper, primarySecondaryNetworksRequestMapper: GuestNetworkDataModelMapper, primarySecondaryNetworksDataToDomainMapper: PasswordInvitationToUiMapper, primarySecondaryNetworksExceptionMapper: ErrorDataToDomainMapper): SecondaryWifiNetworkRepository {
        // The argument order matches the parameter list one for one, so adding a dependency means
        // inserting it at the same index in both places.
        return SecondaryWifiNetworkDataRepository(cloudEnvironmentConfigurationAccessor, remoteDataSource, localDataSource, wifiNetworkSource, primarySecondaryWifiSource, wifiPasswordSource, locationCapabilitiesSource, primitivePersistenceAccessor, networkClientConfigurationAccessor, setupWifiRequestDomainToDataModelMapper, setupCaptivePortalNetworkRequestMapper, dravaToWifiNetworkMapper, guestWifiNetworkDataToDomainMapper, primarySecondaryNetworksRequestMapper, primarySecondaryNetworksDataToDomainMapper, primarySecondaryNetworksExceptionMapper)
    }

}
