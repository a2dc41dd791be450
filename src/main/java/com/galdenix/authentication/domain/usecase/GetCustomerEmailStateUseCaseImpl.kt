/*
 * Gets the email validation state with a single call to CustomerRepository.fetchCustomerRecord
 * using the request string.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import email.validation.EmailValidationState
import customerrepository.CustomerRepository
import kotlinx.coroutines.CoroutineScope

class GetCustomerEmailStateUseCaseImpl(
    private val customerRepository: CustomerRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetCustomerEmailStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ): EmailValidationState {
        // This is the same call the polling implementation makes; this class runs it on the
        // one-shot base.
        return customerRepository.fetchCustomerRecord(request)
    }
}
