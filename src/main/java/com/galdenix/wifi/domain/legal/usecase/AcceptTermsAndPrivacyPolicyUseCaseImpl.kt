/*
 * Implements that no-input use case by asking the repository to sync terms and privacy policy on
 * the base class's background path, returning nothing.
 */
package com.galdenix.wifi.domain.legal.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import legaldomain.TermsAndPrivacyPolicyRepository

internal class AcceptTermsAndPrivacyPolicyUseCaseImpl(
    private val termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
    coroutineContextProvider: CoroutineDispatchers
) : AcceptTermsAndPrivacyPolicyUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ) {
        // Neither the request nor the scope is read, so this single repository call is the whole
        // effect of running the use case.
        termsAndPrivacyPolicyRepository.syncTermsAndPrivacyPolicy()
    }
}
