/*
 * Provides factories for device details, Wi-Fi networks, persons, location, partner branding,
 * employee timeouts and several mappers. Each function receives its collaborators as parameters,
 * passes them by position to one constructor and returns the object, often under a declared type
 * different from the class it builds. Device details is the widest binding, gathering fifteen
 * collaborators into one repository. The object keeps no state, so calls may run in any order once
 * their inputs exist, and each call builds a new instance.
 */
package app.dependencies

import app.valvador.di.ValvaDorModule
import app.valvador.mapping.CatalogRequestMapper
import app.injection.InjectionFactory
import app.network.access.DeviceDetailsRepository
import app.network.access.RandomizedMacAddressSettingsRepository
import devicesource.DeviceSource
import personsource.PersonSource
import nodesource.NodeSource
import app.room.repository.RoomRepository
import app.teldavio.source.TeldaVioDataSource2
import app.location.source.CurrentLocationSource
import app.networkaccess.source.NetworkAccessSource
import app.wifi.source.WifiPasswordSource
import app.speedtest2.StateProvider
import network.thisdevice.SystemNetworkDataSource
import app.wifi.repository.SecondaryWifiNetworkRepository
import app.wifi.repository.MonitorControlModeWifiNetworksRepository
import cloudconfig.CloudConfigurationAccessor
import app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper
import app.device.mapper3.DeviceDetailsToDomainMapper
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.person.repository.PersonAccessRightsRepository
import app.location.repository.CurrentLocationInformationRepository
import app.partner.PartnerBrandingStateProvider
import app.residential.ResidentialMapper
import app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper
import app.onboarding.di.OnboardingModule
import app.onboarding.mapping2.StepToStateMapper
import app.employee.timeout.EmployeeTimeoutRepository
import app.employee.mapping.PersonToEmployeeTimeoutDomainMapper
import app.wifi.mapping.WifiNetworkDomainToDataMapper
import com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCase
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCaseImpl
import com.galdenix.residential.domain.settings.usecase.GetResidentialCurrentLocationInformationUseCase
import com.galdenix.residential.domain.settings.usecase.GetResidentialCurrentLocationInformationUseCaseImpl
import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import com.galdenix.wifi.domain.person.usecase.GetPersonAccessRightsUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonAccessRightsUseCaseImpl
import com.galdenix.wifi.domain.setupnetwork.usecase.GetMonitorControlModeWifiNetworksUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.GetMonitorControlModeWifiNetworksUseCaseImpl
import mapper.guestnetwork.GuestNetworkApiToDataMapper
import mapper.guestnetwork.GuestNetworkDataToApiMapper
import app.wifi.mapping2.GuestNetworkMapper
import device.mapping.DeviceStatusMapper
import person.mapper.AccessTypeDataToDomainMapper
import person.mapper.AccountStatusDataToDomainMapper
import person.mapper.PersonDataToDomainMapper
import person.mapper.ProfileDataToDomainMapper
import person.mapper.Sentinel
import time.TimeProvider

object ResidentialDataModule : InjectionFactory {

    // The module instance only has to be present; the mapper needs nothing from it.
    @JvmStatic
    fun provideCatalogRequestMapper(
        valvaDorModule: ValvaDorModule,
    ): CatalogRequestMapper =
        CatalogRequestMapper()

    /**
     * Builds DeviceDetailsDataRepository from fifteen collaborators. These are the device, person,
     * node, room, TeldaVio, current location, network access, Wi-Fi password, feature state and
     * system network sources, plus the randomized MAC and secondary Wi-Fi repositories, the cloud
     * configuration accessor and two data-to-domain mappers. They are forwarded in declaration
     * order, so any change to the constructor's parameters means updating both this signature and
     * the argument list together.
     */
    @JvmStatic
    fun provideDeviceDetailsRepository(
        deviceSource: DeviceSource,
        personSource: PersonSource,
        nodeSource: NodeSource,
        roomSource: RoomRepository,
        teldaVioSource: TeldaVioDataSource2,
        currentLocationSource: CurrentLocationSource,
        networkAccessSource: NetworkAccessSource,
        wifiPasswordSource: WifiPasswordSource,
        featureStateSource: StateProvider,
        systemNetworkDataSource: SystemNetworkDataSource,
        randomizedMacAddressSettingsRepository: RandomizedMacAddressSettingsRepository,
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        networkAccessIdDataToDomainMapper: NetworkAccessIdDataModelToDomainMapper,
        deviceDetailDataToDomainMapper: DeviceDetailsToDomainMapper,
    ): DeviceDetailsRepository =
        DeviceDetailsDataRepository(
            deviceSource,
            personSource,
            nodeSource,
            roomSource,
            teldaVioSource,
            currentLocationSource,
            networkAccessSource,
            wifiPasswordSource,
            featureStateSource,
            systemNetworkDataSource,
            randomizedMacAddressSettingsRepository,
            secondaryWifiNetworkRepository,
            cloudConfigurationAccessor,
            networkAccessIdDataToDomainMapper,
            deviceDetailDataToDomainMapper,
        )

    /**
     * Takes a MonitorControlModeWifiNetworksRepository and returns the use case built on it, typed
     * as GetMonitorControlModeWifiNetworksUseCase. The repository is passed first and the
     * dispatcher provider second.
     */
    @JvmStatic
    fun provideMonitorControlModeWifiNetworksRepository(
        monitorControlModeWifiNetworksRepository: MonitorControlModeWifiNetworksRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetMonitorControlModeWifiNetworksUseCase =
        GetMonitorControlModeWifiNetworksUseCaseImpl(
            monitorControlModeWifiNetworksRepository,
            coroutineContextProvider,
        )

    /**
     * Applies the same pattern to person access rights, wrapping the repository and dispatchers in
     * GetPersonAccessRightsUseCaseImpl and returning it under the use case type.
     */
    @JvmStatic
    fun providePersonAccessRightsRepository(
        personAccessRightsRepository: PersonAccessRightsRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetPersonAccessRightsUseCase =
        GetPersonAccessRightsUseCaseImpl(
            personAccessRightsRepository,
            coroutineContextProvider,
        )

    /**
     * Wraps the current location information repository and the dispatchers in the residential
     * current-location use case, returned under its use case type.
     */
    @JvmStatic
    fun provideGetResidentialCurrentLocationInformation(
        currentLocationInformationRepository: CurrentLocationInformationRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetResidentialCurrentLocationInformationUseCase =
        GetResidentialCurrentLocationInformationUseCaseImpl(
            currentLocationInformationRepository,
            coroutineContextProvider,
        )

    /**
     * Builds the startup partner branding use case, passing its PartnerBrandingStateProvider first
     * and the dispatcher provider second.
     */
    @JvmStatic
    fun provideGetStartupPartnerBranding(
        applicationStartupStateRepository: PartnerBrandingStateProvider,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetStartupPartnerBrandingUseCase =
        GetStartupPartnerBrandingUseCaseImpl(
            applicationStartupStateRepository,
            coroutineContextProvider,
        )

    /**
     * No-argument factory that returns a new ResidentialMapper per call.
     */
    @JvmStatic
    fun provideResidentialMapper(): ResidentialMapper =
        ResidentialMapper()

    /**
     * Uses the same no-argument pattern for the DradaTec room assignment presentation mapper.
     */
    @JvmStatic
    fun provideDradaTecRoomAssignmentStateDomainToPresentationMapper(): DradaTecRoomAssignmentStateDomainToPresentationMapper =
        DradaTecRoomAssignmentStateDomainToPresentationMapper()

    /**
     * Composes PersonDataToDomainMapper from the profile, account status and access type mappers,
     * with the Sentinel passed fourth as the constructor expects. The result is declared as the
     * mapper class itself.
     */
    @JvmStatic
    fun providePersonRepository(
        profileDataToDomainModelMapper: ProfileDataToDomainMapper,
        accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper,
        accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
        checkIsPersonProfileDefaultMapper: Sentinel,
    ): PersonDataToDomainMapper =
        PersonDataToDomainMapper(
            profileDataToDomainModelMapper,
            accountStatusDataToDomainModelMapper,
            accessTypeDataToDomainModelMapper,
            checkIsPersonProfileDefaultMapper,
        )

    // The module instance only has to be present; the mapper needs nothing from it.
    @JvmStatic
    fun provideStepToStateMapper(
        onboardingModule: OnboardingModule,
    ): StepToStateMapper =
        StepToStateMapper()

    /**
     * The timeProvider is declared first, but the call passes the person-to-timeout mapper first
     * and the time provider second. The constructor's order, not this function's parameter order,
     * decides the argument sequence.
     */
    @JvmStatic
    fun provideEmployeeTimeoutRepository(
        timeProvider: TimeProvider,
        personToEmployeeTimeoutDomainMapper: PersonToEmployeeTimeoutDomainMapper,
    ): EmployeeTimeoutRepository =
        EmployeeTimeoutRepository(
            personToEmployeeTimeoutDomainMapper,
            timeProvider,
        )

    /**
     * Builds the Wi-Fi network remote data source around the WifiNetworkService and five mappers,
     * placed by position in declaration order. When editing, go by the declared types: for
     * example, the DeviceStatusMapper is passed second among the mappers under the name
     * dravaToWifiNetworkApiToDataMapper.
     */
    @JvmStatic
    fun provideWifiNetworkService(
        wifiNetworkService: WifiNetworkService,
        guestWifiNetworkApiToDataMapper: GuestNetworkApiToDataMapper,
        dravaToWifiNetworkApiToDataMapper: DeviceStatusMapper,
        setupWifiRequestDataToApiMapper: GuestNetworkMapper,
        setupCaptivePortalNetworkRequestMapper: GuestNetworkDataToApiMapper,
        monitorControlModeNetworkApiToDataMapper: WifiNetworkDomainToDataMapper,
    ): WifiNetworkRemoteDataSource =
        WifiNetworkRemoteDataSource(
            wifiNetworkService,
            guestWifiNetworkApiToDataMapper,
            dravaToWifiNetworkApiToDataMapper,
            setupWifiRequestDataToApiMapper,
            setupCaptivePortalNetworkRequestMapper,
            monitorControlModeNetworkApiToDataMapper,
        )
}
