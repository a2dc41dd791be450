/*
 * Returns the motion alerts state by reading it directly from the repository, with no input and no
 * further processing; the base class decides how the call is run in the background.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import motionrepository.MeldaRoRepository

internal class GetMotionAlertsStateUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetMotionAlertsStateUseCase(coroutineContextProvider) {
    /**
     * The scope parameter is not used; the repository call alone produces the result.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) =
        meldaRoRepository.getMotionAlertsState()
}
