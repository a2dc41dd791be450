/*
 * Declares the contract for resending a verification email: a background use case that takes a
 * ResendEmailRequestDomainModel and returns nothing.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import email.validation.ResendEmailRequestDomainModel

abstract class ResendVerificationEmailUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ResendEmailRequestDomainModel, Unit>(coroutineContextProvider)
