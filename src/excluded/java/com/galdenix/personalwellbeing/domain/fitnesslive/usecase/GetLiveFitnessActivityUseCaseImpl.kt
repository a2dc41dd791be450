/*
 * Streams the live fitness activity from the repository to a callback the caller supplies. The
 * dispatcher provider goes only to the ContinuousExecuteUseCase base class. The repository is the
 * sole data source, and because the request is Unit there is nothing to pass down to it.
 */
package com.galdenix.personalwellbeing.domain.fitnesslive.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.domain.fitnesslive.model.LiveFitnessActivityDomainModel
import com.galdenix.personalwellbeing.domain.fitnesslive.repository.LiveFitnessActivityRepository

internal class GetLiveFitnessActivityUseCaseImpl(
    private val liveFitnessActivityRepository: LiveFitnessActivityRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : ContinuousExecuteUseCase<Unit, LiveFitnessActivityDomainModel>(coroutineContextProvider),
    GetLiveFitnessActivityUseCase {
    override suspend fun executeInBackground(
        request: Unit,
        callback: (LiveFitnessActivityDomainModel) -> Unit
    ) {
        // Each value the repository emits is forwarded unchanged. The method suspends while
        // collecting, so the callback may run many times for one call.
        liveFitnessActivityRepository.getLiveFitnessActivity().collect {
            callback(it)
        }
    }
}
