/*
 * Supplies the concrete email lookup by passing the String request straight to the onboarding
 * repository and returning its result unchanged.
 */
package com.galdenix.flex.domain.lookupemployeeemailaddress

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.sso.LookupEmployeeEmailAddressDomainModel as EmailAddressResult
import com.galdenix.flex.domain.FlexOnboardingRepository

internal class LookupEmployeeEmailAddressUseCaseImpl(
    private val flexOnboardingRepository: FlexOnboardingRepository,
    coroutineContextProvider: CoroutineDispatchers
) : LookupEmployeeEmailAddressUseCase(coroutineContextProvider) {

    /**
     * No mapping or validation happens here, and the coroutine scope is unused; any exception
     * thrown by the repository call reaches the caller as is.
     */
    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ): EmailAddressResult =
        flexOnboardingRepository.lookupEmployeeEmailAddress(request)
}
