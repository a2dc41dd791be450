/*
 * Answers the registration-method query by asking the injected ResultProvider directly, with no
 * caching or transformation of its answer.
 */
package com.galdenix.authentication.domain.registration.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.registration2.RegistrationMethod
import model.result.ResultProvider

class GetAccountRegistrationMethodUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val accountRegistrationMethodRepository: ResultProvider
) : GetAccountRegistrationMethodUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): RegistrationMethod {
        // The scope is not used; whatever method() returns or throws passes straight back to the
        // base class.
        return accountRegistrationMethodRepository.method()
    }
}
