package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.IpToMacConnection
import kotlinx.coroutines.CoroutineScope as d0_2
import securityrepository.RemoveApprovedRemoteConnectionRepository

internal class RemoveApprovedRemoteConnectionUseCaseImpl(
    private val repository: RemoveApprovedRemoteConnectionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : RemoveAllowedRemoteConnectionUseCase(coroutineContextProvider) {

    /**
     * Hands the connection straight to the repository; this layer adds no checks or change of its
     * own.
     */
    override suspend fun executeInBackground(request: IpToMacConnection, coroutineScope: d0_2) {
        repository.removeApprovedRemoteConnection(request)
    }
}
