/*
 * Supplies factory functions that build residential mappers and use cases from the collaborators
 * passed in as arguments. No function holds state, so the order of calls does not matter. Each
 * call builds a new instance. The mapper functions wrap another mapper or build one with no
 * arguments. The use case functions return interface types, which keeps the implementation classes
 * out of callers' signatures.
 */
package app.di.providers2

import com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelYearlyUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelYearlyUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import provider.Provider
import device.presentation2.ConnectionNodeMapper
import devicemodule.ModuleDependency
import device.presentation.mapper.ConnectionMediumMapper
import device.presentation.mapper.DeviceSteeringMapper
import app.wifi.sync.LocationSetupRepository
import membership.MembershipStatusMapper
import sollerel.SolleRelRepository
import subscriptionrepository.SubscriptionRepository

object ResidentialUseCaseModule : Provider {

    /**
     * Wraps the given connection medium mapper in a ConnectionNodeMapper; the return type is
     * inferred from that constructor.
     */
    fun provideDeviceConnectionMediumPresentationMapper(
        moduleDependency: ModuleDependency,
        deviceConnectionMediumDomainToPresentationMapper: ConnectionMediumMapper,
    ) = ConnectionNodeMapper(deviceConnectionMediumDomainToPresentationMapper)

    fun provideConnectionMediumStateMapper(
        moduleDependency: ModuleDependency,
    ) = DeviceSteeringMapper()

    fun provideGetIsBasicModeUseCase(
        subscriptionRepository: SubscriptionRepository,
        locationSetupRepository: LocationSetupRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetIsBasicModeUseCase {
        // Named arguments keep the wiring right even if the implementation declares its parameters
        // in a different order.
        return GetIsBasicModeUseCaseImpl(
            locationSetupRepository = locationSetupRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    fun provideGetSolleRelYearlyUseCase(
        solleRelRepository: SolleRelRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): GetSolleRelYearlyUseCase {
        // As above, arguments are passed by name, so their order here need not match the
        // constructor.
        return GetSolleRelYearlyUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            solleRelRepository = solleRelRepository
        )
    }

    /**
     * Builds a MembershipStatusMapper around the domain-to-presentation mapper it receives.
     */
    fun provideMembershipStatusMapper(
        membershipStatusDomainToPresentationMapper: MembershipStatusDomainToPresentationMapper,
    ) = MembershipStatusMapper(membershipStatusDomainToPresentationMapper)
}
