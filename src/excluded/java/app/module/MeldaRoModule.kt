/*
 * Factory functions that build mappers, a repository, a remote data source and a use case, each
 * from collaborators the caller passes in. The object has no properties, and every function
 * constructs a new instance on each call, so nothing is cached or shared between calls. Some
 * outputs fit other inputs: the DeviceStatusMapper from provideDeviceStatusMapper is the type
 * provideDeviceStatusPresentationMapper takes. The object does not connect them itself, so the
 * caller supplies every argument. Several functions declare a supertype as their return type, so
 * callers only see that type and never the concrete class.
 */
package app.module

import analytics.AnalyticsModuleHolder
import app.domain.repository.CoroutineDispatchers
import app.location.mapping.LocationPresentationToDomainMapper
import app.location.mapping.LocationTypePresentationToDomainMapper
import app.model.FrequencyBandMapper
import app.node.mapper.NodeModelTypeMapper
import app.quarantine2.QuarantineDeviceReasonDomainToDataMapper
import app.quarantine2.QuarantineRequestDomainToDataMapper
import app.settings3.NodeSettingsMapper
import app.settings3.NodeSettingsNodeMapper
import app.speedtest2.StateProvider
import tordania.MeldaRoInitializationErrorMapper
import app.meldaro.mapper.ModifyMotionAlertsCooldownRequestMapper
import app.meldaro.mapper.ModifyPetModeStateMapper
import app.meldaro.mapper.ModifySmartActivationMapper
import app.meldaro.mapper.MotionAlertsStateDomainToApiMapper
import app.meldaro.mapper.MeldaRoChartApiMapper
import app.meldaro.mapper.MeldaRoDevicesApiMapper
import app.meldaro.mapper.MeldaRoHeatmapMapper
import app.meldaro.mapper.MeldaRoHistoryMapper
import app.meldaro.mapper.MeldaRoMapperInputMapper
import app.meldaro.mapper.MeldaRoSensitivityMapper
import app.meldaro.mapper.MeldaRoSettingsApiToDataMapper
import capability.FeatureCapabilityAccessor
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.node.repository.ModifyNodesCapabilitiesDataRepository
import com.galdenix.wifi.data.meldaro.datasource.remote.MeldaRoRemoteDataSource
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventTodaySummaryUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventTodaySummaryUseCaseImpl
import coroutinehelper.CoroutineHelperBinding
import device.presentation.DeviceDomainMapper
import device.presentation.DeviceFreezeStateMapper
import device.presentation.DeviceStatusMapper
import devices.CoroutineHelper
import config.ModuleProvider
import freeze.mapping.FreezeStateMapper
import geoip.GeoIpRepository
import fentelin.MotionRemoteSource
import network.thisdevice.SystemNetworkDataSource
import nodes.ModifyNodesCapabilitiesRepository
import realtime.RealTimeChannelClient
import bradevia.SwitchToBradeViaDestinationMapper
import setup.AlternateSetupOptionsMapper
import time.TimeProvider
import meldaro.MeldaRoRepository

/**
 * Implements ModuleProvider with no state of its own, so calling the functions in any order or
 * more than once gives independent instances.
 */
object MeldaRoModule : ModuleProvider {

    // The holder is only required to be non-null; the mapper is built without it.
    fun provideSettingsMapper(
        analyticsModuleHolder: AnalyticsModuleHolder,
    ) = AlternateSetupOptionsMapper()


    /**
     * Takes no inputs and returns a fresh FrequencyBandMapper per call. The return type is written
     * out, so any replacement class must still be a FrequencyBandMapper.
     */
    fun provideFeatureMapper(
    ): FrequencyBandMapper = FrequencyBandMapper()


    /**
     * Passes the freeze-state mapper positionally as the only constructor argument of
     * DeviceStatusMapper.
     */
    fun provideDeviceStatusMapper(
        deviceFreezeStateToDeviceStatusMapper: DeviceFreezeStateMapper,
    ) = DeviceStatusMapper(deviceFreezeStateToDeviceStatusMapper)

    // The helper is only required to be non-null; the binding is built without it.
    fun provideDeviceCapabilityMapper(
        coroutineHelper: CoroutineHelper,
    ): CoroutineHelperBinding = CoroutineHelperBinding()

    /**
     * Pairs a DeviceStatusMapper, such as one from provideDeviceStatusMapper, with a
     * FreezeStateMapper. Named arguments keep the two from being swapped if the constructor's
     * parameter order changes.
     */
    fun provideDeviceStatusPresentationMapper(
        deviceDomainModelToDeviceStatusMapper: DeviceStatusMapper,
        freezeStateDomainToPresentationMapper: FreezeStateMapper,
    ) = DeviceDomainMapper(
        deviceDomainModelToDeviceStatusMapper = deviceDomainModelToDeviceStatusMapper,
        freezeStateDomainToPresentationMapper = freezeStateDomainToPresentationMapper,
    )

    /**
     * Builds ModifyNodesCapabilitiesDataRepository from the cloud configuration, feature
     * capability and feature state sources. It returns that object as
     * ModifyNodesCapabilitiesRepository, so callers depend only on that type.
     */
    fun provideModifyNodesCapabilitiesRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        featureCapabilityAccessor: FeatureCapabilityAccessor,
        featureStateSource: StateProvider,
    ): ModifyNodesCapabilitiesRepository = ModifyNodesCapabilitiesDataRepository(
        cloudConfigurationAccessor = cloudConfigurationAccessor,
        featureCapabilityAccessor = featureCapabilityAccessor,
        featureStateSource = featureStateSource,
    )



    /**
     * Wraps the single node-level mapper it is given in a NodeSettingsMapper.
     */
    fun provideNodeSettingsMapper(
        nodeSettingsNodeDomainToPresentationMapper: NodeSettingsNodeMapper,
    ) = NodeSettingsMapper(
        nodeSettingsNodeDomainToPresentationMapper = nodeSettingsNodeDomainToPresentationMapper,
    )

    /**
     * No inputs; a new NodeModelTypeMapper is created on every call.
     */
    fun provideBasicMapper(
    ): NodeModelTypeMapper = NodeModelTypeMapper()

    /**
     * No inputs; a new SwitchToBradeViaDestinationMapper is created on every call.
     */
    fun provideDeviceSettingsMapper(
    ): SwitchToBradeViaDestinationMapper = SwitchToBradeViaDestinationMapper()

    /**
     * Returns a LocationPresentationToDomainMapper built on the supplied
     * LocationTypePresentationToDomainMapper.
     */
    fun provideLocationTypeMapper(
        locationTypePresentationToDomainMapper: LocationTypePresentationToDomainMapper,
    ) = LocationPresentationToDomainMapper(
        locationTypePresentationToDomainMapper = locationTypePresentationToDomainMapper,
    )

    /**
     * Returns a QuarantineRequestDomainToDataMapper whose only named argument is the reason
     * mapper.
     */
    fun provideQuarantineDeviceReasonMapper(
        quarantineDeviceReasonDomainToDataMapper: QuarantineDeviceReasonDomainToDataMapper
    ) = QuarantineRequestDomainToDataMapper(
        quarantineDeviceReasonDomainToDataMapper = quarantineDeviceReasonDomainToDataMapper
    )

    /**
     * Assembles MeldaRoRemoteDataSource from its inputs: two service objects, a real-time channel
     * client and a location cache; ten request and response mappers; dispatchers; geo-IP, time and
     * network sources; and an exception mapper. Every argument is passed by name, so the order of
     * the cooldown and detection-settings mappers, which differs from the parameter list, has no
     * effect. For the same reason, meldaRoApiToDataExceptionMapper lands in the
     * apiToDataExceptionMapper slot. The result is exposed only as MotionRemoteSource.
     */
    fun provideMeldaRoRemoteDataSource(
        meldaRoRemoteService: MeldaRoService,
        deviceRemoteService: DeviceService,
        pubNubRealTimeChannelClient: RealTimeChannelClient,
        currentLocationCache: Cache,
        meldaRoModifyMotionAlertsStateRequestDataToApiMapper: MotionAlertsStateDomainToApiMapper,
        meldaRoAlertsStateApiToDataMapper: MeldaRoDevicesApiMapper,
        meldaRoTodaySummaryApiToDataMapper: MeldaRoChartApiMapper,
        meldaRoWeekSummaryApiToDataMapper: MeldaRoHeatmapMapper,
        meldaRoDetectionDeviceGroupsApiToDataMapper: MeldaRoMapperInputMapper,
        meldaRoDetectionSettingsApiToDataMapper: MeldaRoSettingsApiToDataMapper,
        modifyMotionAlertsCooldownRequestDataToApiMapper: ModifyMotionAlertsCooldownRequestMapper,
        modifyMeldaRoSensitivityDataToApiMapper: MeldaRoSensitivityMapper,
        modifyPetModeStateDataToApiMapper: ModifyPetModeStateMapper,
        meldaRoModifySmartActivationStateDataToApiMapper: ModifySmartActivationMapper,
        coroutineContextProvider: CoroutineDispatchers,
        geoIpRepository: GeoIpRepository,
        timeProvider: TimeProvider,
        meldaRoApiToDataExceptionMapper: MeldaRoInitializationErrorMapper,
        systemNetworkDataSource: SystemNetworkDataSource,
    ): MotionRemoteSource = MeldaRoRemoteDataSource(
        meldaRoRemoteService = meldaRoRemoteService,
        deviceRemoteService = deviceRemoteService,
        pubNubRealTimeChannelClient = pubNubRealTimeChannelClient,
        currentLocationCache = currentLocationCache,
        meldaRoModifyMotionAlertsStateRequestDataToApiMapper = meldaRoModifyMotionAlertsStateRequestDataToApiMapper,
        meldaRoAlertsStateApiToDataMapper = meldaRoAlertsStateApiToDataMapper,
        meldaRoTodaySummaryApiToDataMapper = meldaRoTodaySummaryApiToDataMapper,
        meldaRoWeekSummaryApiToDataMapper = meldaRoWeekSummaryApiToDataMapper,
        meldaRoDetectionDeviceGroupsApiToDataMapper = meldaRoDetectionDeviceGroupsApiToDataMapper,
        modifyMotionAlertsCooldownRequestDataToApiMapper = modifyMotionAlertsCooldownRequestDataToApiMapper,
        meldaRoDetectionSettingsApiToDataMapper = meldaRoDetectionSettingsApiToDataMapper,
        modifyMeldaRoSensitivityDataToApiMapper = modifyMeldaRoSensitivityDataToApiMapper,
        modifyPetModeStateDataToApiMapper = modifyPetModeStateDataToApiMapper,
        meldaRoModifySmartActivationStateDataToApiMapper = meldaRoModifySmartActivationStateDataToApiMapper,
        coroutineContextProvider = coroutineContextProvider,
        geoIpRepository = geoIpRepository,
        timeProvider = timeProvider,
        apiToDataExceptionMapper = meldaRoApiToDataExceptionMapper,
        systemNetworkDataSource= systemNetworkDataSource,
    )

    /**
     * No-argument factory that returns a new MeldaRoHistoryMapper each time.
     */
    fun provideMotionDataMapper(): MeldaRoHistoryMapper = MeldaRoHistoryMapper()

    /**
     * Builds the today-summary use case from the repository and dispatchers, and returns it as
     * GetMotionEventTodaySummaryUseCase rather than the Impl class.
     */
    fun provideMotionEventTodaySummaryUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetMotionEventTodaySummaryUseCase = GetMotionEventTodaySummaryUseCaseImpl(
        meldaRoRepository = meldaRoRepository,
        coroutineContextProvider = coroutineContextProvider,
    )

}
