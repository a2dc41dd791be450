/*
 * Fulfils the passwordless token use case by handing each background run straight to
 * PasswordlessTokenVerifier; the Unit request carries nothing.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class VerifyPasswordlessTokenUseCaseImpl(
    private val passwordlessTokenVerifier: PasswordlessTokenVerifier,
    coroutineContextProvider: CoroutineDispatchers
) : VerifyPasswordlessTokenUseCase(coroutineContextProvider) {

    /**
     * The return type is inferred from verify(), so that call must yield the CustomerDomainModel
     * declared by the base class for this override to compile.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) = passwordlessTokenVerifier.verify()
}
