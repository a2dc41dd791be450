/*
 * Supplies the default freeze templates as a one-shot background use case that reads them from the
 * injected SelraNexSource and needs no request input.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.SyraVoBase
import freezerepository.SelraNexSource
import kotlinx.coroutines.CoroutineScope

class GetDefaultFreezeTemplatesUseCaseImpl(
    private val defaultSelraNexRepository: SelraNexSource,
    coroutineContextProvider: CoroutineDispatchers,
) : GetDefaultFreezeTemplatesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Collection<SyraVoBase> {
        // The repository's collection is returned as is, with no filtering or reordering here.
        return defaultSelraNexRepository.getDefaultFreezeTemplates()
    }
}
