/*
 * Supplies factory functions that build a shared device list mapper, a steering data-to-domain
 * mapper and the authentication-methods use case, each creating a new instance from its arguments
 * on every call.
 */
package app.di6

import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCaseImpl
import app.valvador.mapping.DeviceSteeringDataToDomainMapper
import app.valvador.mapping.DeviceSteeringToDomainMapper
import app.domain.repository.CoroutineDispatchers
import app.mapper5.SharedDeviceListMapper
import app.devicesteering.DeviceSteeringModule
import provider.Provider
import app.domain.usecase.SessionFetcher

object UseCaseModule: Provider {
    fun provideSteeringMapper() =
        SharedDeviceListMapper()

    /**
     * Wraps the given DeviceSteeringToDomainMapper in a new DeviceSteeringDataToDomainMapper
     * through its named constructor parameter.
     */
    fun provideDeviceSteeringUseCase(
        deviceSteeringModule: DeviceSteeringModule,
        deviceSteeringDataToDomainMapper: DeviceSteeringToDomainMapper
    ): DeviceSteeringDataToDomainMapper =
        DeviceSteeringDataToDomainMapper(
            deviceSteeringToDomainMapper = deviceSteeringDataToDomainMapper
        )



    /**
     * The arguments go to GetAuthenticationMethodsUseCaseImpl by position, so their order must
     * match its constructor's.
     */
    fun provideAuthenticationMethodsUseCase(
        authenticationMethodRepository: SessionFetcher,
        coroutineContextProvider: CoroutineDispatchers
    ): GetAuthenticationMethodsUseCase = GetAuthenticationMethodsUseCaseImpl(
        authenticationMethodRepository,
        coroutineContextProvider
    )


}
