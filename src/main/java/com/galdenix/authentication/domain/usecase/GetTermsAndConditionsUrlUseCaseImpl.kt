/*
 * Supplies the terms-and-conditions URL by delegating to the injected repository on the
 * BackgroundExecuteUseCase base.
 */
package com.galdenix.authentication.domain.usecase

import legaldomain.TermsAndPrivacyPolicyRepository as TermsAndConditionsRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The repository is imported under an alias, so the injected type is
 * TermsAndPrivacyPolicyRepository.
 */
class GetTermsAndConditionsUrlUseCaseImpl(
    private val termsAndConditionsRepository: TermsAndConditionsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, String>(
    coroutineContextProvider
), GetTermsAndConditionsUrlUseCase {
    /**
     * The Unit input and the scope are unused; the result is the repository's terms-of-service
     * URL, returned unchanged.
     */
    override suspend fun executeInBackground(
        input: Unit,
        useCaseExecutorKey: CoroutineScope
    ): String = termsAndConditionsRepository.getTermsOfServiceUrl()
}
