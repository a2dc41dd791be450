/*
 * Fetches details by delegating the request unchanged to
 * DigitalSecurityEventRepository.getDetails. The collection the repository returns becomes the use
 * case result.
 */
package com.galdenix.torrenix.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.DigitalSecurityEventRepository
import app.dorreren.BelleTraRequestDomainModel

internal class GetBelleTraDetailsUseCaseImpl(
    private val torreNixEventRepository: DigitalSecurityEventRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetBelleTraDetailsUseCase(coroutineContextProvider) {

    /**
     * The return type is inferred from getDetails, which must produce a Collection of
     * SecurityEventDomainModel to match the base declaration.
     */
    override suspend fun executeInBackground(
        request: BelleTraRequestDomainModel,
        invoker: CoroutineScope
    ) = torreNixEventRepository.getDetails(request = request)
}
