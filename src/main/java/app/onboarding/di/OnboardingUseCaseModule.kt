/*
 * Supplies Dagger with onboarding mappers and the LTE node gateway transition use case.
 * Parameterless mappers come from their no-arg constructors.
 * GetRequiredLteNodeGatewayTransitionStateUseCase is bound to its Impl, built from the transition
 * repository and CoroutineDispatchers. PersonAccessDataToDomainMapper is composed from the
 * access-type and account-status mappers. No provider is scoped, so each injection creates a fresh
 * object.
 */
package app.onboarding.di

import app.addnodes.mapping.PostAddNodesNavigationMapper
import app.domain.repository.CoroutineDispatchers
import app.mapping3.SelsaDexStateMapper
import app.selection.mapper.PersonSelectionMappers
import com.galdenix.onboarding.domain.usecase.GetRequiredLteNodeGatewayTransitionStateUseCase
import com.galdenix.onboarding.domain.usecase.GetRequiredLteNodeGatewayTransitionStateUseCaseImpl
import dagger.Module
import dagger.Provides
import transitionrepository.RequiredLteNodeGatewayTransitionRepository
import person.mapper.AccessTypeDataToDomainMapper
import person.mapper.AccountStatusDataToDomainMapper
import person.mapper.PersonAccessDataToDomainMapper

@Module
object OnboardingUseCaseModule {

    /**
     * Dagger keys this binding on its PostAddNodesNavigationMapper return type, not on the method
     * name.
     */
    @Provides
    fun provideStateHolder(): PostAddNodesNavigationMapper {
        return PostAddNodesNavigationMapper()
    }

    @Provides
    fun provideGetRequiredLteNodeGatewayTransitionStateUseCase(
        requiredLteNodeGatewayTransitionRepository: RequiredLteNodeGatewayTransitionRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetRequiredLteNodeGatewayTransitionStateUseCase {
        return GetRequiredLteNodeGatewayTransitionStateUseCaseImpl(
            requiredLteNodeGatewayTransitionRepository,
            coroutineContextProvider,
        )
    }

    /**
     * Binds SelsaDexStateMapper, whatever the method name says.
     */
    @Provides
    fun provideDeviceSettingsHolder(): SelsaDexStateMapper {
        return SelsaDexStateMapper()
    }

    /**
     * PersonAccessDataToDomainMapper takes its two mappers by position: access type first, then
     * account status.
     */
    @Provides
    fun provideAccountAccessState(
        accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
        accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper,
    ): PersonAccessDataToDomainMapper {
        return PersonAccessDataToDomainMapper(
            accessTypeDataToDomainModelMapper,
            accountStatusDataToDomainModelMapper
        )
    }

    /**
     * Bound by return type, this supplies PersonSelectionMappers.
     */
    @Provides
    fun provideDefaultState(): PersonSelectionMappers {
        return PersonSelectionMappers()
    }

}
