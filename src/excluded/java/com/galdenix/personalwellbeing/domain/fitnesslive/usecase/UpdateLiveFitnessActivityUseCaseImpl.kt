/*
 * Applies a live fitness activity update by handing it straight to the repository. The
 * BackgroundExecuteUseCase base class receives the dispatcher provider, and this class only
 * supplies the background body. That body ignores the coroutine scope it is given.
 */
package com.galdenix.personalwellbeing.domain.fitnesslive.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.personalwellbeing.domain.fitnesslive.model.LiveFitnessActivityUpdateDomainModel
import com.galdenix.personalwellbeing.domain.fitnesslive.repository.LiveFitnessActivityRepository
import kotlinx.coroutines.CoroutineScope

internal class UpdateLiveFitnessActivityUseCaseImpl(
    private val liveFitnessActivityRepository: LiveFitnessActivityRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<LiveFitnessActivityUpdateDomainModel, Unit>(coroutineContextProvider),
    UpdateLiveFitnessActivityUseCase {

    override suspend fun executeInBackground(
        request: LiveFitnessActivityUpdateDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // The request passes through unchanged, and nothing here catches a failure, so any
        // exception from the repository propagates out of this method.
        liveFitnessActivityRepository.updateLiveFitnessActivity(request)
    }

}
