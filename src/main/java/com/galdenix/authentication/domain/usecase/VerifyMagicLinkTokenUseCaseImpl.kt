/*
 * Implements the Unit-to-Unit use case with a single call to pollForPartnerId on the injected
 * SessionClearer; the request and scope are unused.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.usecase.SessionClearer
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers

internal class VerifyMagicLinkTokenUseCaseImpl(
    private val magicLinkAuthenticationRepository: SessionClearer,
    coroutineContextProvider: CoroutineDispatchers
) : VerifyMagicLinkTokenUseCase(coroutineContextProvider) {

    /**
     * The expression body returns whatever pollForPartnerId returns, which must fit the inherited
     * Unit result type.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ) =
        magicLinkAuthenticationRepository.pollForPartnerId()
}
