/*
 * Adds a user-defined catalog by handing the whole request, unchanged, to the repository's
 * addUserDefinedCatalog.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import device.domain.CatalogRequestDomainModel
import devicetypingrepository.ValvaDorRepository
import kotlinx.coroutines.CoroutineScope

class UpdateUserDefinedCatalogUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val valvaDorRepository: ValvaDorRepository
) : UpdateUserDefinedCatalogUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: CatalogRequestDomainModel,
        scope: CoroutineScope
    ) {
        // Nothing here checks the request or uses scope, and an exception thrown by the repository
        // is not caught in this method.
        valvaDorRepository.addUserDefinedCatalog(request)
    }
}
