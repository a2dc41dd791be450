/*
 * Streams host addresses by collecting the repository's stream for a request. Each emitted model
 * is forwarded to the caller's onResult callback in emission order, with no buffering or mapping.
 */
package com.galdenix.torrenix.domain.usecase

import torrenix.TorreNixHostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.DigitalSecurityHostAddressesRepository

internal class GetTorreNixHostAddressesUseCaseImpl(
    private val torreNixHostAddressesRepository: DigitalSecurityHostAddressesRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetTorreNixHostAddressesUseCase(coroutineContextProvider) {

    /**
     * Suspends for as long as the repository stream is being collected. It returns only when that
     * stream completes, or ends early through cancellation or an exception.
     */
    override suspend fun executeContinuously(
        request: HostAddressesRequestDomainModel,
        onResult: (TorreNixHostAddressDomainModel) -> Unit
    ) {
        // Each collected value is passed straight to onResult, so a slow callback delays
        // collection of the next emission.
        torreNixHostAddressesRepository.getHostAddresses(
            request = request
        ).collect { domainModel -> onResult(domainModel) }
    }
}
