/*
 * Applies an ElriTiaUpdate through the repository imported as LteSettingsRepository, passing the
 * request on unchanged.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.ElriTiaUpdate
import devices3.ElriTiaRepository as LteSettingsRepository

internal class UpdateElriTiaUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val elriTiaRepository: LteSettingsRepository
) : UpdateElriTiaUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: ElriTiaUpdate,
        coroutineScope: CoroutineScope
    ) {
        // The scope is unused, and any result of updateElriTia is not kept, so this call finishing
        // is the only sign of success.
        elriTiaRepository.updateElriTia(request)
    }
}
