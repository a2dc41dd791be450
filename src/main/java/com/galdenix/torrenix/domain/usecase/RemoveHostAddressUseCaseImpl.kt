/*
 * Removes a host address by delegating to the host addresses repository. The list that
 * repository.remove returns becomes the use case result as it is, with no filtering or mapping.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import torrenix.ModifyHostAddressRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import repository.HostAddressesRepository

internal class RemoveHostAddressUseCaseImpl(
    private val repository: HostAddressesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : RemoveHostAddressUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: ModifyHostAddressRequestDomainModel,
        coroutineScope: CoroutineScope
    ) = repository.remove(request)
}
