/*
 * Gets the exact network recommendation with one call to NetworkRecommendationRepository. It
 * differs from GetNetworkRecommendationUseCaseImpl only in calling exactNetworkRecommendation
 * instead of networkRecommendation.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Command
import kotlinx.coroutines.CoroutineScope
import networkrecommendationrepository.NetworkRecommendationRepository

class GetExactNetworkRecommendationUseCaseImpl(
    private val networkRecommendationRepository: NetworkRecommendationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetExactNetworkRecommendationUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Command {
        // The Command is returned exactly as the repository builds it, and repository exceptions
        // reach the caller.
        return networkRecommendationRepository.exactNetworkRecommendation()
    }
}
