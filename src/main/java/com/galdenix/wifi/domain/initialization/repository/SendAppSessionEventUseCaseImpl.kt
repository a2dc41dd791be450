/*
 * Turns app lifecycle events into session calls on AppSessionRepository. A Foregrounded event
 * starts a session and a Backgrounded event stops it. The base class calls executeInBackground
 * with the request and a scope, and this class ignores the scope. The when lists both events with
 * no else branch, so any other event falls through without a repository call.
 */
package com.galdenix.wifi.domain.initialization.repository

import com.galdenix.wifi.domain.initialization.model.AppLifecycleEventDomainModel
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import appsession.AppSessionRepository

class SendAppSessionEventUseCaseImpl(
    private val appSessionRepository: AppSessionRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SendAppSessionEventUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: AppLifecycleEventDomainModel, scope: CoroutineScope
    ) {
        when (request) {
            AppLifecycleEventDomainModel.Foregrounded -> appSessionRepository.startSession()
            AppLifecycleEventDomainModel.Backgrounded -> appSessionRepository.stopSession()
        }
    }
}
