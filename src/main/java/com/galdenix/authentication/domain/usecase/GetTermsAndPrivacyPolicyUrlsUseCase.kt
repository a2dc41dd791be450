package com.galdenix.authentication.domain.usecase

import auth.domain2.TermsAndPrivacyPolicyUrls
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

/**
 * Takes no input (Unit) and yields both the terms and privacy policy links together.
 */
abstract class GetTermsAndPrivacyPolicyUrlsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, TermsAndPrivacyPolicyUrls>(coroutineContextProvider)
