/*
 * Implements adding a host address by forwarding the request unchanged to the host addresses
 * repository and returning the list it produces. The coroutine dispatchers are passed only to the
 * base class constructor.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import hostaddress.AddHostAddressRequest
import hostaddress.HostAddress
import securityrepository.HostAddressesRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class AddHostAddressUseCaseImpl(
    private val repository: HostAddressesRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<AddHostAddressRequest, List<HostAddress>>(coroutineContextProvider),
    AddHostAddressUseCase {
    /**
     * No validation or mapping happens here, so empty or duplicate requests reach the repository
     * exactly as given.
     */
    override suspend fun executeInBackground(input: AddHostAddressRequest, executorKey: UseCaseExecutorKey) =
        repository.addHostAddress(input)
}
