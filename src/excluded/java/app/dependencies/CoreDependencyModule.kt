/*
 * Builds the objects for authentication, device status mapping, freeze schedules, internet
 * services, location startup, person device assignment and timeout cards, with one factory
 * function per type that returns a newly constructed instance. The object holds no fields, so
 * nothing is cached between calls, and whoever calls these functions decides how the results are
 * reused or scoped. Inputs flow straight into constructors, and a parameter that is not forwarded
 * never reaches the built object. Some functions pass arguments in a different order from their
 * own parameter lists, so each call must follow the target constructor rather than the signature.
 */
package app.dependencies

import analytics.AnalyticsReporter
import app.domain.repository.CoroutineDispatchers
import app.presentation.timeout.TimeOutCardPersonDomainToPresentationMapper
import app.meldaro.mapper.MeldaRoDetectionDeviceDataToDomainMapper
import authentication.AuthenticationTokenRepository
import com.galdenix.authentication.data.datasource.remote.AuthenticationService
import com.galdenix.common.data.welrivan.datasource.remote.WelriVanService
import com.galdenix.residential.domain.person.usecase.SaveNewPersonAssignedDevicesUseCase
import com.galdenix.residential.domain.person.usecase.SaveNewPersonAssignedDevicesUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCase
import com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCaseImpl
import com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCase
import com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCaseImpl
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardStateMapper
import device.dependency.ModuleDependency
import device.presentation.mapper.DeviceStatusMapper
import freezerepository.SyraVoRepository
import gateway.GateWaySetupRepository
import provider.Provider
import lifecycle.LifecycleModuleHolder
import locationstate.LocationStateRepository
import location.NodeSetupCapabilityRepository
import location.NodeTypeSelectionStateRepository
import lte.repository.InternetUsageSummaryRepository
import migration.RetailToBusinessMigrationRepository
import person.assignment.PersonDeviceAssignmentRepository
import session.AppSessionRepository
import session.FeatureCapabilityAccessor
import subscriptionrepository.SubscriptionRepository
import legaldomain.TermsAndPrivacyPolicyRepository

// Factory functions; a leading module parameter is only required to be present, not used.
object CoreDependencyModule: Provider {
    @JvmStatic
    fun authenticationService(networkClient: NetworkClient): AuthenticationService {
        return AuthenticationService(networkClient)
    }

    /**
     * Takes no inputs, and each call yields a separate mapper instance from the no-argument
     * constructor.
     */
    @JvmStatic
    fun defaultState(): MeldaRoDetectionDeviceDataToDomainMapper {
        return MeldaRoDetectionDeviceDataToDomainMapper()
    }

    /**
     * The ModuleDependency argument is accepted but not read, and DeviceStatusMapper is built with
     * its no-argument constructor.
     */
    @JvmStatic
    fun getDefaultRoutingState(moduleDependency: ModuleDependency): DeviceStatusMapper {
        return DeviceStatusMapper()
    }

    /**
     * Only networkClient is forwarded, so analyticsReporter never reaches WelriVanService.
     */
    @JvmStatic
    fun provideWelriVanService(analyticsReporter: AnalyticsReporter, networkClient: NetworkClient): WelriVanService {
        return WelriVanService(networkClient)
    }

    @JvmStatic
    fun getFreezeSchedulesUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        deviceSyraVoRepository: SyraVoRepository,
        personSyraVoRepository: SyraVoRepository,
        atHomeSyraVoRepository: SyraVoRepository,
    ): GetFreezeSchedulesUseCase {
        // The coroutine dispatchers move from first parameter to last argument. The three
        // SyraVoRepository arguments share one type, so a swap among device, person and
        // at-home still compiles but wires the wrong source.
        return GetFreezeSchedulesUseCaseImpl(
            deviceSyraVoRepository,
            personSyraVoRepository,
            atHomeSyraVoRepository,
            coroutineContextProvider,
        )
    }

    /**
     * lifecycleModuleHolder is not forwarded. Unlike getFreezeSchedulesUseCase, this
     * implementation takes the dispatchers first and the usage summary repository second.
     */
    @JvmStatic
    fun getAvailableInternetServicesUseCase(
        lifecycleModuleHolder: LifecycleModuleHolder,
        coroutineContextProvider: CoroutineDispatchers,
        internetUsageSummaryRepository: InternetUsageSummaryRepository,
    ): GetAvailableInternetServicesUseCase {
        return GetAvailableInternetServicesUseCaseImpl(coroutineContextProvider, internetUsageSummaryRepository)
    }

    @JvmStatic
    fun locationStartupResolver(
        appSessionRepository: AppSessionRepository,
        gateWaySetupRepository: GateWaySetupRepository,
        locationStateRepository: LocationStateRepository,
        authenticationTokenRepository: AuthenticationTokenRepository,
        featureCapabilityAccessor: FeatureCapabilityAccessor,
        nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
        subscriptionRepository: SubscriptionRepository,
        nodeTypeSelectionStateRepository: NodeTypeSelectionStateRepository,
        termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
        retailToBusinessMigrationRepository: RetailToBusinessMigrationRepository,
    ): LocationStartupResolver {
        // Ten arguments go in, but not in parameter order: subscriptionRepository is passed sixth
        // and nodeSetupCapabilityRepository seventh, the reverse of how they are declared. Keep
        // the sequence in step with the LocationStartupResolver constructor when adding or
        // removing a repository.
        return LocationStartupResolver(
            appSessionRepository,
            gateWaySetupRepository,
            locationStateRepository,
            authenticationTokenRepository,
            featureCapabilityAccessor,
            subscriptionRepository,
            nodeSetupCapabilityRepository,
            nodeTypeSelectionStateRepository,
            termsAndPrivacyPolicyRepository,
            retailToBusinessMigrationRepository,
        )
    }

    /**
     * The repository comes first and the dispatchers second, matching both the parameter list and
     * the implementation constructor, and callers see only the SaveNewPersonAssignedDevicesUseCase
     * interface.
     */
    @JvmStatic
    fun saveNewPersonAssignedDevicesUseCase(
        dravaFenAssignmentRepository: PersonDeviceAssignmentRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): SaveNewPersonAssignedDevicesUseCase {
        return SaveNewPersonAssignedDevicesUseCaseImpl(
            dravaFenAssignmentRepository,
            coroutineContextProvider,
        )
    }

    /**
     * The given mapper is the sole constructor argument, so whether one instance is shared across
     * calls depends on what the caller passes.
     */
    @JvmStatic
    fun timeOutCardPresenter(
        timeOutCardPersonDomainToPresentationMapper: TimeOutCardPersonDomainToPresentationMapper,
    ): TimeoutCardStateMapper {
        return TimeoutCardStateMapper(timeOutCardPersonDomainToPresentationMapper)
    }
}
