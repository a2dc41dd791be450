/*
 * Returns the gateway model that the find gateway repository produces, unchanged.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import gatewaymodel.GatewayDomainModel
import gatewayrepository.FindGatewayRepository

class FindGatewayUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val findGatewayRepository: FindGatewayRepository,
) : FindGatewayUseCase(coroutineContextProvider) {
    /**
     * The non-null result type means this method never returns null, and a failing repository call
     * propagates its exception.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): GatewayDomainModel = findGatewayRepository.findGateway()
}
