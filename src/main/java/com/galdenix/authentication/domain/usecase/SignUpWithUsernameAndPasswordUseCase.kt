/*
 * Defines username-and-password sign-up as a background use case that takes the sign-up request
 * details and produces a SignUpResult, built with the supplied dispatchers.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import auth.domain2.SignUpResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel as SignUpDetails

abstract class SignUpWithUsernameAndPasswordUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<SignUpDetails, SignUpResult>(coroutineContextProvider)
