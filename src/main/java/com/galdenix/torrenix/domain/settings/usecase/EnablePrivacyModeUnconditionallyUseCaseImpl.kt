/*
 * Implements the no-input use case by delegating to an injected SuspendAction, so the work done
 * depends entirely on which action is supplied.
 */
package com.galdenix.torrenix.domain.settings.usecase

import app.coroutines.actions.SuspendAction
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

class EnablePrivacyModeUnconditionallyUseCaseImpl(
    private val enablePrivacyModeUnconditionallyRepository: SuspendAction,
    coroutineContextProvider: CoroutineContextProvider,
) : EnablePrivacyModeUnconditionallyUseCase(
    coroutineContextProvider = coroutineContextProvider,
) {
    /**
     * Both the Unit request and the scope are ignored, and the result is Unit.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) =
        enablePrivacyModeUnconditionallyRepository.run()
}
