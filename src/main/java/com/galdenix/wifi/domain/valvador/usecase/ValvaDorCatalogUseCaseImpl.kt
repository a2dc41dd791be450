/*
 * Forwards the Boolean request unchanged to the catalog repository's setFlag and returns nothing.
 * Repository failures propagate, and its constructor takes the repository before the dispatchers.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import auth.DeviceTypeCatalogRepository

class ValvaDorCatalogUseCaseImpl internal constructor(
    private val deviceTypeCatalogRepository: DeviceTypeCatalogRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ValvaDorCatalogUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Boolean, coroutineScope: CoroutineScope) {
        deviceTypeCatalogRepository.setFlag(request)
    }
}
