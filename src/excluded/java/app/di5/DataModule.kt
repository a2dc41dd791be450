/*
 * Wires the app's data layer into Dagger. Each @Provides function builds one mapper, repository or
 * use case from the dependencies Dagger passes in. Several of them bind an interface type to a
 * concrete implementation, so consumers depend only on the interface. No provider carries a scope
 * annotation, so Dagger calls the function again for every injection site and each consumer gets
 * its own instance. The object holds no state and its providers never call each other; Dagger
 * builds each parameter from its own binding before calling the function that needs it.
 */
package app.di5

import app.node.mapper.DeviceConnectionStateMapper
import app.node.mapper.DeviceDetailsMapper
import app.node.mapper.DeviceTimeoutStateMapper
import app.node.mapper.EthernetPortModeMapper
import app.meldaro.mapper.MeldaRoHistoryDataMapper
import app.mapper.flag.BooleanFlagMapper
import device.presentation.DeviceOwnerMapper
import com.google.firebase.firestore.FirebaseFirestore
import rallaria.RallaRiaRepository
import catalogstorage.RallaRiaLocalFileService
import app.logging.legacy.LegacyLogger
import scope.ApplicationScope
import nodesource.NodeSource
import gatewaylte.GatewayLteRepository
import com.galdenix.onboarding.data.repository.GatewayLteDataRepository
import meldaro.MeldaRoRepository
import nodes.NodeRepository
import app.network.access.DeviceRepository
import fentelin.mapping.FenteLinMappers
import app.repository.ItemSource
import app.domain.repository.CoroutineDispatchers
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionUseCaseImpl
import com.galdenix.wifi.domain.location.usecase.GetLocationsUseCase
import com.galdenix.wifi.domain.location.usecase.GetLocationsUseCaseImpl
import locationsetup.LocationSetupRepository
import com.galdenix.wifi.data.timeout.local.LocationTimeoutLocalDataSource
import com.galdenix.wifi.data.timeout.repository.LocationTimeoutDataRepository
import app.dispatch4.LocationTimeoutSource
import devicesource.DeviceSource
import app.speedtest2.StateProvider
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper
import timeout.AppComponent
import timeout.DeviceMobilityStateApiToDataMapper
import timeout.RemoteAccessProtection
import timeout.TimeoutFirstTimeUserExperienceResolver
import timeoutmapping.TimeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper
import timeoutmapping.TorreNixEventProtectionTypeDataToApiMapper
import timeoutmapping.TimeoutAvailabilityDomainMapper
import app.timeout3.DeviceListMapper
import personrepository.PersonRepository
import app.data.repository.PreferenceStore
import membership.MembershipStartDomainToPresentationMapper
import app.data.mapper.NodePresentationMapper
import motion.mapping.RoomAssignmentMapper
import app.network.mapping.GatewayMapper
import app.network.mapping.NodesMapper
import app.network.mapping.GatewayPresentationModelMapper
import app.quarantine2.QuarantineRequestDomainToDataMapper
import app.torrenix.quarantine.QuarantineDeviceRemoteDataSource
import com.galdenix.common.data.torrenix.repository.QuarantineDeviceDataRepository
import quarantine.UnquarantineDeviceRepository
import time.TimeProvider
import dagger.Module
import dagger.Provides

/**
 * Declared as an object, so Dagger can call the providers without creating a module instance.
 */
@Module
object DataModule {

    /**
     * Builds the details mapper from the connection-state mapper and the timeout-state mapper,
     * passed in that order. Dagger must be able to supply both, or the graph does not compile.
     */
    @Provides
    internal fun provideDeviceStateMapper(
        deviceConnectionStateDomainToPresentationMapper: DeviceConnectionStateMapper,
        deviceTimeoutStateDomainToPresentationMapper: DeviceTimeoutStateMapper
    ): DeviceDetailsMapper = DeviceDetailsMapper(
        deviceConnectionStateDomainToPresentationMapper,
        deviceTimeoutStateDomainToPresentationMapper
    )

    /**
     * Neither this mapper nor the next takes any dependency, so each request builds a fresh
     * instance with no arguments.
     */
    @Provides
    internal fun provideDeviceFeatureMapper(): BooleanFlagMapper =
        BooleanFlagMapper()

    @Provides
    internal fun provideLocationMapper(): DeviceOwnerMapper =
        DeviceOwnerMapper()

    /**
     * Builds the repository from Firestore, the local file service and the logger, in that
     * constructor order.
     */
    @Provides
    internal fun provideRallaRiaRepository(
        applicationScope: ApplicationScope,
        firebaseFirestore: FirebaseFirestore,
        rallaRiaLocalFileService: RallaRiaLocalFileService,
        errorLogger: LegacyLogger
    ): RallaRiaRepository = RallaRiaRepository(
        firebaseFirestore,
        rallaRiaLocalFileService,
        errorLogger
    )

    /**
     * Exposes the data implementation under the GatewayLteRepository interface, so injecting the
     * interface yields a GatewayLteDataRepository backed by the node source.
     */
    @Provides
    internal fun provideGatewayLteRepository(nodeSource: NodeSource): GatewayLteRepository =
        GatewayLteDataRepository(nodeSource)

    /**
     * Binds the live motion use case interface to its implementation. The arguments are forwarded
     * in parameter order, so any change to the implementation's constructor must be mirrored here.
     */
    @Provides
    internal fun provideLiveMotionUseCase(
        meldaRoRepository: MeldaRoRepository,
        nodeRepository: NodeRepository,
        deviceRepository: DeviceRepository,
        fenteLinDeterminator: FenteLinMappers,
        roomRepository: ItemSource,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetLiveMotionUseCase = GetLiveMotionUseCaseImpl(
        meldaRoRepository,
        nodeRepository,
        deviceRepository,
        fenteLinDeterminator,
        roomRepository,
        coroutineContextProvider
    )

    /**
     * The implementation's constructor takes the dispatchers before the setup repository, which is
     * the reverse of this parameter list. Keep that positional order when editing.
     */
    @Provides
    internal fun provideLocationsUseCase(
        locationSetupRepository: LocationSetupRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetLocationsUseCase = GetLocationsUseCaseImpl(
        coroutineContextProvider,
        locationSetupRepository
    )

    /**
     * Returns the concrete repository type rather than an interface, so consumers inject
     * LocationTimeoutDataRepository directly. All 18 dependencies are forwarded by position, but
     * not in parameter order. The device, person and location setup repositories go right after
     * the feature state source, ahead of the mappers, to match the constructor.
     */
    @Provides
    internal fun provideLocationTimeoutRepository(
        locationTimeoutLocalDataSource: LocationTimeoutLocalDataSource,
        locationTimeoutRemoteSource: LocationTimeoutSource,
        deviceSource: DeviceSource,
        featureStateSource: StateProvider,
        networkAccessIdDomainToDataMapper: NetworkAccessIdDomainToDataModelTypeMapper,
        timeoutSettingsDomainToDataMapper: DeviceMobilityStateApiToDataMapper,
        timeoutSettingsDataToDomainMapper: AppComponent,
        timeoutConfigurationToStateDomainMapper: RemoteAccessProtection,
        deviceRepository: DeviceRepository,
        personRepository: PersonRepository,
        locationSetupRepository: LocationSetupRepository,
        timeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper: TimeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper,
        timeoutModifierDomainToDataMapper: TorreNixEventProtectionTypeDataToApiMapper,
        timeoutAvailabilityDomainMapper: TimeoutAvailabilityDomainMapper,
        deviceDomainToDeviceTimeoutDataMapper: DeviceListMapper,
        timeoutFirstTimeUserExperienceResolver: TimeoutFirstTimeUserExperienceResolver,
        coroutineContextProvider: CoroutineDispatchers,
        primitivePersistenceAccessor: PreferenceStore
    ): LocationTimeoutDataRepository = LocationTimeoutDataRepository(
        locationTimeoutLocalDataSource,
        locationTimeoutRemoteSource,
        deviceSource,
        featureStateSource,
        deviceRepository,
        personRepository,
        locationSetupRepository,
        networkAccessIdDomainToDataMapper,
        timeoutSettingsDomainToDataMapper,
        timeoutSettingsDataToDomainMapper,
        timeoutConfigurationToStateDomainMapper,
        timeoutSettingsDataToTimeoutModifiedResponseDomainModelMapper,
        timeoutModifierDomainToDataMapper,
        timeoutAvailabilityDomainMapper,
        deviceDomainToDeviceTimeoutDataMapper,
        timeoutFirstTimeUserExperienceResolver,
        coroutineContextProvider,
        primitivePersistenceAccessor
    )

    /**
     * Dagger keys each of these no-dependency bindings on its return type,
     * MembershipStartDomainToPresentationMapper here, and the function name plays no part in
     * resolution.
     */
    @Provides
    internal fun provideDeviceTimeoutMapper(): MembershipStartDomainToPresentationMapper =
        MembershipStartDomainToPresentationMapper()

    /**
     * Keyed on RoomAssignmentMapper, and a new instance is created for every injection.
     */
    @Provides
    internal fun provideTimeoutStateMapper(): RoomAssignmentMapper =
        RoomAssignmentMapper()

    /**
     * Keyed on EthernetPortModeMapper, with no dependencies to resolve.
     */
    @Provides
    internal fun provideDeviceTimeoutStateMapper(): EthernetPortModeMapper =
        EthernetPortModeMapper()

    /**
     * Combines two mappers into one presentation mapper: the first argument is a GatewayMapper and
     * the second is a NodesMapper.
     */
    @Provides
    internal fun provideGatewayPresentationMapper(
        gatewayPresentationModelMapper: GatewayMapper,
        nodePresentationModelMapper: NodesMapper
    ): GatewayPresentationModelMapper = GatewayPresentationModelMapper(
        gatewayPresentationModelMapper,
        nodePresentationModelMapper
    )

    /**
     * A mapper with no arguments, rebuilt on each injection like the others in this module.
     */
    @Provides
    internal fun provideNodePresentationMapper(): NodePresentationMapper =
        NodePresentationMapper()

    /**
     * Binds UnquarantineDeviceRepository to QuarantineDeviceDataRepository, which receives the
     * remote source, the device source and the request mapper in that order.
     */
    @Provides
    internal fun provideQuarantineDeviceRepository(
        remoteDataSource: QuarantineDeviceRemoteDataSource,
        deviceSource: DeviceSource,
        quarantineDeviceRequestDomainToDataMapper: QuarantineRequestDomainToDataMapper
    ): UnquarantineDeviceRepository = QuarantineDeviceDataRepository(
        remoteDataSource,
        deviceSource,
        quarantineDeviceRequestDomainToDataMapper
    )

    /**
     * Hands the history mapper its TimeProvider. The binding is keyed on MeldaRoHistoryDataMapper,
     * not on a time type, so injecting TimeProvider elsewhere does not use this function.
     */
    @Provides
    internal fun provideTimeSource(
        timeProvider: TimeProvider
    ): MeldaRoHistoryDataMapper = MeldaRoHistoryDataMapper(timeProvider)

}
