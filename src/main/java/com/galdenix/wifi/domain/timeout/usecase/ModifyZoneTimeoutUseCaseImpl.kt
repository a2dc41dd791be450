/*
 * Carries out a zone timeout change by handing the request straight to the location timeout
 * repository, while the base use case decides which coroutine context runs it.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import timeoutrepository.LocationTimeoutRepository
import app.timeout.ModifyTimeoutRequestDomainModel as ModifyZoneTimeoutRequestDomainModel
import kotlinx.coroutines.CoroutineScope

internal class ModifyZoneTimeoutUseCaseImpl(
    private val locationTimeoutRepository: LocationTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ModifyZoneTimeoutUseCase(coroutineContextProvider) {

    /**
     * Expression body: the result is exactly what modifyTimeout returns, with no mapping or checks
     * in between.
     */
    override suspend fun executeInBackground(
        request: ModifyZoneTimeoutRequestDomainModel,
        coroutineScope: CoroutineScope
    ) = locationTimeoutRepository.modifyTimeout(request)

}
