/*
 * Builds concrete mappers, repositories and use cases from dependencies the caller supplies, and
 * returns many of them typed only as their interfaces. Each provide function makes a new object on
 * every call, except the gateway one, which hands back its argument. The object itself keeps no
 * state, so any sharing or scoping of instances is up to whatever calls these functions. Use cases
 * get the coroutine dispatchers abstraction, imported under the alias CoroutineContextProvider,
 * next to their repositories. No provide function calls another, so the only ordering rule is that
 * callers build each argument first, for example all five sub-mappers before
 * provideDeviceDomainMapper.
 */
package app.di3

import locationdevice.LocationDevicesDomainToPresentationMapper
import locationdevice.LocationDeviceDomainToPresentationMapper
import timeoutsettings.TimeoutSettingsDataToLocalPersistenceMapper
import timeoutsettings.TimeoutSettingsLocalPersistenceToDataMapper
import personrepository.PersonRepository
import com.galdenix.common.data.permission.AppPermissionDataSource
import com.galdenix.common.data.permission.AppPermissionRepository
import com.galdenix.motion.domain.usecase.GetDorviRenUseCase
import com.galdenix.motion.domain.usecase.GetDorviRenUseCaseImpl
import com.galdenix.residential.domain.bratelor.usecase.SignInWithBrateLorUseCase
import com.galdenix.residential.domain.bratelor.usecase.SignInWithBrateLorUseCaseImpl
import com.galdenix.wifi.data.node.repository.GateWaySetupDataRepository
import com.galdenix.wifi.data.timeout.local.LocationTimeoutLocalDataSource
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCase
import com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCaseImpl
import com.galdenix.wifi.domain.person.usecase.CreateLocationOwnerUseCase
import com.galdenix.wifi.domain.person.usecase.CreateLocationOwnerUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.ClearZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.ClearZoneTimeoutUseCaseImpl
import devicestate.DeviceStateHelper
import locationtimeout.LocationTimeoutRepository
import app.repository.Repository
import timeoutmapping.TimeoutMapper
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import teldavio.EdgeMetadataUiMapper
import gateway.GateWaySetupRepository
import app.model.DeviceFrequencyBandMapper
import frequencyband.FrequencyBandDomainToPresentationMapper
import filestorage.FileStorageRepository
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import nodestatus.NodeStatusMapper
import app.ui.flow.SettingsSource
import app.quarantine2.QuarantineDeviceReasonDataToApiMapper
import quarantine.QuarantineDeviceReasonMapper
import app.device.mapper3.DeviceToDomainMapper
import devicedata.DevicePodAssociationDataToDomainMapper
import devicemapping.NodeEthernetLanDataToDomainMapper
import device.presentation.DeviceDomainMapper
import zj1.a_2
import geolocation.GeoLocationRepository
import location.LocationRepository
import locationsetup.LocationSetupRepository
import customer.CustomerRepository
import authentication.AuthenticationTokenRepository
import session.AppSessionRepository
import bratelor.BrateLorAuthenticationRepository
import nodesetup.NodeSetupCapabilityRepository
import app.data.repository.PrimitivePreferences

object AppDependencyModule : a_2 {

    /**
     * Takes no dependencies, so each call yields an independent TimeoutMapper.
     */
    fun provideTimeoutMapper() = TimeoutMapper()

    /**
     * The permission repository is built from both the permission data source and the geolocation
     * repository, and callers reach it only through the SettingsSource type.
     */
    fun provideAppPermissionRepository(
        appPermissionDataSource: AppPermissionDataSource,
        geoLocationRepository: GeoLocationRepository
    ): SettingsSource {
        return AppPermissionRepository(appPermissionDataSource, geoLocationRepository)
    }

    /**
     * Arguments go straight through in parameter order, and callers see only the
     * SignInWithBrateLorUseCase interface.
     */
    fun provideSignInWithBrateLorUseCase(
        bratelorAuthenticationRepository: BrateLorAuthenticationRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): SignInWithBrateLorUseCase = SignInWithBrateLorUseCaseImpl(
        bratelorAuthenticationRepository,
        coroutineContextProvider,
    )

    fun provideNodeStatusMapper() = NodeStatusMapper()

    fun provideQuarantineDeviceReasonMapper(
        quarantineDeviceReasonDataToApiMapper: QuarantineDeviceReasonDataToApiMapper,
    ) = QuarantineDeviceReasonMapper(
        quarantineDeviceReasonDataToApiMapper,
    )

    fun provideDeviceStateHelper() = DeviceStateHelper()

    /**
     * Unlike the other use cases here, this implementation's constructor takes the dispatchers
     * first and the repository second, so the arguments are reordered against this function's
     * parameters.
     */
    fun provideGetDorviRenUseCase(
        motionRepository: Repository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetDorviRenUseCase = GetDorviRenUseCaseImpl(
        coroutineContextProvider,
        motionRepository,
    )

    /**
     * The return type is inferred, so callers get the concrete DeviceFrequencyBandMapper wrapping
     * the band presentation mapper.
     */
    fun provideFrequencyBandPresentationMapper(
        frequencyBandDomainToPresentationMapper: FrequencyBandDomainToPresentationMapper,
    ) = DeviceFrequencyBandMapper(frequencyBandDomainToPresentationMapper)

    /**
     * The seven dependencies are forwarded by position in the same order as the parameters, so any
     * change to the implementation's constructor order must be copied here.
     */
    fun provideSetCurrentLocationUseCase(
        locationRepository: LocationRepository,
        locationSetupRepository: LocationSetupRepository,
        customerRepository: CustomerRepository,
        authenticationTokenRepository: AuthenticationTokenRepository,
        locationOnboardingStateResolver: LocationOnboardingStateResolver,
        appSessionRepository: AppSessionRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): SetCurrentLocationUseCase = SetCurrentLocationUseCaseImpl(
        locationRepository,
        locationSetupRepository,
        customerRepository,
        authenticationTokenRepository,
        locationOnboardingStateResolver,
        appSessionRepository,
        coroutineContextProvider,
    )

    /**
     * Builds no new object: the data-layer repository passed in is returned as is, upcast to
     * GateWaySetupRepository, so both types refer to one instance.
     */
    fun provideGateWaySetupRepository(
        gateWaySetUpDataRepository: GateWaySetupDataRepository,
    ): GateWaySetupRepository = gateWaySetUpDataRepository

    /**
     * The EdgeMetadataUiMapper fills the edge-metadata slot, the fifth and last constructor
     * argument.
     */
    fun provideDeviceDomainMapper(
        deviceDataToDomainMapper: DeviceToDomainMapper,
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        devicePodAssociationDataToDomainMapper: DevicePodAssociationDataToDomainMapper,
        nodeEthernetLanDataToDomainMapper: NodeEthernetLanDataToDomainMapper,
        edgeMetadataDataToDomainModelMapper: EdgeMetadataUiMapper,
    ) = DeviceDomainMapper(
        deviceDataToDomainMapper,
        connectionHealthDataModelToDomainMapper,
        devicePodAssociationDataToDomainMapper,
        nodeEthernetLanDataToDomainMapper,
        edgeMetadataDataToDomainModelMapper,
    )

    /**
     * Forwards five dependencies by position, in parameter order, and exposes only the
     * CreateLocationOwnerUseCase interface.
     */
    fun provideCreateLocationOwnerUseCase(
        personRepository: PersonRepository,
        fileStorageRepository: FileStorageRepository,
        locationOnboardingStateResolver: LocationOnboardingStateResolver,
        nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): CreateLocationOwnerUseCase = CreateLocationOwnerUseCaseImpl(
        personRepository,
        fileStorageRepository,
        locationOnboardingStateResolver,
        nodeSetupCapabilityRepository,
        coroutineContextProvider,
    )

    /**
     * The two timeout-settings mappers are passed in the reverse of their parameter order: the
     * data-to-persistence mapper goes second and the persistence-to-data mapper third.
     */
    fun provideLocationTimeoutLocalDataSource(
        primitivePersistenceDataAccessor: PrimitivePreferences,
        timeoutSettingsLocalPersistenceToDataMapper: TimeoutSettingsLocalPersistenceToDataMapper,
        timeoutSettingsDataToLocalPersistenceMapper: TimeoutSettingsDataToLocalPersistenceMapper,
    ) = LocationTimeoutLocalDataSource(
        primitivePersistenceDataAccessor,
        timeoutSettingsDataToLocalPersistenceMapper,
        timeoutSettingsLocalPersistenceToDataMapper,
    )

    /**
     * The constructor takes the repository first and the dispatchers second, the reverse of this
     * function's parameters.
     */
    fun provideClearZoneTimeoutUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        locationTimeoutRepository: LocationTimeoutRepository,
    ): ClearZoneTimeoutUseCase = ClearZoneTimeoutUseCaseImpl(
        locationTimeoutRepository,
        coroutineContextProvider,
    )

    /**
     * Wraps the single-device presentation mapper in a LocationDevicesDomainToPresentationMapper,
     * returned as the concrete type.
     */
    fun provideLocationDevicePresentationMapper(
        locationDeviceDomainToPresentationMapper: LocationDeviceDomainToPresentationMapper,
    ) = LocationDevicesDomainToPresentationMapper(
        locationDeviceDomainToPresentationMapper,
    )

}
