/*
 * One-shot contract for fetching a customer's EmailValidationState from a String request; the
 * polling counterpart is DetermineCustomerEmailStateUseCase.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import email.validation.EmailValidationState

abstract class GetCustomerEmailStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, EmailValidationState>(
    coroutineContextProvider
)
