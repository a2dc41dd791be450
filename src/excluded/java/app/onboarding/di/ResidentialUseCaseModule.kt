/*
 * Supplies Dagger with objects for the residential features. Two kinds of provider appear here.
 * Parameterless mappers and states are built with their no-arg constructors. Repository and
 * use-case interfaces are bound to their Impl or data classes, built from dependencies that Dagger
 * resolves by parameter type. No provider carries a scope annotation, so Dagger calls the method
 * again for each injection, and consumers never share an instance. The methods hold no state and
 * never call one another, so their order in the object has no effect on the graph.
 */
package app.onboarding.di

import app.devicestatus.DeviceStatusMapper
import app.domain.repository.CoroutineDispatchers
import app.location.startup.LocationStartupMapper
import app.motion.mapping.ModifyMotionDetectionDeviceDataToApiMapper
import app.motion.mapping.ModifyMotionDetectionDeviceListToApiMapper
import app.valvador.mapping.CategoryEntryMapper
import app.homeassistant.DefaultNoArgState
import app.person2.PersonToProfileAvatarPresentationMapper
import app.speedtest2.StateProvider
import location.LocationRepository
import com.galdenix.authentication.domain.usecase.MagicLinkForSignUpEmailSender
import com.galdenix.authentication.domain.usecase.SignUpWithMagicLinkUseCase
import com.galdenix.authentication.domain.usecase.SignUpWithMagicLinkUseCaseImpl
import com.galdenix.common.data.networkspeed.datasource.remote.NetworkSpeedService
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCase
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.person.repository.PersonCapabilitiesDataRepository
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateNetworkModeUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateNetworkModeUseCaseImpl
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import com.galdenix.wifi.domain.location.usecase.SetFullControlModeUseCase
import com.galdenix.wifi.domain.location.usecase.SetFullControlModeUseCaseImpl
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.device.ClearDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.ClearDeviceTimeoutUseCaseImpl
import dagger.Module
import dagger.Provides
import devicetimeout.DeviceTimeoutRepository
import networkmode.NetworkModeRepository
import authentication.AuthenticationTokenRepository
import safestate.SafeNoArgState
import torrenix.TorreNixSettingsRepository
import person.mapper.PersonDataToDomainMapper
import presentation.mapper.NetworkTestStateDomainToPresentationMapper
import person.device.presentation.ProfileAvatarMapper
import customer.CustomerRepository
import cloudconfig.CloudConfigurationAccessor
import startup.PartnerBrandingStateProvider
import personremote.PersonRemoteSource
import subscriptionrepository.RenewMembershipLinkRepository
import personcapabilities.PersonCapabilitiesRepository

/**
 * As a Kotlin object the module needs no instance, so the component can call these providers
 * without building the module first.
 */
@Module
object ResidentialUseCaseModule {

    @Provides
    fun provideDefaultNoArgState(): DefaultNoArgState {
        return DefaultNoArgState()
    }

    /**
     * Dagger keys each binding on the return type, not on the method name, so this supplies
     * CategoryEntryMapper. A second provider returning the same type in one component would be a
     * duplicate-binding error.
     */
    @Provides
    fun provideNoArgStateHolder(): CategoryEntryMapper {
        return CategoryEntryMapper()
    }

    @Provides
    fun provideSafeNoArgState(): SafeNoArgState {
        return SafeNoArgState()
    }

    /**
     * Bound by return type, so this is the DeviceStatusMapper binding.
     */
    @Provides
    fun provideFeatureProvider(): DeviceStatusMapper {
        return DeviceStatusMapper()
    }

    /**
     * The five dependencies are passed by position in constructor order. The parameter named
     * featureStateSource is matched by its type, StateProvider, not by its name.
     */
    @Provides
    fun providePersonCapabilitiesRepository(
        personRemoteSource: PersonRemoteSource,
        personCapabilitiesDataToDomainModelMapper: PersonDataToDomainMapper,
        torreNixSettingsRepository: TorreNixSettingsRepository,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        featureStateSource: StateProvider,
    ): PersonCapabilitiesRepository {
        return PersonCapabilitiesDataRepository(
            personRemoteSource,
            personCapabilitiesDataToDomainModelMapper,
            torreNixSettingsRepository,
            cloudConfigurationAccessor,
            featureStateSource,
        )
    }

    /**
     * Declaring the interface as the return type keeps SignUpWithMagicLinkUseCaseImpl hidden from
     * injection sites. Swapping the implementation only touches this method.
     */
    @Provides
    fun provideSignUpWithMagicLinkUseCase(
        customerRepository: CustomerRepository,
        magicLinkForSignUpEmailSender: MagicLinkForSignUpEmailSender,
        coroutineContextProvider: CoroutineDispatchers,
    ): SignUpWithMagicLinkUseCase {
        return SignUpWithMagicLinkUseCaseImpl(
            customerRepository,
            magicLinkForSignUpEmailSender,
            coroutineContextProvider,
        )
    }

    @Provides
    fun provideClearDeviceTimeoutUseCase(
        deviceTimeoutRepository: DeviceTimeoutRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): ClearDeviceTimeoutUseCase {
        return ClearDeviceTimeoutUseCaseImpl(
            deviceTimeoutRepository,
            coroutineContextProvider,
        )
    }

    /**
     * This is the binding for NetworkTestStateDomainToPresentationMapper, whatever the method is
     * called.
     */
    @Provides
    fun provideSettingsDefault(): NetworkTestStateDomainToPresentationMapper {
        return NetworkTestStateDomainToPresentationMapper()
    }

    /**
     * Each NetworkSpeedService built here wraps the NetworkClient that the component supplies.
     */
    @Provides
    fun provideNetworkSpeedService(networkClient: NetworkClient): NetworkSpeedService {
        return NetworkSpeedService(
            networkClient,
        )
    }

    @Provides
    fun provideGetMembershipRenewalStateUseCase(
        renewMembershipLinkRepository: RenewMembershipLinkRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetMembershipRenewalStateUseCase {
        return GetMembershipRenewalStateUseCaseImpl(
            renewMembershipLinkRepository,
            coroutineContextProvider,
        )
    }

    /**
     * The argument named applicationStartupStateRepository is resolved by its type,
     * PartnerBrandingStateProvider. The five values reach
     * InitializeResidentialApplicationUseCaseImpl in constructor order.
     */
    @Provides
    fun provideInitializeResidentialApplicationUseCase(
        locationOnboardingStateResolver: LocationOnboardingStateResolver,
        authenticationTokenRepository: AuthenticationTokenRepository,
        applicationStartupStateRepository: PartnerBrandingStateProvider,
        locationStateToInitializeResidentialStateDomainMapper: LocationStartupMapper,
        coroutineContextProvider: CoroutineDispatchers,
    ): InitializeResidentialApplicationUseCase {
        return InitializeResidentialApplicationUseCaseImpl(
            locationOnboardingStateResolver,
            authenticationTokenRepository,
            applicationStartupStateRepository,
            locationStateToInitializeResidentialStateDomainMapper,
            coroutineContextProvider
        )
    }

    /**
     * The list mapper is composed around the injected single-device
     * ModifyMotionDetectionDeviceDataToApiMapper, so changing that binding changes what this one
     * receives.
     */
    @Provides
    fun provideMotionDetectionDeviceApiMapper(
        modifyMotionDetectionDeviceDataToApiMapper: ModifyMotionDetectionDeviceDataToApiMapper
    ): ModifyMotionDetectionDeviceListToApiMapper {
        return ModifyMotionDetectionDeviceListToApiMapper(
            modifyMotionDetectionDeviceDataToApiMapper
        )
    }

    @Provides
    fun provideUpdateNetworkModeUseCase(
        networkModeRepository: NetworkModeRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): UpdateNetworkModeUseCase {
        return UpdateNetworkModeUseCaseImpl(
            networkModeRepository,
            coroutineContextProvider,
        )
    }

    /**
     * Wraps the injected ProfileAvatarMapper, and Dagger binds the result as
     * PersonToProfileAvatarPresentationMapper.
     */
    @Provides
    fun provideProfileAvatarImageUrlMapper(
        profileAvatarToImageUrlMapper: ProfileAvatarMapper,
    ): PersonToProfileAvatarPresentationMapper {
        return PersonToProfileAvatarPresentationMapper(
            profileAvatarToImageUrlMapper,
        )
    }

    /**
     * Binds SetFullControlModeUseCase to its Impl, built from LocationRepository and
     * CoroutineDispatchers.
     */
    @Provides
    fun provideSetFullControlModeUseCase(
        locationRepository: LocationRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): SetFullControlModeUseCase {
        return SetFullControlModeUseCaseImpl(
            locationRepository,
            coroutineContextProvider
        )
    }

}
