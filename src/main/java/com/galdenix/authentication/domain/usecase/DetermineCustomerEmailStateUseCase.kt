/*
 * Polling variant of the customer email-state contract: a String request yields an
 * EmailValidationState, and the value 2000 is fixed for the polling base class.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import email.validation.EmailValidationState

abstract class DetermineCustomerEmailStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundPollingExecuteUseCase<String, EmailValidationState>(
    coroutineContextProvider,
    2000
)
