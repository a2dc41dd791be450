/*
 * Passes the request string to the gateway network repository and returns the network model it
 * gives back.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import gatewaymodel.GatewayNetworkDomainModel
import gatewayrepository.GatewayNetworkRepository

class GetExistingGatewayNetworkUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val gatewayNetworkRepository: GatewayNetworkRepository,
) : GetExistingGatewayNetworkUseCase(coroutineContextProvider) {
    /**
     * A null request is forwarded as it is, and a null from the repository is returned unchanged.
     */
    override suspend fun executeInBackground(
        request: String?,
        coroutineScope: CoroutineScope
    ): GatewayNetworkDomainModel? = gatewayNetworkRepository.getExistingGatewayNetwork(request)
}
