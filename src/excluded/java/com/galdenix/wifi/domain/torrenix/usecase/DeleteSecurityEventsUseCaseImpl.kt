/*
 * Implements deleting security events. The Unit input carries no data, and the only action is
 * asking the repository to delete its security events.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import securityrepository.DeleteSecurityEventsRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class DeleteSecurityEventsUseCaseImpl(
    private val repository: DeleteSecurityEventsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider),
    DeleteSecurityEventsUseCase {
    /**
     * The block body drops any repository result, so this override returns Unit as the base type
     * requires.
     */
    override suspend fun executeInBackground(input: Unit, executorKey: UseCaseExecutorKey) {
        repository.deleteSecurityEvents()
    }
}
