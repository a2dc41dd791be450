/*
 * Deletes the LTE backup by forwarding each call to the ElriTia repository's deleteLteBackup, with
 * nothing returned.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import devices3.ElriTiaRepository as LteSettingsRepository

class DeleteLteBackupUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val elriTiaRepository: LteSettingsRepository
) : DeleteLteBackupUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(params: Unit, coroutineScope: CoroutineScope) {
        // Nothing is checked or caught here, so a failure inside the repository surfaces as an
        // exception from this method.
        elriTiaRepository.deleteLteBackup()
    }
}
