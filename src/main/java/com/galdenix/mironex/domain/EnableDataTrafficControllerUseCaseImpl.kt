/*
 * Fulfils the enable-traffic-controller contract with a single repository call; the JalroLioResult
 * comes back unchanged, with no mapping or retry here.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioResult
import outsidehomerepository.MiroNexRepository
import kotlinx.coroutines.CoroutineScope

class EnableDataTrafficControllerUseCaseImpl(
    private val repository: MiroNexRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableDataTrafficControllerUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): JalroLioResult {
        // The request carries no data, so nothing is passed on to the repository.
        return repository.enableDataTrafficController()
    }
}
