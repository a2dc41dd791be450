/*
 * Runs the owners lookup as a background use case. It returns the repository's collection as is,
 * with no filtering, sorting or caching of its own.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import hw0.SecurityEventOwner
import nw0.SecurityEventOwnerRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class GetSecurityEventOwnersUseCaseImpl(
    private val securityEventOwnerRepository: SecurityEventOwnerRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetSecurityEventOwnersUseCase,
    BackgroundExecuteUseCase<Unit, Collection<SecurityEventOwner>>(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: Unit,
        executorKey: UseCaseExecutorKey
    ): Collection<SecurityEventOwner> {
        // The Unit input and the executor key are unused, and any repository exception is not
        // caught here.
        return securityEventOwnerRepository.getSecurityEventOwners()
    }

}
