/*
 * Persists a Command by handing it unchanged to the network recommendation repository, as the
 * background step of a use case built on the dispatcher provider.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Command
import kotlinx.coroutines.CoroutineScope
import networkrecommendationrepository.NetworkRecommendationRepository

class SaveNetworkRecommendationUseCaseImpl(
    private val networkRecommendationRepository: NetworkRecommendationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveNetworkRecommendationUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Command, scope: CoroutineScope) {
        // The request goes straight to save with no checking or mapping, and any exception thrown
        // by save propagates out of this suspend function.
        networkRecommendationRepository.save(request)
    }
}
