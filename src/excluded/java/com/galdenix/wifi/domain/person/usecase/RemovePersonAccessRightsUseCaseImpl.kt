/*
 * Removes a person's access rights by passing the removal request unchanged to the person access
 * rights repository. The base-class entry point executeInBackground ignores its scope key and
 * forwards to removePersonAccessRights. That method is public, so callers can also use it without
 * going through the base class.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import cy0.SignInAccessRemovalRequest
import gy0.PersonAccessRightsRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class RemovePersonAccessRightsUseCaseImpl(
    private val personAccessRightsRepository: PersonAccessRightsRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), RemovePersonAccessRightsUseCase {

    override suspend fun executeInBackground(
        input: SignInAccessRemovalRequest,
        executorKey: UseCaseExecutorKey,
    ) = removePersonAccessRights(input)

    /**
     * Any exception from the repository is not caught here and reaches the caller; there is no
     * result on success.
     */
    suspend fun removePersonAccessRights(rawRequest: SignInAccessRemovalRequest) {
        personAccessRightsRepository.removeAccessRights(rawRequest)
    }
}
