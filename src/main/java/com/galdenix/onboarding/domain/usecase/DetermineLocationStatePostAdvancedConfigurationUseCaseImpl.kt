package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Passes straight through to the resolver, so any state or error comes from it unchanged.
 */
class DetermineLocationStatePostAdvancedConfigurationUseCaseImpl(
    private val postAdvancedConfigurationLocationStateResolver: PostAdvancedConfigurationLocationStateResolver,
    coroutineContextProvider: CoroutineDispatchers,
) : DetermineLocationStatePostAdvancedConfigurationUseCase(coroutineContextProvider) {

    /**
     * The request and scope are unused; the result depends only on the resolver's current state.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope,
    ): PostAdvancedConfigurationLocationStateResolver.State =
        postAdvancedConfigurationLocationStateResolver.resolveState()
}
