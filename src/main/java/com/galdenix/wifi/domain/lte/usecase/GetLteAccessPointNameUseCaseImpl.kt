/*
 * Reads the LTE access point name by delegating to the ElriTia repository's getAccessPointName and
 * returning its value unchanged.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import devices3.ElriTiaRepository as LteSettingsRepository

class GetLteAccessPointNameUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val elriTiaRepository: LteSettingsRepository
) : GetLteAccessPointNameUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: Unit,
        coroutineScope: CoroutineScope
    ): String? {
        // A null name is returned as null; no default string is substituted here.
        return elriTiaRepository.getAccessPointName()
    }
}
