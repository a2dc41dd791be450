/*
 * Applies remote access protection settings by passing the request to the repository's update
 * call. It returns nothing and does not use the coroutine scope it is given.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import securityrepository.UpdateRemoteAccessProtectionRepository

internal class UpdateRemoteAccessProtectionUseCaseImpl(
    private val updateRemoteAccessProtectionRepository: UpdateRemoteAccessProtectionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateRemoteAccessProtectionUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: RemoteAccessProtectionSettingsRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // No validation happens here, so the repository receives the request exactly as given.
        updateRemoteAccessProtectionRepository.updateRemoteAccessProtection(request)
    }
}
