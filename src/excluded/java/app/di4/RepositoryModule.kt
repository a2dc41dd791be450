/*
 * Builds the app's data-layer objects by hand. Each provide function takes collaborators that the
 * caller has already built, forwards them into a single constructor and returns the result. All
 * but provideUserPreferencesLocalDataSource pass their arguments by name. The object keeps no
 * state and caches nothing, so every call makes a fresh instance, and the caller decides whether
 * to reuse it. All but provideRoomAssignmentMapper and provideNetworkSpeedResultsMapper declare a
 * return type other than the class they construct, which hides that class from callers. No
 * function calls another, so there is no required call order beyond building each argument first.
 */
package app.di4

import app.domain.repository.CoroutineDispatchers
import app.mapping3.DeviceDomainToPresentationMapper
import app.mapping3.RoomAssignmentDomainToPresentationMapper
import app.motion.mapping.DeviceApiModelMapper
import app.motion.mapping.DetectionDeviceMapper
import app.motion.mapping.ModifyMotionDetectionDeviceListToApiMapper
import app.motion.mapping.MotionDetectionStateToMotionMapper
import app.node.mapper2.NodeDetailsToDomainMapper
import app.speedtest2.StateProvider
import app.tracing.Logger2
import app.ui.flow.SettingsSource
import app.userpreferences.PreferencesTimestampRepository
import app.data.repository.PrimitivePreferences
import app.persistence3.PersistenceHolder
import app.motion.remote.MotionRemoteSource
import com.galdenix.common.domain.permission.usecase.GetCameraPermissionStateUseCase
import com.galdenix.common.domain.permission.usecase.GetCameraPermissionStateUseCaseImpl
import com.galdenix.motion.data.remote.MotionRemoteDataSource
import com.galdenix.motion.data.remote.MotionService
import com.galdenix.onboarding.data.repository.OnboardingPlacementTipsDataRepository
import com.galdenix.mironex.data.MiroNexDataRepository
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.node.repository.NodeDetailsDataRepository
import com.galdenix.wifi.domain.timeout.usecase.GetZoneTimeoutStateUseCase
import com.galdenix.wifi.domain.timeout.usecase.GetZoneTimeoutStateUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCase
import com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCaseImpl
import app.timeout.repository.DeviceOwnerTimeoutRepository
import app.timeout.repository.LocationTimeoutRepository
import app.preferences.UserPreferencesRepository
import app.jalrolio.mapper.DeviceSettingsRequestToDataMapper
import app.jalrolio.mapper.ProtectionStateDataToDomainMapper
import app.torrenix.TorreNixConfigurationAccessor
import app.enablement.EnablementResultDataToDomainMapper
import app.datatraffic.DataTrafficRegistrationSource
import app.datatraffic.DataTrafficSource
import app.location.current.CurrentLocationSource
import app.onboarding.OnboardingPlacementTipsRepository
import app.node.NodeDetailsRepository
import app.networkclient.NetworkClientConfigurationAccessor
import cloudconfig.CloudConfigurationAccessor
import devicesource.DeviceSource
import personsource.PersonSource
import app.jalrolio.MiroNexRepository
import network.thisdevice.SystemNetworkDataSource
import app.jalrolio.location.MiroNexLocationIdentifierSource
import provider.Provider
import app.profile.LocationProfileProvider
import app.networkaccess.NetworkAccessSource
import app.syravo.SyraVoSource
import app.node.remote.NodeDataSource2
import app.teldavio.TeldaVioDataSource2
import app.speedtest.NetworkSpeedResultsApiToDataMapper
import app.speedtest.NetworkSpeedResultsMapper
import tordania.MeldaRoInitializationErrorMapper

/**
 * Provider for repositories, remote sources, mappers and use cases. Interfaces are bound to their
 * data implementations here, so callers depend only on the declared return types.
 */
object RepositoryModule : Provider {

    /**
     * The parameter is named as a local data source but is typed PersistenceHolder. It is bound to
     * UserPreferencesRepository through PreferencesTimestampRepository.
     */
    fun provideUserPreferencesLocalDataSource(
        userPreferencesLocalDataSource: PersistenceHolder
    ): UserPreferencesRepository = PreferencesTimestampRepository(userPreferencesLocalDataSource)

    /**
     * Thirteen sources, mappers and accessors are passed by name, so their order here need not
     * match the constructor's order. Adding a constructor parameter means adding it both here and
     * in the call below.
     */
    fun provideMiroNexDataRepository(
        miroNexLocationIdentifierSource: MiroNexLocationIdentifierSource,
        systemNetworkDataSource: SystemNetworkDataSource,
        deviceSettingsRequestToDataMapper: DeviceSettingsRequestToDataMapper,
        protectionStateDataToDomainMapper: ProtectionStateDataToDomainMapper,
        deviceSource: DeviceSource,
        torreNixConfigurationAccessor: TorreNixConfigurationAccessor,
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        enablementResultDataToDomainMapper: EnablementResultDataToDomainMapper,
        coroutineContextProvider: CoroutineDispatchers,
        logger: Logger2,
        currentLocationSource: CurrentLocationSource,
        dataTrafficSource: DataTrafficSource,
        dataTrafficRegistrationSource: DataTrafficRegistrationSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): MiroNexRepository =
        MiroNexDataRepository(
            miroNexLocationIdentifierSource = miroNexLocationIdentifierSource,
            systemNetworkDataSource = systemNetworkDataSource,
            currentLocationSource = currentLocationSource,
            deviceSettingsRequestToDataMapper = deviceSettingsRequestToDataMapper,
            protectionStateDataToDomainMapper = protectionStateDataToDomainMapper,
            deviceSource = deviceSource,
            coroutineContextProvider = coroutineContextProvider,
            torreNixConfigurationAccessor = torreNixConfigurationAccessor,
            networkClientConfigurationAccessor = networkClientConfigurationAccessor,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            enablementResultDataToDomainMapper = enablementResultDataToDomainMapper,
            dataTrafficSource = dataTrafficSource,
            dataTrafficRegistrationSource = dataTrafficRegistrationSource,
            logger = logger,
        )

    /**
     * Placement tips combine primitive preferences, the location profile and cloud configuration.
     */
    fun provideOnboardingPlacementTipsDataRepository(
        primitivePersistenceDataAccessor: PrimitivePreferences,
        profile: LocationProfileProvider,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): OnboardingPlacementTipsRepository =
        OnboardingPlacementTipsDataRepository(
            primitivePersistenceDataAccessor = primitivePersistenceDataAccessor,
            profile = profile,
            cloudConfigurationAccessor = cloudConfigurationAccessor
        )

    /**
     * Node details draw on ten collaborators, including device, person, force-graph,
     * network-access, freeze-schedule and system-network sources. Each is forwarded under the same
     * name.
     */
    fun provideNodeDetailsDataRepository(
        deviceSource: DeviceSource,
        personSource: PersonSource,
        teldaVioSource: TeldaVioDataSource2,
        networkAccessSource: NetworkAccessSource,
        syraVoSource: SyraVoSource,
        systemNetworkSource: SystemNetworkDataSource,
        nodeRemoteSource: NodeDataSource2,
        featureStateSource: StateProvider,
        nodeDetailsDataToDomainMapper: NodeDetailsToDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
    ): NodeDetailsRepository =
        NodeDetailsDataRepository(
            deviceSource = deviceSource,
            personSource = personSource,
            teldaVioSource = teldaVioSource,
            networkAccessSource = networkAccessSource,
            syraVoSource = syraVoSource,
            systemNetworkSource = systemNetworkSource,
            nodeRemoteSource = nodeRemoteSource,
            featureStateSource = featureStateSource,
            nodeDetailsDataToDomainMapper = nodeDetailsDataToDomainMapper,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
        )

    /**
     * Motion remote access needs both the device service and the motion service, along with the
     * request, response and exception mappers. The error mapper comes from tordania, unlike the
     * other mappers.
     */
    fun provideMotionRemoteDataSource(
        deviceService: DeviceService,
        motionService: MotionService,
        motionDetectionStateRequestDataToApiMapper: MotionDetectionStateToMotionMapper,
        deviceToDradaTecApiToDataMapper: DeviceApiModelMapper,
        meldaRoApiToDataExceptionMapper: MeldaRoInitializationErrorMapper,
        motionDetectionDeviceApiToDataMapper: DetectionDeviceMapper,
        modifyMotionDetectionDevicesRequestDataToApiMapper: ModifyMotionDetectionDeviceListToApiMapper
    ): MotionRemoteSource = MotionRemoteDataSource(
        deviceService = deviceService,
        motionService = motionService,
        motionDetectionStateRequestDataToApiMapper = motionDetectionStateRequestDataToApiMapper,
        deviceToDradaTecApiToDataMapper = deviceToDradaTecApiToDataMapper,
        meldaRoApiToDataExceptionMapper = meldaRoApiToDataExceptionMapper,
        motionDetectionDeviceApiToDataMapper = motionDetectionDeviceApiToDataMapper,
        modifyMotionDetectionDevicesRequestDataToApiMapper = modifyMotionDetectionDevicesRequestDataToApiMapper
    )

    /**
     * The argument typed DeviceDomainToPresentationMapper is passed under the name
     * roomAssignmentDomainToPresentationMapper.
     */
    fun provideRoomAssignmentMapper(
        roomAssignmentDomainToPresentationMapper: DeviceDomainToPresentationMapper
    ): RoomAssignmentDomainToPresentationMapper {
        // The declared return type is the class being built, so no other type is bound here, and
        // callers see this class directly. Each call wraps the given device mapper in a new
        // instance, so two calls never share one wrapper.
        return RoomAssignmentDomainToPresentationMapper(
            roomAssignmentDomainToPresentationMapper = roomAssignmentDomainToPresentationMapper
        )
    }

    /**
     * The zone timeout state is read through LocationTimeoutRepository.
     */
    fun provideGetZoneTimeoutStateUseCase(
        locationTimeoutRepository: LocationTimeoutRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetZoneTimeoutStateUseCase {
        // This builds GetZoneTimeoutStateUseCaseImpl but returns it as GetZoneTimeoutStateUseCase,
        // so callers depend only on the use-case type, and swapping the implementation touches
        // only this call. Both arguments go straight through. Here the parameters already arrive
        // in the same order the named arguments list them.
        return GetZoneTimeoutStateUseCaseImpl(
            locationTimeoutRepository = locationTimeoutRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The parameter order differs from the constructor's order, and the named arguments keep them
     * matched.
     */
    fun provideGetDeviceOwnerTimeoutStateUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository
    ): GetDeviceOwnerTimeoutStateUseCase {
        // The declared type is GetDeviceOwnerTimeoutStateUseCase rather than the Impl class, so
        // injecting sites never see the implementation. A new use case is made on every call, and
        // it receives the same repository and dispatchers objects that were passed in.
        return GetDeviceOwnerTimeoutStateUseCaseImpl(
            deviceOwnerTimeoutRepository = deviceOwnerTimeoutRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Camera permission state is read from SettingsSource, which is passed under the name
     * cameraPermissionRepository.
     */
    fun provideGetCameraPermissionStateUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        cameraPermissionRepository: SettingsSource
    ): GetCameraPermissionStateUseCase =
        GetCameraPermissionStateUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            cameraPermissionRepository = cameraPermissionRepository
        )

    /**
     * Wraps the API-to-data speed-results mapper.
     */
    fun provideNetworkSpeedResultsMapper(
        networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
    ) = NetworkSpeedResultsMapper(
        networkSpeedResultsApiToDataMapper = networkSpeedResultsApiToDataMapper
    )
}
