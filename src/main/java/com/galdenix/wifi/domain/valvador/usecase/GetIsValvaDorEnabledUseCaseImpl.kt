package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import devicetypingrepository.ValvaDorRepository

class GetIsValvaDorEnabledUseCaseImpl internal constructor(
    coroutineContextProvider: CoroutineDispatchers,
    private val valvaDorRepository: ValvaDorRepository
) : GetIsValvaDorEnabledUseCase(coroutineContextProvider) {

    /**
     * Returns the repository's flag as is.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: d0_2): Boolean =
        valvaDorRepository.customValvaDorEnabled()
}
