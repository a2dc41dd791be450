/*
 * Streams heart rate readings from the repository to a caller-supplied callback, handing the
 * dispatcher provider to the ContinuousExecuteUseCase base and overriding its background step to
 * collect the repository flow.
 */
package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import wellbeingmodel.HeartRateDomainModel
import wellbeingrepository.HeartRateRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class GetHeartRateUseCaseImpl(
    private val heartRateRepository: HeartRateRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), GetHeartRateUseCase {
    /**
     * Forwards every heart rate emission in order until the repository flow completes.
     */
    override suspend fun executeInBackground(
        input: Unit,
        function: (HeartRateDomainModel) -> Unit
    ) {
        // collect keeps this call suspended while the flow is active, and each value reaches
        // function unchanged on the collecting coroutine.
        heartRateRepository.getHeartRate().collect { function(it) }
    }
}
