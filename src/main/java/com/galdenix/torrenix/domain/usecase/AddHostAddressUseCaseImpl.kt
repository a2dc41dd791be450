/*
 * Adds a host address by passing the caller's modify request unchanged to
 * HostAddressesRepository.add. Whatever list the repository returns becomes the use case result.
 */
package com.galdenix.torrenix.domain.usecase

import torrenix.ModifyHostAddressRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.HostAddressesRepository

internal class AddHostAddressUseCaseImpl(
    private val repository: HostAddressesRepository,
    coroutineContextProvider: CoroutineContextProvider
) : AddHostAddressUseCase(coroutineContextProvider) {

    /**
     * The return type is inferred from repository.add, so that call must yield a List of
     * HostAddressDomainModel to satisfy the base signature.
     */
    override suspend fun executeInBackground(
        request: ModifyHostAddressRequestDomainModel, invoker: CoroutineScope
    ) = repository.add(request = request)
}
