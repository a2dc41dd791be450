/*
 * Carries out the SyraVo update by passing the request unchanged to
 * ScheduleFreezeRepository.updateInternetSyraVo, and hands the dispatchers only to the base class.
 */
package com.galdenix.wifi.domain.freeze.update

import app.domain.repository.CoroutineDispatchers
import freezerepository.ScheduleFreezeRepository
import kotlinx.coroutines.CoroutineScope
import wifi.freeze.UpdateFreezeRequestDomainModel

class UpdateLocationSyraVoUseCaseImpl(
    private val scheduleFreezeRepository: ScheduleFreezeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateLocationSyraVoUseCase(
    coroutineContextProvider
) {

    /**
     * With an expression body, the return type is taken from updateInternetSyraVo and must agree
     * with the Unit result fixed by the base class.
     */
    override suspend fun executeInBackground(
        request: UpdateFreezeRequestDomainModel,
        coroutineScope: CoroutineScope
    ) = scheduleFreezeRepository.updateInternetSyraVo(
        request
    )
}
