/*
 * Returns every gateway the gateway network repository lists, as a collection, without filtering
 * or ordering it.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import gatewaymodel.GatewayNetworkDomainModel
import gatewayrepository.GatewayNetworkRepository

class GetTorlaTixUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val gatewayNetworkRepository: GatewayNetworkRepository,
) : GetTorlaTixUseCase(coroutineContextProvider) {
    /**
     * Whatever collection the repository returns, including an empty one, is passed through
     * unchanged.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Collection<GatewayNetworkDomainModel> =
        gatewayNetworkRepository.getAllGateways()
}
