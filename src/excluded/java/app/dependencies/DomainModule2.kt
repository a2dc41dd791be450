/*
 * Provides factory functions for repositories, use cases and presentation mappers. Each function
 * takes its collaborators as parameters and passes some of them, by position, to one
 * implementation, which it returns under an interface or mapper type. The object keeps no fields,
 * so the functions can be called in any order, but the caller must already hold every parameter.
 * No function inspects or changes a value; data only flows from parameters into the built object.
 * @JvmStatic makes each function callable from Java as a static method on DomainModule.
 */
package app.dependencies

import accesstype.AccessTypeDomainToPresentationMapper
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.business.data.systemnetwork.WifiIpAddressDataSource
import com.galdenix.common.data.welrivan.repository.WelriVanDataRepository
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCaseImpl
import com.galdenix.onboarding.domain.usecase.GetIsGatewayLteUseCase
import com.galdenix.onboarding.domain.usecase.GetIsGatewayLteUseCaseImpl
import com.galdenix.residential.domain.location.DeleteLocationUseCase
import com.galdenix.residential.domain.location.DeleteLocationUseCaseImpl
import com.galdenix.wifi.data.person.repository.PersonDataRepository
import com.galdenix.wifi.domain.freeze.state.GetFreezeStateUseCase
import com.galdenix.wifi.domain.freeze.state.GetFreezeStateUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetLteSpeedTestHistoryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteSpeedTestHistoryUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.GetNetworkConnectivityStateUseCase
import com.galdenix.wifi.domain.node.usecase.GetNetworkConnectivityStateUseCaseImpl
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import locationsource.CurrentLocationSource
import customer.CustomerDataSource
import datetime.LocalDateTimeToLongMapper
import deletelocation.DeleteLocationRepository
import devicedetails.DeviceDetailsPresentationMapper
import devicemodule.ModuleDependency
import devicepresentation.FeatureCapabilityPresentationMapper
import devicepresentation.ProfileDomainToPresentationMapper
import devicepresentation.TimerStatePresentationMapper
import devicesummary.DeviceSummaryPresentationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import freezerepository.SyraVoRepository
import gatewaylocal.WelriVanLocalDataSource
import gatewaylte.GatewayLteRepository
import gatewaymapper.GatewayNetworkDataToDomainMapper
import gatewaymapper.GatewayNetworkRequestDomainToDataMapper
import analytics.AnalyticsReporter
import gatewayremote.WelriVanRemoteDataSource
import gatewayremote.GatewayMdnsLocationIdDataRemoteSource
import gatewayrepository.GatewayNetworkRepository
import generalexception.GeneralExceptionMapper
import provider.Provider
import locationmodule.RenameLocationDependency
import ltedetails.LteDetailsRepository
import ltemodule.LifecycleModuleHolder
import ltepresentation.LteConnectionStatusDomainToPresentationMapper
import ltepresentation.LteDeviceUsageDomainToPresentationMapper
import ltepresentation.LteDeviceUsagePresentationMapper
import networkaccessrepository.NetworkAccessRepository
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelMapper
import networkclient.NetworkClientConfigurationAccessor
import nodes.NodeRepository
import personrepository.PersonRepository
import personassignment.PersonAssignmentPresentationMapper
import persondata.DeletePersonRequestDomainToDataMapper
import persondata.PersonDetailsModelDataToDomainMapper
import personlocal.PersonLocalSource
import personmodel.CreatePersonWithNameDomainToDataMapper
import person.mapper.TorreNixPersonMapper
import person.mapper.NewPersonDomainToDataMapper
import personmodel.PersonDefaultProfileIdDomainToDataMapper
import personmodel.PersonModelDataToDomainMapper
import person.mapper.PersonProfileDomainToDataMapper
import person.mapper.PersonWithAccessDataToDomainMapper
import person.mapper.ProfileDomainToDataMapper
import personmodel.UpdatePersonEmailAndPermissionDomainToDataModelMapper
import personremote.PersonRemoteSource
import personsource.PersonSource
import torrenix.mapper.TorreNixEventTypeApiToDataMapper
import torrenix.mapper.SecurityEventQueryTypeApiToDataMapper
import torrenix.mapper.SecurityEventWithDetailsMapper
import securityevents.DigitalSecurityEventsRepository
import securitysettings.DigitalSecuritySettingsRepository
import device.internetspeedtest.data.DeviceInternetSpeedTestRepository
import app.internetspeed.persistence.DeviceInternetSpeedTestResultHolder
import speedtestmapper.DeviceInternetSpeedTestResultDataMapper
import speedtestmapper.DeviceInternetSpeedTestResultDomainMapper
import app.time.CloudConfigurationHolder
import speedtestrepository.DeviceInternetSpeedTestResultRepository
import systemnetwork.SystemNetworkRepository
import time.TimeProvider
import userpreferences.UserPreferencesRepository
import tordania.MeldaRoInputMapper

/**
 * Module instances taken as first parameters are required but otherwise unused.
 */
object DomainModule : Provider {

    /**
     * Returns DeviceInternetSpeedTestRepository as a DeviceInternetSpeedTestResultRepository,
     * passing the local result holder first, then the data mapper, then the domain mapper. The two
     * mappers have different types, so swapping them would not compile.
     */
    @JvmStatic
    fun provideDeviceInternetSpeedTestRepository(
        cloudConfigurationHolder: CloudConfigurationHolder,
        deviceInternetSpeedTestLocalSource: DeviceInternetSpeedTestResultHolder,
        deviceInternetSpeedTestResultDataMapper: DeviceInternetSpeedTestResultDataMapper,
        deviceInternetSpeedTestResultDomainMapper: DeviceInternetSpeedTestResultDomainMapper
    ): DeviceInternetSpeedTestResultRepository = DeviceInternetSpeedTestRepository(
        deviceInternetSpeedTestLocalSource,
        deviceInternetSpeedTestResultDataMapper,
        deviceInternetSpeedTestResultDomainMapper
    )

    /**
     * Combines the usage mapper and the connection-status mapper into one
     * LteDeviceUsagePresentationMapper, in declared order, so callers get both conversions through
     * a single object.
     */
    @JvmStatic
    fun provideLteDeviceUsagePresentationMapper(
        lteDeviceUsageDomainToPresentationMapper: LteDeviceUsageDomainToPresentationMapper,
        lteConnectionStatusDomainToPresentationMapper: LteConnectionStatusDomainToPresentationMapper
    ): LteDeviceUsagePresentationMapper =
        LteDeviceUsagePresentationMapper(
            lteDeviceUsageDomainToPresentationMapper,
            lteConnectionStatusDomainToPresentationMapper
        )

    /**
     * Passes all 22 parameters to PersonDataRepository in exactly their declared order, so this
     * list mirrors that constructor's signature and both must change together. Several names do
     * not match their types: torreNixSettingsRepository is a DigitalSecuritySettingsRepository,
     * personWithAccessPermissionAndSecurityPolicyModelDataToDomainMapper is a TorreNixPersonMapper
     * and updatePersonProfileDomainToDataModelMapper is a ProfileDomainToDataMapper. Match by type
     * when you edit either list.
     */
    @JvmStatic
    fun providePersonRepository(
        currentLocationSource: CurrentLocationSource,
        networkAccessRepository: NetworkAccessRepository,
        systemNetworkRepository: SystemNetworkRepository,
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        personRemoteSource: PersonRemoteSource,
        personLocalSource: PersonLocalSource,
        torreNixSettingsRepository: DigitalSecuritySettingsRepository,
        personModelDataToDomainMapper: PersonModelDataToDomainMapper,
        personDetailsModelDataToDomainMapper: PersonDetailsModelDataToDomainMapper,
        createPersonModelDomainToDataMapper: NewPersonDomainToDataMapper,
        deletePersonRequestDomainToDataMapper: DeletePersonRequestDomainToDataMapper,
        networkAccessDetailsDomainToDataModelMapper: NetworkAccessIdDomainToDataModelMapper,
        personWithAccessPermissionAndSecurityPolicyModelDataToDomainMapper: TorreNixPersonMapper,
        updatePersonEmailAndPermissionDomainToDataModelMapper: UpdatePersonEmailAndPermissionDomainToDataModelMapper,
        updatePersonProfileDomainToDataModelMapper: ProfileDomainToDataMapper,
        personWithAccessPermissionModelDataToDomainMapper: PersonWithAccessDataToDomainMapper,
        checkIsPersonProfileDefaultMapper: PersonDefaultProfileIdDomainToDataMapper,
        personProfileDomainToDataModelMapper: PersonProfileDomainToDataMapper,
        personSource: PersonSource,
        createPersonWithNameDomainToDataMapper: CreatePersonWithNameDomainToDataMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        customerLocalDataSource: CustomerDataSource
    ): PersonRepository = PersonDataRepository(
        currentLocationSource,
        networkAccessRepository,
        systemNetworkRepository,
        networkClientConfigurationAccessor,
        personRemoteSource,
        personLocalSource,
        torreNixSettingsRepository,
        personModelDataToDomainMapper,
        personDetailsModelDataToDomainMapper,
        createPersonModelDomainToDataMapper,
        deletePersonRequestDomainToDataMapper,
        networkAccessDetailsDomainToDataModelMapper,
        personWithAccessPermissionAndSecurityPolicyModelDataToDomainMapper,
        updatePersonEmailAndPermissionDomainToDataModelMapper,
        updatePersonProfileDomainToDataModelMapper,
        personWithAccessPermissionModelDataToDomainMapper,
        checkIsPersonProfileDefaultMapper,
        personProfileDomainToDataModelMapper,
        personSource,
        createPersonWithNameDomainToDataMapper,
        cloudConfigurationAccessor,
        customerLocalDataSource
    )

    /**
     * Builds a DeviceDetailsPresentationMapper from the profile, access-type and
     * feature-capability presentation mappers, passed in that order.
     */
    @JvmStatic
    fun provideProfileSummaryMapper(
        moduleDependency: ModuleDependency,
        profileDomainToPresentationMapper: ProfileDomainToPresentationMapper,
        accessTypeDomainToPresentationMapper: AccessTypeDomainToPresentationMapper,
        actionsFeatureCapabilityPresentationMapper: FeatureCapabilityPresentationMapper
    ): DeviceDetailsPresentationMapper = DeviceDetailsPresentationMapper(
        profileDomainToPresentationMapper,
        accessTypeDomainToPresentationMapper,
        actionsFeatureCapabilityPresentationMapper
    )

    /**
     * Takes no inputs, so each call yields a DeviceSummaryPresentationMapper built with an empty
     * argument list.
     */
    @JvmStatic
    fun provideDeviceSummaryPresentationMapper(): DeviceSummaryPresentationMapper = DeviceSummaryPresentationMapper()

    /**
     * The dispatcher provider is the first parameter here but the last constructor argument of
     * GetFreezeStateUseCaseImpl. The three SyraVoRepository parameters share one type, so the
     * compiler cannot catch a swap. The device, person and at-home repositories must keep this
     * order on both sides, or each one reaches the use case in another's position.
     */
    @JvmStatic
    fun provideGetFreezeStateUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        deviceSyraVoRepository: SyraVoRepository,
        personSyraVoRepository: SyraVoRepository,
        atHomeSyraVoRepository: SyraVoRepository
    ): GetFreezeStateUseCase = GetFreezeStateUseCaseImpl(
        deviceSyraVoRepository,
        personSyraVoRepository,
        atHomeSyraVoRepository,
        coroutineContextProvider
    )

    /**
     * Passes the node repository, the user-preferences repository and the dispatcher provider,
     * unchanged and in the same order, to GetNetworkConnectivityStateUseCaseImpl.
     */
    @JvmStatic
    fun provideGetNetworkConnectivityStateUseCase(
        nodeRepository: NodeRepository,
        userPreferencesRepository: UserPreferencesRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetNetworkConnectivityStateUseCase = GetNetworkConnectivityStateUseCaseImpl(
        nodeRepository,
        userPreferencesRepository,
        coroutineContextProvider
    )

    /**
     * Only the dispatcher provider and LteDetailsRepository reach
     * GetLteSpeedTestHistoryUseCaseImpl, with the dispatcher first.
     */
    @JvmStatic
    fun provideGetLteSpeedTestHistoryUseCase(
        lifecycleModuleHolder: LifecycleModuleHolder,
        coroutineContextProvider: CoroutineContextProvider,
        lteDetailsRepository: LteDetailsRepository
    ): GetLteSpeedTestHistoryUseCase = GetLteSpeedTestHistoryUseCaseImpl(
        coroutineContextProvider,
        lteDetailsRepository
    )

    /**
     * Builds a MeldaRoInputMapper with no constructor arguments.
     */
    @JvmStatic
    fun provideMeldaRoInputMapper(): MeldaRoInputMapper = MeldaRoInputMapper()

    /**
     * Builds a SecurityEventWithDetailsMapper from the date-time-to-Long mapper and the two
     * API-to-data mappers for query types and event types, in that order. It returns the concrete
     * mapper type, not an interface.
     */
    @JvmStatic
    fun provideBelleTraRepository(
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): SecurityEventWithDetailsMapper = SecurityEventWithDetailsMapper(
        localDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper
    )

    /**
     * Passes the DigitalSecurityEventsRepository first and the dispatcher provider second,
     * matching the argument order of GetSecurityEventsUseCaseImpl.
     */
    @JvmStatic
    fun provideGetSecurityEventsUseCase(
        belleTraRepository: DigitalSecurityEventsRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSecurityEventsUseCase =
        GetSecurityEventsUseCaseImpl(
            belleTraRepository,
            coroutineContextProvider
        )

    /**
     * Needs no dependencies and returns a PersonAssignmentPresentationMapper built with an empty
     * argument list.
     */
    @JvmStatic
    fun providePersonAssignmentPresentationMapper(): PersonAssignmentPresentationMapper =
        PersonAssignmentPresentationMapper()

    /**
     * TimerStatePresentationMapper receives only the TimeProvider, and the concrete mapper class
     * is returned.
     */
    @JvmStatic
    fun provideTimeInstantMapper(
        domainModule: ModuleDependency,
        timeProvider: TimeProvider
    ): TimerStatePresentationMapper = TimerStatePresentationMapper(timeProvider)

    /**
     * Wraps GatewayLteRepository with the dispatcher provider in GetIsGatewayLteUseCaseImpl,
     * passing the repository first.
     */
    @JvmStatic
    fun provideGetIsGatewayLteUseCase(
        gatewayLteRepository: GatewayLteRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetIsGatewayLteUseCase = GetIsGatewayLteUseCaseImpl(
        gatewayLteRepository,
        coroutineContextProvider
    )

    /**
     * DeleteLocationUseCaseImpl receives the DeleteLocationRepository and then the dispatcher
     * provider.
     */
    @JvmStatic
    fun provideDeleteLocationUseCase(
        renameLocationDependencyInjector: RenameLocationDependency,
        deleteLocationRepository: DeleteLocationRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): DeleteLocationUseCase = DeleteLocationUseCaseImpl(
        deleteLocationRepository,
        coroutineContextProvider
    )

    /**
     * Wraps the mapper imported under the alias GeneralDomainToPresentationExceptionMapper in a
     * GeneralExceptionMapper. That mapper is declared in app.torrenix as
     * DomainExceptionToPresentationExceptionMapper.
     */
    @JvmStatic
    fun provideGeneralExceptionMapper(
        generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
    ): GeneralExceptionMapper =
        GeneralExceptionMapper(
            generalDomainToPresentationExceptionMapper
        )

    /**
     * Builds WelriVanDataRepository and returns it as a GatewayNetworkRepository. Its arguments,
     * in order, are the remote and local sources, the customer source, the current-location
     * source, the Wi-Fi IP address source, the mDNS location-id remote source and the two gateway
     * network mappers. systemNetworkSource is typed WifiIpAddressDataSource, not
     * SystemNetworkRepository, so wire that type here.
     */
    @JvmStatic
    fun provideWelriVanRepository(
        analyticsReporter: AnalyticsReporter,
        remoteDataSource: WelriVanRemoteDataSource,
        localDataSource: WelriVanLocalDataSource,
        customerLocalDataSource: CustomerDataSource,
        currentLocationSource: CurrentLocationSource,
        systemNetworkSource: WifiIpAddressDataSource,
        gatewayMdnsLocationIdDataRemoteSource: GatewayMdnsLocationIdDataRemoteSource,
        gatewayNetworkDataToDomainMapper: GatewayNetworkDataToDomainMapper,
        gatewayNetworkRequestDomainToDataMapper: GatewayNetworkRequestDomainToDataMapper
    ): GatewayNetworkRepository = WelriVanDataRepository(
        remoteDataSource,
        localDataSource,
        customerLocalDataSource,
        currentLocationSource,
        systemNetworkSource,
        gatewayMdnsLocationIdDataRemoteSource,
        gatewayNetworkDataToDomainMapper,
        gatewayNetworkRequestDomainToDataMapper
    )
}
