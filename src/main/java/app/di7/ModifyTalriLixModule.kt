/*
 * Binds ModifyMotionDetectionSensitivityUseCase to its implementation. It builds that
 * implementation from the motionrepository MeldaRoRepository and the coroutine dispatchers.
 */
package app.di7

import app.domain.repository.CoroutineDispatchers
import motionrepository.MeldaRoRepository
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionDetectionSensitivityUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionDetectionSensitivityUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class ModifyTalriLixModule {
    @Provides
    fun provideModifyMotionDetectionSensitivityUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers,
    ): ModifyMotionDetectionSensitivityUseCase {
        // The arguments are positional, so they must follow the constructor order of
        // ModifyMotionDetectionSensitivityUseCaseImpl.
        return ModifyMotionDetectionSensitivityUseCaseImpl(
            meldaRoRepository,
            coroutineContextProvider
        )
    }
}
