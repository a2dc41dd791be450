/*
 * Implements the feature-access use case by passing every value from the repository's capabilities
 * flow to the caller's callback; the Unit request is ignored.
 */
package com.galdenix.wifi.domain.featureaccess.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.featureaccess.domain.FeatureAccessPointsDomainModel
import featureaccessrepository.FeatureAccessPointsRepository

class GetFeatureAccessPointsUseCaseImpl(
    private val featureAccessPointsRepository: FeatureAccessPointsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetFeatureAccessPointsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (FeatureAccessPointsDomainModel) -> Unit
    ) {
        // collect suspends until the flow ends or the calling coroutine is cancelled, and calls
        // onResult once for each emitted value.
        featureAccessPointsRepository.capabilities().collect { onResult(it) }
    }
}
