/*
 * Supplies domain-layer objects from static factory functions in a companion object: the
 * onboarding exit routine, the new-person use case, the router-mode state mapper and the Wi-Fi
 * password repository. Each function forwards its parameters positionally into one constructor and
 * keeps no state, so every call yields a new instance. Two of its results, ExitOnboardingRoutine
 * and BradeViaStateMapper, match parameters of the router-mode repository factory in
 * DataRepositoryModule. In the other direction, the WifiPasswordSource that module produces is
 * taken as a parameter here.
 */
package app.di

import app.wifi.mapping2.WifiNetworkInputMapper
import capabilities.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCaseImpl
import com.galdenix.wifi.data.wifinetwork.repository.WifiPasswordDataRepository
import app.domain.repository.CoroutineDispatchers
import customer.CustomerRepository
import devicesource.DeviceSource
import app.speedtest2.StateProvider
import filestorage.FileStorageRepository
import geoip.GeoIpRepository
import provider.Provider
import location.LocationRefreshRepository
import app.tracing.Logger2 as Logger
import newperson.NewPersonDeviceDigitalSettingsRepository
import newperson.NewPersonInfoRepository
import newperson.NewPersonRepository
import onboarding.OnBoardingRepository
import wifipassword.WifiPasswordRepository
import passwordsource.WifiPasswordSource
import personrepository.PersonRepository
import app.cellular.mapping.BradeViaStateMapper
import app.wifi.mapping.BrabeTecApiDataMapper
import app.wifi.mapping.BrabeTecCopyMapper
import app.wifi.mapping.BrabeTecDataToDomainMapper
import app.wifi.mapping.BrabeTecDomainMapper
import app.wifi.mapping.BrabeTecInfoDataMapper
import app.wifi.mapping.BrabeTecPasswordDataToDomainMapper
import app.wifi.mapping.BrabeTecRequestMapper
import app.wifi.mapping.GuestBrabeTecMapper
import app.wifi.mapping.PasswordInvitationDataToDomainMapper
import app.wifi.mapping.WifiDashboardDataToDomainMapper

/**
 * The factories sit in the companion and are exposed to Java as statics; beyond implementing
 * Provider, the class declares nothing itself.
 */
class DomainRepositoryModule : Provider {

    companion object {

        /**
         * Logger here is Logger2 under an import alias. The routine receives the onboarding,
         * customer, geo-IP and location refresh repositories and then the logger, in parameter
         * order.
         */
        @JvmStatic
        fun provideExitOnboardingRoutine(
            onBoardingRepository: OnBoardingRepository,
            customerRepository: CustomerRepository,
            geoIpRepository: GeoIpRepository,
            locationRefreshRepository: LocationRefreshRepository,
            logger: Logger,
        ): ExitOnboardingRoutine = ExitOnboardingRoutine(
            onBoardingRepository,
            customerRepository,
            geoIpRepository,
            locationRefreshRepository,
            logger,
        )

        /**
         * Passes five repositories to the implementation, ending with the new person device
         * digital settings repository, and then the coroutine dispatchers last. The caller sees
         * only the use case interface.
         */
        @JvmStatic
        fun provideSaveNewPersonUseCase(
            newPersonRepository: NewPersonRepository,
            newPersonInfoRepository: NewPersonInfoRepository,
            personRepository: PersonRepository,
            fileStorageRepository: FileStorageRepository,
            newDravaFenDigitalSettingsRepository: NewPersonDeviceDigitalSettingsRepository,
            coroutineContextProvider: CoroutineDispatchers,
        ): SaveNewPersonUseCase = SaveNewPersonUseCaseImpl(
            newPersonRepository,
            newPersonInfoRepository,
            personRepository,
            fileStorageRepository,
            newDravaFenDigitalSettingsRepository,
            coroutineContextProvider,
        )

        /**
         * Takes no dependencies. The data layer also requests a BradeViaStateMapper when
         * building the router-mode repository.
         */
        @JvmStatic
        fun provideSwitchToBradeViaStateMapper(): BradeViaStateMapper = BradeViaStateMapper()

        /**
         * Builds the Wi-Fi password repository from the data-layer password source, the device and
         * capability sources, the feature state provider, cloud configuration and eleven mappers.
         * The call order differs from the parameter list twice. The create mapper goes eighth,
         * ahead of the guest mapper ninth, and the BrabeTecInfoDataMapper goes fourteenth, ahead
         * of the WifiNetworkInputMapper fifteenth. Each mapper lands in the constructor slot given
         * by its place in the call.
         */
        @JvmStatic
        fun provideWifiPasswordRepository(
            wifiPasswordSource: WifiPasswordSource,
            deviceSource: DeviceSource,
            locationCapabilitiesSource: LocationCapabilitiesSource,
            featureStateSource: StateProvider,
            wifiDashboardDataToDomainMapper: WifiDashboardDataToDomainMapper,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            brabeTecPasswordDataToDomainMapper: BrabeTecPasswordDataToDomainMapper,
            wifiCreateGuestPasswordDomainToDataModelMapper: GuestBrabeTecMapper,
            wifiCreatePasswordDomainToDataModelMapper: BrabeTecCopyMapper,
            wifiUpdatePasswordDomainToDataModelMapper: BrabeTecApiDataMapper,
            wifiDeletePasswordDomainToDataModelMapper: BrabeTecRequestMapper,
            passwordInvitationDataToDomainModelMapper: PasswordInvitationDataToDomainMapper,
            brabeTecDomainModelToPasswordDetailsDomainMapper: BrabeTecDomainMapper,
            brabeTecRequestDomainToDataMapper: WifiNetworkInputMapper,
            wifiPasswordCreateBrabeTecRequestDomainToDataMapper: BrabeTecInfoDataMapper,
            brabeTecDataToDomainMapper: BrabeTecDataToDomainMapper,
        ): WifiPasswordRepository = WifiPasswordDataRepository(
            wifiPasswordSource,
            deviceSource,
            locationCapabilitiesSource,
            featureStateSource,
            wifiDashboardDataToDomainMapper,
            cloudConfigurationAccessor,
            brabeTecPasswordDataToDomainMapper,
            wifiCreatePasswordDomainToDataModelMapper,
            wifiCreateGuestPasswordDomainToDataModelMapper,
            wifiUpdatePasswordDomainToDataModelMapper,
            wifiDeletePasswordDomainToDataModelMapper,
            passwordInvitationDataToDomainModelMapper,
            brabeTecDomainModelToPasswordDetailsDomainMapper,
            wifiPasswordCreateBrabeTecRequestDomainToDataMapper,
            brabeTecRequestDomainToDataMapper,
            brabeTecDataToDomainMapper,
        )
    }
}
