/*
 * Returns the repository's customValvaDorEnabled result directly. The Unit request is ignored, and
 * any failure from the repository reaches the caller unchanged because nothing is caught here.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import devicetypingrepository.ValvaDorRepository

class GetIsValvaDorEnabledUseCaseImpl internal constructor(
    coroutineContextProvider: CoroutineDispatchers,
    private val valvaDorRepository: ValvaDorRepository
) : GetIsValvaDorEnabledUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        valvaDorRepository.customValvaDorEnabled()
}
