/*
 * Wires up security settings, ISP data-usage and home-assistant objects, and supplies three
 * mappers that take no arguments. The settings factory is the widest. It combines a person source,
 * current location, a remote data source, three mappers and a configuration accessor into one
 * TorreNixSettingsDataRepository. Every factory constructs a new instance per call with no shared
 * state, so call order does not matter.
 */
package di2

import torrenix.mapper2.TorreNixRemoteAccessStateMapper
import app.domain.repository.CoroutineDispatchers
import app.homeassistant.HomeAssistantItemsProvider
import app.homeassistant.HomeAssistantRemoteDataSource
import homeassistant.HomeAssistantRemoteService
import securityconfig.DigitalSecurityConfigurationAccessor
import app.quarantine2.DeviceDataToDomainMapper
import app.quarantine2.DeviceProfileMapper
import app.router.RemoteDataModule
import app.valvador.mapping.CatalogDataToDatabaseMapper
import securitysettings.DigitalSecuritySettingsRepository
import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.repository.TorreNixSettingsDataRepository
import com.galdenix.wifi.domain.isp.usecase.GetIspDeviceDataUsagesUseCase
import com.galdenix.wifi.domain.isp.usecase.GetIspDeviceDataUsagesUseCaseImpl
import ispdetails.IspDetailsRepository
import mapper2.PriorityStateToTypeMapper
import locationsource.CurrentLocationSource
import steering.DeviceSteeringModule
import signup.SignUpRequestToSignInWithUsernameAndPasswordMapper
import personsource.PersonSource
import provider.Provider

class SecurityModule : Provider {
    companion object {
        @JvmStatic
        fun provideTorreNixSettingsRepository(
            personSource: PersonSource,
            currentLocationSource: CurrentLocationSource,
            torreNixRemoteDataSource: TorreNixRemoteDataSource,
            remoteAccessProtectionSecurityPolicyDataToDomainMapper: TorreNixRemoteAccessStateMapper,
            securityPolicyDataToDomainShieldSettingMapper: DeviceProfileMapper,
            updateTorreNixSettingsRequestDomainToDataMapper: DeviceDataToDomainMapper,
            torreNixConfigurationAccessor: DigitalSecurityConfigurationAccessor
        ): DigitalSecuritySettingsRepository {
            // All seven dependencies are forwarded positionally in declaration order. The result
            // is typed as DigitalSecuritySettingsRepository rather than the data-layer class.
            return TorreNixSettingsDataRepository(
                personSource,
                currentLocationSource,
                torreNixRemoteDataSource,
                remoteAccessProtectionSecurityPolicyDataToDomainMapper,
                securityPolicyDataToDomainShieldSettingMapper,
                updateTorreNixSettingsRequestDomainToDataMapper,
                torreNixConfigurationAccessor
            )
        }

        @JvmStatic
        fun provideGetIspDeviceDataUsagesUseCase(
            remoteDataModule: RemoteDataModule,
            coroutineContextProvider: CoroutineDispatchers,
            ispDetailsRepository: IspDetailsRepository
        ): GetIspDeviceDataUsagesUseCase {
            // Dispatchers go first, then the ISP details repository.
            return GetIspDeviceDataUsagesUseCaseImpl(
                coroutineContextProvider,
                ispDetailsRepository
            )
        }

        /**
         * This uses an expression body. It returns a HomeAssistantItemsProvider, built from the
         * given remote service, as the HomeAssistantRemoteDataSource type.
         */
        @JvmStatic
        fun provideHomeAssistantRepository(
            homeAssistantRemoteService: HomeAssistantRemoteService
        ): HomeAssistantRemoteDataSource =
            HomeAssistantItemsProvider(
                homeAssistantRemoteService
            )

        /**
         * Needs no inputs, so each request creates a fresh mapper.
         */
        @JvmStatic
        fun providePriorityStateToTypeMapper(): PriorityStateToTypeMapper {
            return PriorityStateToTypeMapper()
        }

        /**
         * Returns the same mapper type that the sign-up factory in DeviceAuthModule takes as a
         * parameter, so this binding can supply that one.
         */
        @JvmStatic
        fun provideSecurityPolicyMapper(): SignUpRequestToSignInWithUsernameAndPasswordMapper {
            return SignUpRequestToSignInWithUsernameAndPasswordMapper()
        }

        @JvmStatic
        fun provideSecurityStateHandler(
            deviceSteeringModule: DeviceSteeringModule
        ): CatalogDataToDatabaseMapper {
            return CatalogDataToDatabaseMapper()
        }
    }
}
