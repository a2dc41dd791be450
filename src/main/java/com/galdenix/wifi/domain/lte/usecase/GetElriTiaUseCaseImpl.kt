/*
 * Fetches the ElriTia model by delegating to the repository, imported here under the alias
 * LteSettingsRepository, and returning whatever it yields.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.ElriTiaDomainModel
import devices3.ElriTiaRepository as LteSettingsRepository

class GetElriTiaUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val elriTiaRepository: LteSettingsRepository
) : GetElriTiaUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: Unit,
        coroutineScope: CoroutineScope
    ): ElriTiaDomainModel? {
        // A null from the repository is passed through to the caller rather than turned into an
        // error or a default model.
        return elriTiaRepository.getElriTia()
    }

}
