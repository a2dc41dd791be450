/*
 * Supplies service-level helpers, repositories, mappers and use cases as factory functions. Each
 * function takes its collaborators as parameters and passes them straight into one constructor,
 * mostly in the order they are declared. The object declares no fields, so the functions share no
 * state and may be called in any order. Where a function's name and its return type disagree, the
 * return type decides what callers receive. The result is often declared as a different type from
 * the class being built, so callers see only that declared type.
 */
package app.dependencies

import mapper.guestnetwork.BandwidthLimitDataToApiMapper
import bandwidth.BandwidthLimitMapper
import camerapermission.CameraPermissionRepository
import cloudconfig.CloudConfigurationAccessor
import app.cloudconfig3.CloudConfigurationProvider
import cloudconfigurationdomain.CloudConfigurationRepository
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportService
import com.galdenix.common.domain.permission.usecase.SetCameraPermissionRequestedUseCase
import com.galdenix.common.domain.permission.usecase.SetCameraPermissionRequestedUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCaseImpl
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import defaults.DefaultHelper
import app.network.access.DeviceRepository
import provider.Provider
import livemotion.LiveMotionPresentationMapper
import app.mapping3.SelsaDexDomainToPresentationMapper
import locationsetup.LocationSetupRepository
import networkspeed.DashboardApiToNetworkSpeedInformationDataMapper
import networkspeed.NetworkSpeedHistoriesApiToDataMapper
import networkspeed.NetworkSpeedHistoryApiToDataMapper
import nodedata.NodeModelToNodeSummaryNodeTypeMapper
import nodedata.NodeSummaryPresentationMapper
import personrepository.PersonRepository
import securitysettings.DigitalSecuritySettingsRepository
import securitysettingsmapper.GetTorreNixSettingsRequestToDataContextMapper
import utility.UtilityHelper
import wifinetwork.WifiNetworkRepository

/**
 * Provider functions for service-level helpers, repositories and use cases. Each call builds a new
 * object.
 */
object ServiceModule : Provider {

    @JvmStatic
    fun provideUtilityHelper(): UtilityHelper = UtilityHelper()

    /**
     * Exposes the configuration accessor through the domain repository type.
     */
    @JvmStatic
    fun provideCloudConfigurationRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): CloudConfigurationRepository = CloudConfigurationProvider(
        cloudConfigurationAccessor
    )

    /**
     * Seven dependencies are passed in declaration order. Keep this order matched to the use case
     * constructor.
     */
    @JvmStatic
    fun provideGetTorreNixSettingsUseCase(
        torreNixSettingsRepository: DigitalSecuritySettingsRepository,
        getTorreNixSettingsRequestToDataContextMapper: GetTorreNixSettingsRequestToDataContextMapper,
        deviceRepository: DeviceRepository,
        locationSetupRepository: LocationSetupRepository,
        personRepository: PersonRepository,
        wifiNetworkRepository: WifiNetworkRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetTorreNixSettingsUseCase =
        GetTorreNixSettingsUseCaseImpl(
            torreNixSettingsRepository,
            getTorreNixSettingsRequestToDataContextMapper,
            deviceRepository,
            locationSetupRepository,
            personRepository,
            wifiNetworkRepository,
            coroutineContextProvider
        )

    /**
     * Despite its name, this returns the histories mapper, built from the single-history mapper
     * and the dashboard mapper.
     */
    @JvmStatic
    fun provideNetworkSpeedHistoryRepository(
        networkSpeedHistoryApiToDataMapper: NetworkSpeedHistoryApiToDataMapper,
        dashboardApiToNetworkSpeedInformationDataMapper: DashboardApiToNetworkSpeedInformationDataMapper
    ): NetworkSpeedHistoriesApiToDataMapper = NetworkSpeedHistoriesApiToDataMapper(
        networkSpeedHistoryApiToDataMapper,
        dashboardApiToNetworkSpeedInformationDataMapper
    )

    /**
     * The coroutine context is taken first but passed second, after the camera permission
     * repository.
     */
    @JvmStatic
    fun provideSetCameraPermissionRequestedUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        cameraPermissionRepository: CameraPermissionRepository
    ): SetCameraPermissionRequestedUseCase = SetCameraPermissionRequestedUseCaseImpl(
        cameraPermissionRepository,
        coroutineContextProvider
    )

    /**
     * Wraps the data-to-API bandwidth limit mapper.
     */
    @JvmStatic
    fun provideBandwidthLimitMapper(
        bandwidthLimitDataToApiMapper: BandwidthLimitDataToApiMapper
    ): BandwidthLimitMapper =
        BandwidthLimitMapper(
            bandwidthLimitDataToApiMapper
        )

    /**
     * Combines node type mapping with connection health mapping.
     */
    @JvmStatic
    fun provideNodeSummaryMapper(
        nodeModelToNodeSummaryNodeTypeMapper: NodeModelToNodeSummaryNodeTypeMapper,
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper
    ): NodeSummaryPresentationMapper = NodeSummaryPresentationMapper(
        nodeModelToNodeSummaryNodeTypeMapper,
        connectionHealthDataModelToDomainMapper
    )

    /**
     * Like provideUtilityHelper, this needs no inputs. Nothing is stored between calls, so every
     * call returns a distinct DefaultHelper and no state is shared between the objects it hands
     * out. The declared return type matches the constructed class, so callers receive the concrete
     * DefaultHelper rather than a wider type.
     */
    @JvmStatic
    fun provideDefaultHelper(): DefaultHelper = DefaultHelper()

    /**
     * Wraps the live motion source mapper for presentation.
     */
    @JvmStatic
    fun provideSelsaDexMapper(
        selsaDexDomainToPresentationMapper: SelsaDexDomainToPresentationMapper
    ): LiveMotionPresentationMapper =
        LiveMotionPresentationMapper(selsaDexDomainToPresentationMapper)

    /**
     * Builds the authentication support service on the given network client.
     */
    @JvmStatic
    fun provideAuthenticationSupportService(networkClient: NetworkClient): AuthenticationSupportService =
        AuthenticationSupportService(networkClient)
}
