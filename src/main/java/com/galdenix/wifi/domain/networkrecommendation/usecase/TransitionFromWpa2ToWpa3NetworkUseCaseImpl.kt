/*
 * Carries out the WPA2-to-WPA3 transition by delegating to its repository from the background
 * step, since the Unit request carries no input.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import recommendation.TransitionFromWpa2ToWpa3Repository

class TransitionFromWpa2ToWpa3NetworkUseCaseImpl(
    private val transitionFromWpa2ToWpa3Repository: TransitionFromWpa2ToWpa3Repository,
    coroutineContextProvider: CoroutineDispatchers
) : TransitionFromWpa2ToWpa3NetworkUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) {
        // Returns once the repository's suspend call finishes, and any failure it throws reaches
        // the caller.
        transitionFromWpa2ToWpa3Repository.transitionFromWpa2ToWpa3()
    }
}
