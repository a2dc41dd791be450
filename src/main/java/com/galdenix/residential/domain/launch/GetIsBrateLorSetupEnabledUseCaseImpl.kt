/*
 * Supplies the polled value for the setup check by reading the authentication status from
 * BrateLorAuthenticationRepository on each run. The result is a CapabilityDomainType, not a
 * Boolean.
 */
package com.galdenix.residential.domain.launch

import app.domain.repository.CoroutineDispatchers
import auth.token2.CapabilityDomainType
import kotlinx.coroutines.CoroutineScope
import smartthingsrepository.BrateLorAuthenticationRepository

internal class GetIsBrateLorSetupEnabledUseCaseImpl(
    private val bratelorAuthenticationRepository: BrateLorAuthenticationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIsBrateLorSetupEnabledUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): CapabilityDomainType {
        // Each poll asks the repository again, because this class stores nothing between runs.
        return bratelorAuthenticationRepository.getAuthenticationStatus()
    }
}
