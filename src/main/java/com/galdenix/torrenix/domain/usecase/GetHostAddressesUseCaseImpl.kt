/*
 * Resolves a host addresses request by passing it unchanged to the host addresses repository. It
 * returns that repository's list as the use case result and ignores the coroutine scope argument.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import repository.HostAddressesRepository
import torrenix.HostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import kotlinx.coroutines.CoroutineScope

internal class GetHostAddressesUseCaseImpl(
    private val hostAddressesRepository: HostAddressesRepository,
    coroutineContextProvider: CoroutineDispatchers
): GetHostAddressesUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        param: HostAddressesRequestDomainModel,
        scope: CoroutineScope
    ): List<HostAddressDomainModel> {
        return hostAddressesRepository.get(request = param)
    }
}
