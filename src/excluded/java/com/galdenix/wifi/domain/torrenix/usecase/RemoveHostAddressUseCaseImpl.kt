/*
 * Removes a host address by handing the request to the host address repository in the base class's
 * background execution, then returns the list it gives back.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import jw0.AddHostAddressRequest
import jw0.HostAddress
import nw0.HostAddressesRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * Delegates removal to the host address repository and returns the list it reports afterwards.
 */
class RemoveHostAddressUseCaseImpl(
    private val repository: HostAddressesRepository,
    coroutineContextProvider: CoroutineContextProvider
) : RemoveHostAddressUseCase,
    BackgroundExecuteUseCase<AddHostAddressRequest, List<HostAddress>>(coroutineContextProvider) {

    /**
     * The input is the add request type, passed on without being read or changed.
     */
    override suspend fun executeInBackground(
        input: AddHostAddressRequest,
        executorKey: UseCaseExecutorKey
    ): List<HostAddress> {
        // Any list the repository returns, even an empty one, reaches the caller as is, and its
        // failures are not caught here.
        return repository.removeHostAddress(input)
    }

}
