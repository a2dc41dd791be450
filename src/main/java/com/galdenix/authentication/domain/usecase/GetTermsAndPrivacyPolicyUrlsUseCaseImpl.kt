package com.galdenix.authentication.domain.usecase

import auth.domain2.TermsAndPrivacyPolicyUrls
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import legaldomain.TermsAndPrivacyPolicyRepository

class GetTermsAndPrivacyPolicyUrlsUseCaseImpl(
    private val termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetTermsAndPrivacyPolicyUrlsUseCase(coroutineContextProvider) {

    /**
     * The two repository reads run one after another; a failure in either fails the whole request.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): TermsAndPrivacyPolicyUrls {
        // The terms and conditions link is stored under termsAndPrivacyPolicyUrl, while the
        // privacy policy link goes to dataPrivacyUrl.
        return TermsAndPrivacyPolicyUrls(
            termsAndConditionsUrl = termsAndPrivacyPolicyRepository.getTermsOfServiceUrl(),
            privacyPolicyUrl = termsAndPrivacyPolicyRepository.getPrivacyPolicyUrl()
        )
    }
}
