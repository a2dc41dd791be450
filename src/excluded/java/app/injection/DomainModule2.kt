/*
 * Provider functions on a single object build domain use cases, mappers and an email-and-password
 * authenticator from collaborators passed in by the caller. Each call constructs a fresh instance,
 * and nothing is cached or shared inside the object, so any scoping is up to whatever invokes
 * these functions. Every provider is @JvmStatic, so Java callers reach it as a static method of
 * DomainModule2.
 */
package app.injection

import androidx.activity.n_2
import app.domain.repository.CoroutineDispatchers
import app.domain.usecase.AuthRepository
import app.graph.mapper.ConnectionStateMapper
import app.modules.CleanerComponent
import app.network.access.DeviceRepository
import app.node.mapper.DeviceTimeoutStateMapper
import app.node.mapper.TemplateTypeMapper
import locationsetup.LocationSetupRepository
import assignment.DeviceAssignmentRepository
import com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator
import com.galdenix.torrenix.domain.usecase.GetBelleTraDetailsUseCase
import com.galdenix.torrenix.domain.usecase.GetBelleTraDetailsUseCaseImpl
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl
import com.galdenix.wifi.domain.person.usecase.UnassignDeviceUseCase
import com.galdenix.wifi.domain.person.usecase.UnassignDeviceUseCaseImpl
import f01.DeviceNetworkConsumptionApiToDataMapper
import f01.NetworkConsumptionApiToDataMapper
import f01.NetworkConsumptionResponseApiToDataMapper
import token.AuthenticationTokenRepository
import monitoring.presentation.NetworkAwarenessStatePresentationMapper
import steeringmodule.DeviceSteeringModule
import steering.DeviceSteeringAdapter
import customer.CustomerRepository
import state.mapper.StateMapper
import time.TimeProvider
import legaldomain.TermsAndPrivacyPolicyRepository
import config.Factory
import securityevents.DigitalSecurityEventRepository
import analytics.AnalyticsModuleHolder
import locationprofile.InvalidLocationProfileLinkRepository
import locationprofile.LocationProfileProvider

object DomainModule2 : Factory {

    @JvmStatic
    fun provideDeviceAdapter(deviceSteeringModule: DeviceSteeringModule): DeviceSteeringAdapter {
        return DeviceSteeringAdapter()
    }

    /**
     * The expression body makes the inferred return type DeviceTimeoutStateMapper, and the
     * template mapper and time provider are passed in that positional order.
     */
    @JvmStatic
    fun provideDeviceTimeoutMapper(
        deviceTimeoutTemplateDomainToPresentationMapper: TemplateTypeMapper,
        timeoutProvider: TimeProvider
    ) = DeviceTimeoutStateMapper(
        deviceTimeoutTemplateDomainToPresentationMapper,
        timeoutProvider
    )

    @JvmStatic
    fun provideEmailAndPasswordAuthenticator(
        authenticationTokenRepository: AuthenticationTokenRepository,
        locationSetupRepository: LocationSetupRepository,
        termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
        customerRepository: CustomerRepository,
        authenticationRepository: AuthRepository,
        locationProfileProvider: LocationProfileProvider,
        invalidLocationProfileLinkRepository: InvalidLocationProfileLinkRepository
    ): EmailAndPasswordAuthenticator {
        // Arguments are positional and follow the authenticator's constructor order rather than
        // this function's parameter order, with the customer repository first and the token
        // repository fourth, so keep them aligned with the constructor when either list changes.
        return EmailAndPasswordAuthenticator(
            customerRepository,
            authenticationRepository,
            termsAndPrivacyPolicyRepository,
            authenticationTokenRepository,
            locationSetupRepository,
            locationProfileProvider,
            invalidLocationProfileLinkRepository
        )
    }

    /**
     * Returns a new instance on every call, so each injection site gets its own mapper unless the
     * caller scopes it.
     */
    @JvmStatic
    fun provideStateMapper(): StateMapper {
        return StateMapper()
    }

    @JvmStatic
    fun provideGetDeviceUseCase(
        cleanerComponent: CleanerComponent,
        deviceRepository: DeviceRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetDeviceUseCase {
        // Builds the implementation from the device repository and dispatchers and returns it
        // typed as the GetDeviceUseCase interface.
        return GetDeviceUseCaseImpl(deviceRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideGetBelleTraDetailsUseCase(
        torreNixEventRepository: DigitalSecurityEventRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetBelleTraDetailsUseCase {
        // Wraps the security event repository and dispatchers in the implementation, which callers
        // see only through the GetBelleTraDetailsUseCase interface.
        return GetBelleTraDetailsUseCaseImpl(
            torreNixEventRepository,
            coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideConnectionStateMapper(analyticsModuleHolder: AnalyticsModuleHolder): ConnectionStateMapper {
        return ConnectionStateMapper()
    }

    @JvmStatic
    fun provideNetworkConsumptionMapper(
        networkConsumptionApiToDataMapper: NetworkConsumptionApiToDataMapper,
        deviceNetworkConsumptionApiToDataMapper: DeviceNetworkConsumptionApiToDataMapper
    ): NetworkConsumptionResponseApiToDataMapper {
        // Combines the overall and per-device consumption mappers, in that order, into the
        // response-level mapper.
        return NetworkConsumptionResponseApiToDataMapper(
            networkConsumptionApiToDataMapper,
            deviceNetworkConsumptionApiToDataMapper
        )
    }

    @JvmStatic
    fun provideNetworkAwarenessStatePresentationMapper(): NetworkAwarenessStatePresentationMapper {
        return NetworkAwarenessStatePresentationMapper()
    }

    @JvmStatic
    fun provideUnassignDeviceUseCase(
        logoutRequestData: n_2,
        devicePersonAssignmentRepository: DeviceAssignmentRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): UnassignDeviceUseCase {
        // The implementation takes the dispatchers first and the assignment repository second,
        // which is the reverse of this function's parameter order.
        return UnassignDeviceUseCaseImpl(coroutineContextProvider, devicePersonAssignmentRepository)
    }

}
