/*
 * Fetches LteTorsaDex from the repository imported under the LteSettingsRepository alias, taking
 * no input.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.LteTorsaDex
import devices3.ElriTiaRepository as LteSettingsRepository

internal class GetModifyLteNodesCapabilitiesUseCaseImpl(
    private val elriTiaRepository: LteSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetModifyLteNodesCapabilitiesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): LteTorsaDex {
        // The Unit request and the coroutine scope are unused, and the repository value is
        // returned unchanged.
        return elriTiaRepository.modifyLteNodesCapabilities()
    }
}
