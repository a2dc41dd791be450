/*
 * Signs a user in by passing the credentials straight to the injected email-and-password
 * authenticator and returning its result unchanged. The base class is built with the supplied
 * dispatchers.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.Credentials2 as Credentials
import auth.domain2.SignInResult
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers

class SignInWithUserPassUseCaseImpl(
    private val emailAndPasswordAuthenticator: EmailAndPasswordAuthenticator,
    coroutineContextProvider: CoroutineDispatchers
) : SignInWithUserPassUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(input: Credentials, caller: CoroutineScope): SignInResult {
        return emailAndPasswordAuthenticator.authenticate(input)
    }
}
