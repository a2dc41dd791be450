/*
 * Builds the motion alerts use case and returns it through its interface type. The
 * MeldaRoRepository taken here is imported from motionrepository, not from app.meldaro as in
 * UseCaseModule, so the two are different types.
 */
package app.di4

import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionAlertsStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionAlertsStateUseCaseImpl
import app.domain.repository.CoroutineDispatchers
import motionrepository.MeldaRoRepository
import provider.Provider

object MotionUseCaseModule : Provider {

    fun provideModifyMotionAlertsStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineDispatchers
    ): ModifyMotionAlertsStateUseCase {
        return ModifyMotionAlertsStateUseCaseImpl(
            meldaRoRepository = meldaRoRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }
}
