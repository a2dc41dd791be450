/*
 * Relays the feature's Boolean state by forwarding every value from the repository's
 * getFeatureState flow to the callback. The ContinuousExecuteUseCase base receives the dispatcher
 * provider.
 */
package com.galdenix.personalwellbeing.domain.home.usecase

import featurestaterepository.PersonalWellbeingFeatureStateRepository
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class GetPersonalWellbeingFeatureStateUseCaseImpl(
    private val personalWellbeingFeatureStateRepository: PersonalWellbeingFeatureStateRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), GetPersonalWellbeingFeatureStateUseCase {
    override suspend fun executeInBackground(input: Unit, function: (value: Boolean) -> Unit) {
        // This runs until the flow completes or collection is cancelled, and each emission means
        // one callback call.
        personalWellbeingFeatureStateRepository.getFeatureState().collect { function(it) }
    }
}
