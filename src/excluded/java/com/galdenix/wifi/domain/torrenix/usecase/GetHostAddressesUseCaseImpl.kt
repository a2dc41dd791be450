/*
 * Implements fetching host addresses by passing the request unchanged to HostAddressesRepository
 * and returning its list. The add host address use case writes through the same repository type.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import hostaddress.GetHostAddressesRequest
import hostaddress.HostAddress
import securityrepository.HostAddressesRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class GetHostAddressesUseCaseImpl(
    private val hostAddressesRepository: HostAddressesRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<GetHostAddressesRequest, List<HostAddress>>(coroutineContextProvider),
    GetHostAddressesUseCase {
    /**
     * Any interpretation of the request is left to the repository, since this override only
     * forwards it.
     */
    override suspend fun executeInBackground(input: GetHostAddressesRequest, executorKey: UseCaseExecutorKey) =
        hostAddressesRepository.getHostAddresses(input)
}
