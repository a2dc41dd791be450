/*
 * Gets the network recommendation by calling NetworkRecommendationRepository.networkRecommendation
 * and returning its Command unchanged.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Command
import kotlinx.coroutines.CoroutineScope
import networkrecommendationrepository.NetworkRecommendationRepository

class GetNetworkRecommendationUseCaseImpl(
    private val networkRecommendationRepository: NetworkRecommendationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNetworkRecommendationUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Command {
        // Each execution queries the repository again, and no result is held in this class between
        // calls.
        return networkRecommendationRepository.networkRecommendation()
    }

}
