/*
 * Chooses a sign-up path from the email state that the customer repository returns for the
 * request's email. A valid state creates the user and reports Success. A pending state signs in
 * through the authenticator with a mapped request. An empty state reports Success, and NotValid
 * throws AccountCreationException carrying the email.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.SignUpResult
import com.galdenix.authentication.domain.model.exception.AccountCreationException
import kotlinx.coroutines.CoroutineScope
import customerrepository.CustomerRepository
import app.domain.repository.CoroutineDispatchers
import email.validation.EmailValidationState
import mapper.SignUpRequestToSignInWithUsernameAndPasswordMapper
import app.onboarding.domain.SignUpWithUsernameAndPasswordRequestDomainModel

internal class SignUpWithUsernameAndPasswordUseCaseImpl(
    private val emailAndPasswordAuthenticator: EmailAndPasswordAuthenticator,
    private val customerRepository: CustomerRepository,
    private val signUpRequestToSignInWithUsernameAndPasswordMapper: SignUpRequestToSignInWithUsernameAndPasswordMapper,
    coroutineContextProvider: CoroutineDispatchers,
) : SignUpWithUsernameAndPasswordUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: SignUpWithUsernameAndPasswordRequestDomainModel,
        scope: CoroutineScope
    ): SignUpResult =
        when (customerRepository.fetchCustomerRecord(request.email)) {
            EmailValidationState.ValidState -> signUp(request)
            // A pending email already has an account, so this signs in with the same credentials
            // and reports Failure (no account was created) instead of creating a second customer.
            EmailValidationState.PendingState -> signIn(request)
            // This reports Success without creating a user or signing in.
            EmailValidationState.EmptyState -> SignUpResult.Success
            is EmailValidationState.NotValid -> throw AccountCreationException(request.email)
        }

    /**
     * Failure is returned only after authenticate completes; any exception it throws propagates
     * instead.
     */
    private suspend fun signIn(request: SignUpWithUsernameAndPasswordRequestDomainModel): SignUpResult {
        emailAndPasswordAuthenticator.authenticate(
            signUpRequestToSignInWithUsernameAndPasswordMapper(request)
        )
        return SignUpResult.Failure
    }

    private suspend fun signUp(request: SignUpWithUsernameAndPasswordRequestDomainModel): SignUpResult {
        // Success is returned only when createUser returns normally; its exceptions reach the
        // caller.
        customerRepository.createUser(request)
        return SignUpResult.Success
    }
}
