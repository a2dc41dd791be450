/*
 * Supplies device-domain objects for catalog storage, device and motion state mapping, application
 * startup, settings features, zone timeouts and content access. Each provider receives its
 * collaborators from the caller and returns a new instance. Several use cases take the same
 * CoroutineDispatchers, and the get and modify motion-detection use cases accept the same
 * dispatchers and Repository pair, so one repository instance can back both. Nothing is cached
 * here and no provider depends on another, so call order does not matter.
 */
package app.dependencies

import app.data.mapper.ResetPasswordRequestMapper
import com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCase
import com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCaseImpl
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCase
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCaseImpl
import com.galdenix.residential.domain.GetApplicationStateUseCase
import com.galdenix.residential.domain.GetApplicationStateUseCaseImpl
import com.galdenix.residential.domain.settings.usecase.GetSettingsCapableFeaturesUseCase
import com.galdenix.residential.domain.settings.usecase.GetSettingsCapableFeaturesUseCaseImpl
import com.galdenix.wifi.data.rallaria.datasource.local.UserDefinedCatalogLocalDataSource
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import com.galdenix.wifi.domain.timeout.usecase.StartZoneTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.StartZoneTimeoutUseCaseImpl
import contact.ContactSupportMethodDomainToPresentationMapper
import app.domain.repository.CoroutineDispatchers
import app.valvador.catalog.UserDefinedCatalogDao
import app.device.mapper3.BrabeTecDomainMapper
import app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper
import app.device.mapper3.DevicePodAssociationToDomainMapper
import app.device.mapper3.DeviceToDomainMapper
import app.device.mapper3.NonBlankStringMapper
import app.device.mapper3.QuarantineAccessModeMapper
import statemapping2.DeviceStateMapper
import app.timeout.mapping2.DeviceTimeoutStateMapper
import app.mapper.torrenix.ContentAccessPresentationToDomainMapper
import app.timeout3.ModelMapper
import locationsettings.LocationSettingsRepository
import app.repository.Repository
import app.mapping3.MotionDetectionStateToDomainMapper
import app.di.usecase.NodeDataSource2
import jalrolio.MiroNexDataToDomainMapper
import app.data.repository.PrimitivePreferences
import personstate.PersonToEmployeeMapper
import app.location.mapper.ProfileTypeToApiMapper
import provider.Provider
import steering.DeviceSteeringModule
import timeout.LocationTimeoutRepository

object DeviceDomainModule : Provider {
    /**
     * Binds the UserDefinedCatalogDao interface to UserDefinedCatalogLocalDataSource, which is
     * built only from the PrimitivePreferences accessor.
     */
    @JvmStatic
    fun provideUserDefinedCatalogLocalDataSource(
        deviceSteeringModule: DeviceSteeringModule,
        primitivePersistenceDataAccessor: PrimitivePreferences
    ): UserDefinedCatalogDao =
        UserDefinedCatalogLocalDataSource(primitivePersistenceDataAccessor)

    /**
     * The mapper is constructed with no arguments, so every call yields an independent instance.
     */
    @JvmStatic
    fun provideContactSupportMethodDomainToPresentationMapper(nodeDataSource2: NodeDataSource2): ContactSupportMethodDomainToPresentationMapper =
        ContactSupportMethodDomainToPresentationMapper()

    /**
     * Returns a DeviceToDomainMapper, with all nine mappers passed in parameter order. Names and
     * types differ (locationSyraVoDataToDomainMapper is a ModelMapper,
     * roomAssignmentDataToDomainMapper is a NonBlankStringMapper), so keep the positions aligned
     * with the constructor.
     */
    @JvmStatic
    fun provideDeviceStateDomainModel(
        accessModeDataToDomainNonPurgatoryMapper: ApprovedOrUnapprovedAccessModeMapper,
        accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
        devicePodAssociationDataToDomainMapper: DevicePodAssociationToDomainMapper,
        deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
        deviceBrabeTecDataToDomainMapper: BrabeTecDomainMapper,
        locationSyraVoDataToDomainMapper: ModelMapper,
        roomAssignmentDataToDomainMapper: NonBlankStringMapper,
        deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
        miroNexDataToDomainMapper: MiroNexDataToDomainMapper
    ) = DeviceToDomainMapper(
        accessModeDataToDomainNonPurgatoryMapper,
        accessModeDataToDomainPurgatoryMapper,
        devicePodAssociationDataToDomainMapper,
        deviceTimeoutStateDataToDomainMapper,
        deviceBrabeTecDataToDomainMapper,
        locationSyraVoDataToDomainMapper,
        roomAssignmentDataToDomainMapper,
        deviceFreezeStateDataToDomainMapper,
        miroNexDataToDomainMapper
    )

    /**
     * Constructed with no collaborators here, unlike the nine-argument DeviceToDomainMapper above.
     */
    @JvmStatic
    fun provideDeviceStateMapper(): DeviceStateMapper = DeviceStateMapper()

    /**
     * Despite the method name, the returned type is ResetPasswordRequestMapper, and it receives
     * the ProfileTypeToApiMapper as its only constructor argument.
     */
    @JvmStatic
    fun provideLocationProfileTypeApiModelMapper(locationProfileTypeDataToApiModelMapper: ProfileTypeToApiMapper): ResetPasswordRequestMapper =
        ResetPasswordRequestMapper(locationProfileTypeDataToApiModelMapper)

    /**
     * The startup resolver goes to the implementation before the dispatchers, the same order as
     * this method's parameters.
     */
    @JvmStatic
    fun provideGetApplicationStateUseCase(
        locationStartupResolver: LocationStartupResolver,
        coroutineContextProvider: CoroutineDispatchers
    ): GetApplicationStateUseCase = GetApplicationStateUseCaseImpl(
        locationStartupResolver,
        coroutineContextProvider
    )

    /**
     * The settings repository is passed first and the dispatchers second, matching the parameter
     * order here.
     */
    @JvmStatic
    fun provideGetSettingsCapableFeaturesUseCase(
        locationSettingsRepository: LocationSettingsRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetSettingsCapableFeaturesUseCase = GetSettingsCapableFeaturesUseCaseImpl(
        locationSettingsRepository,
        coroutineContextProvider
    )

    /**
     * Takes the dispatchers first and the motion Repository second; the modify provider below
     * accepts the same pair, so both use cases can run against one repository.
     */
    @JvmStatic
    fun provideGetMotionDetectionStateUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        motionRepository: Repository
    ): GetMotionDetectionStateUseCase =
        GetMotionDetectionStateUseCaseImpl(coroutineContextProvider, motionRepository)

    /**
     * A new use case is created on every call, so the get and modify use cases share no instance
     * unless the caller keeps one.
     */
    @JvmStatic
    fun provideModifyMotionDetectionStateUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        motionRepository: Repository
    ): ModifyMotionDetectionStateUseCase =
        ModifyMotionDetectionStateUseCaseImpl(coroutineContextProvider, motionRepository)

    /**
     * Has no dependencies; each call returns a separate mapper.
     */
    @JvmStatic
    fun provideMotionDetectionStateToDomainMapper(): MotionDetectionStateToDomainMapper =
        MotionDetectionStateToDomainMapper()

    /**
     * Has no dependencies; each call returns a separate mapper.
     */
    @JvmStatic
    fun providePersonToEmployeeMapper(): PersonToEmployeeMapper = PersonToEmployeeMapper()

    /**
     * Parameters arrive with the dispatchers first, but the implementation takes the timeout
     * repository first, so the two are swapped when passed on.
     */
    @JvmStatic
    fun provideStartZoneTimeoutUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        locationTimeoutRepository: LocationTimeoutRepository
    ): StartZoneTimeoutUseCase = StartZoneTimeoutUseCaseImpl(
        locationTimeoutRepository,
        coroutineContextProvider
    )

    /**
     * Has no constructor arguments, so callers get an independent mapper on every call.
     */
    @JvmStatic
    fun provideContentAccessPresentationToDomainMapper(): ContentAccessPresentationToDomainMapper =
        ContentAccessPresentationToDomainMapper()
}
