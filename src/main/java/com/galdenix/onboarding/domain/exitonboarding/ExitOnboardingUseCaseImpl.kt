/*
 * Hands the background work to ExitOnboardingRoutine, which catches and logs failures from its own
 * steps, so those errors do not reach this use case's caller.
 */
package com.galdenix.onboarding.domain.exitonboarding

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class ExitOnboardingUseCaseImpl(
    private val exitOnboardingRoutine: ExitOnboardingRoutine,
    coroutineContextProvider: CoroutineDispatchers
) : ExitOnboardingUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Unit {
        exitOnboardingRoutine.execute()
    }
}
