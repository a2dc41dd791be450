/*
 * Implements the polling email-state check with the same single repository call as
 * GetCustomerEmailStateUseCaseImpl; only the base class differs.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import email.validation.EmailValidationState
import customerrepository.CustomerRepository
import kotlinx.coroutines.CoroutineScope

class DetermineCustomerEmailStateUseCaseImpl(
    private val customerRepository: CustomerRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DetermineCustomerEmailStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ): EmailValidationState {
        // Every call goes to the repository anew; nothing is kept between calls.
        return customerRepository.fetchCustomerRecord(request)
    }
}
