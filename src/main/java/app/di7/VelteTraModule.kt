/*
 * Binds the person info repository interface and provides the motion event week summary use case.
 */
package app.di7

import app.domain.repository.CoroutineDispatchers
import app.person.PersonRepositoryImpl
import repository.NewPersonInfoRepository
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventWeekSummaryUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventWeekSummaryUseCaseImpl
import motionrepository.MeldaRoRepository
import dagger.Module
import dagger.Provides

@Module
class VelteTraModule {
    /**
     * Returns the injected PersonRepositoryImpl unchanged. Every NewPersonInfoRepository request
     * gets whatever instance Dagger supplies for PersonRepositoryImpl, so Dagger must know how to
     * build that class.
     */
    @Provides
    fun providePersonDataRepository(
        newPersonDataRepository: PersonRepositoryImpl,
    ): NewPersonInfoRepository {
        return newPersonDataRepository
    }

    @Provides
    fun provideGetMotionEventWeekSummaryUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): GetMotionEventWeekSummaryUseCase {
        // Built from the motionrepository MeldaRoRepository and the dispatchers, passed by
        // position.
        return GetMotionEventWeekSummaryUseCaseImpl(
            meldaRoRepository,
            coroutineContextProvider,
        )
    }
}
