/*
 * Provides the person-deletion and timed-out motion source removal use cases, plus two no-argument
 * helper objects. Each provider builds a new instance from injected repositories and dispatchers.
 */
package app.di7

import app.domain.repository.CoroutineDispatchers
import app.domain.repository.MeldaRoRepository
import personrepository.PersonRepository
import app.presentation.PresentationDefaults
import app.selection.mapper.DeviceSelectionMappers
import com.galdenix.wifi.domain.person.usecase.DeletePersonUseCase
import com.galdenix.wifi.domain.person.usecase.DeletePersonUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.RemoveLiveMotionTimedOutSourcesUseCase
import com.galdenix.wifi.domain.meldaro.usecase.RemoveLiveMotionTimedOutSourcesUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class PersonMotionUseCaseModule {

    /**
     * Named arguments bind the dispatchers and the person repository to the matching constructor
     * parameters, whatever the declared order.
     */
    @Provides
    fun provideDeletePersonUseCase(
        coroutineContextProvider: CoroutineDispatchers,
        personRepository: PersonRepository
    ): DeletePersonUseCase {
        return DeletePersonUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            personRepository = personRepository
        )
    }

    /**
     * Takes no inputs, so every injection gets a freshly constructed DeviceSelectionMappers.
     */
    @Provides
    fun provideDeviceSelectionMappers(): DeviceSelectionMappers {
        return DeviceSelectionMappers()
    }

    /**
     * The use case reads timed-out sources from the same MeldaRoRepository used by other motion
     * use cases.
     */
    @Provides
    fun provideRemoveLiveMotionTimedOutSourcesUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): RemoveLiveMotionTimedOutSourcesUseCase {
        return RemoveLiveMotionTimedOutSourcesUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Also built with no arguments, so nothing injected shapes these defaults.
     */
    @Provides
    fun providePresentationDefaults(): PresentationDefaults {
        return PresentationDefaults()
    }
}
