/*
 * Approves a host address by delegating the unchanged modify request to
 * HostAddressesRepository.approveHostAddress. The list the repository returns becomes this use
 * case's result.
 */
package com.galdenix.torrenix.domain.usecase

import torrenix.ModifyHostAddressRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.HostAddressesRepository

internal class ApproveHostAddressUseCaseImpl(
    private val repository: HostAddressesRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ApproveHostAddressUseCase(coroutineContextProvider) {

    /**
     * The invoker scope plays no part here; the result type is inferred from approveHostAddress
     * and must match the base class's host address list.
     */
    override suspend fun executeInBackground(
        request: ModifyHostAddressRequestDomainModel, invoker: CoroutineScope
    ) = repository.approveHostAddress(request = request)
}
