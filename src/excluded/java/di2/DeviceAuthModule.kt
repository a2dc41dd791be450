/*
 * Builds authentication and device objects on demand. Each companion factory calls one constructor
 * with some of its arguments and returns the new object; for the use cases, the return type is the
 * interface rather than the Impl class. No state is kept between calls, so every call yields a
 * separate object and the factories can run in any order.
 */
package di2

import custommapper.CustomMapperModule
import app.valvador.mapping.ModelEntryMapper
import app.domain.repository.CoroutineDispatchers
import app.modules.CleanerComponent
import app.network.access.DeviceRepository
import security.mapping.SecuritySettingsMapper
import com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator
import com.galdenix.authentication.domain.usecase.SignUpWithUsernameAndPasswordUseCase
import com.galdenix.authentication.domain.usecase.SignUpWithUsernameAndPasswordUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.DeleteDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.DeleteDeviceUseCaseImpl
import lte.mapper.LteSpeedResultFromTimeRangeMapper
import steering.DeviceSteeringModule
import customer.CustomerRepository
import signup.SignUpRequestToSignInWithUsernameAndPasswordMapper
import provider.Provider

class DeviceAuthModule : Provider {
    companion object {

        @JvmStatic
        fun provideDeleteDeviceUseCase(
            cleanerComponent: CleanerComponent,
            coroutineContextProvider: CoroutineDispatchers,
            deviceRepository: DeviceRepository,
        ): DeleteDeviceUseCase {
            // Argument order follows this constructor: dispatchers first, then the device
            // repository.
            return DeleteDeviceUseCaseImpl(
                coroutineContextProvider,
                deviceRepository
            )
        }

        @JvmStatic
        fun provideCustomMapper(customMapperModule: CustomMapperModule): LteSpeedResultFromTimeRangeMapper {
            return LteSpeedResultFromTimeRangeMapper()
        }

        @JvmStatic
        fun provideSignUpWithUsernameAndPasswordUseCase(
            emailAndPasswordAuthenticator: EmailAndPasswordAuthenticator,
            customerRepository: CustomerRepository,
            signUpRequestToDomainMapper: SignUpRequestToSignInWithUsernameAndPasswordMapper,
            coroutineContextProvider: CoroutineDispatchers
        ): SignUpWithUsernameAndPasswordUseCase {
            // The four dependencies are forwarded in parameter order, with no wrapping or checks
            // here.
            return SignUpWithUsernameAndPasswordUseCaseImpl(
                emailAndPasswordAuthenticator,
                customerRepository,
                signUpRequestToDomainMapper,
                coroutineContextProvider
            )
        }

        /**
         * Takes no inputs, so it can be requested before any other binding exists.
         */
        @JvmStatic
        fun provideSecuritySettingsMapper(): SecuritySettingsMapper {
            return SecuritySettingsMapper()
        }

        @JvmStatic
        fun provideResultHandler(
            deviceSteeringModule: DeviceSteeringModule
        ): ModelEntryMapper {
            return ModelEntryMapper()
        }
    }
}
