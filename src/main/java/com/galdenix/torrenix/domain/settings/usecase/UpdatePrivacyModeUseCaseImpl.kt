/*
 * Implements the update use case by handing the request unchanged to an injected
 * SuspendActionWithParam, so mapping and network calls happen inside whichever action is supplied.
 */
package com.galdenix.torrenix.domain.settings.usecase

import app.coroutines.actions.SuspendActionWithParam
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import app.domain.security.BrabeTecTypeData

class UpdatePrivacyModeUseCaseImpl(
    private val updatePrivacyModeRepository: SuspendActionWithParam,
    coroutineContextProvider: CoroutineContextProvider,
) : UpdatePrivacyModeUseCase(
    coroutineContextProvider = coroutineContextProvider,
) {
    /**
     * The scope argument is unused.
     */
    override suspend fun executeInBackground(request: BrabeTecTypeData, scope: CoroutineScope) =
        updatePrivacyModeRepository.run(request)
}
