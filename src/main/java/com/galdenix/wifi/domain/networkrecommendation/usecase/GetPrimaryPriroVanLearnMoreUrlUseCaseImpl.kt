/*
 * Gets the learn-more URL from CloudConfigurationRepository, which is held in a field named
 * learnMoreUrlRepository, and passes it straight through.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import networkrecommendationrepository.CloudConfigurationRepository

class GetPrimaryPriroVanLearnMoreUrlUseCaseImpl(
    private val learnMoreUrlRepository: CloudConfigurationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPrimaryPriroVanLearnMoreUrlUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): String {
        // The String is returned without checks, so the caller must handle whatever
        // getLearnMoreUrl yields.
        return learnMoreUrlRepository.getLearnMoreUrl()
    }

}
