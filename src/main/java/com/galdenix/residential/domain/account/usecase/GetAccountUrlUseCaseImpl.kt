/*
 * Implements GetAccountUrlUseCase by returning AccountManagementRepository.managementState()
 * directly. The Unit input and the coroutine scope are ignored.
 */
package com.galdenix.residential.domain.account.usecase

import app.accountmanagement.model.AccountDestinationResult
import accountmanagement.AccountManagementRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetAccountUrlUseCaseImpl(
    val accountManagementRepository: AccountManagementRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetAccountUrlUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * Each execution queries managementState() anew, with no caching or mapping, so the
     * repository's result or exception reaches the caller as is.
     */
    override suspend fun executeInBackground(
        value: Unit,
        coroutineScope: CoroutineScope
    ): AccountDestinationResult =
        accountManagementRepository.managementState()

}
