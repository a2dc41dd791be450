/*
 * Produces the link by reading a value from an injected ValueSupplier each time the use case runs.
 */
package com.galdenix.onboarding.domain.selectnodeprovider.usecase

import app.domain.repository.CoroutineDispatchers
import app.contract.ValueSupplier
import kotlinx.coroutines.CoroutineScope

internal class GetNodeSetUpProviderGuideLinkUseCaseImpl(
    private val nodeSetUpProviderGuideLinkRepository: ValueSupplier,
    coroutineContextProvider: CoroutineDispatchers
) :
    GetNodeSetUpProviderGuideLinkUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String {
        // The cast throws when the supplied value is null or not a String, failing the call.
        return nodeSetUpProviderGuideLinkRepository.get() as String
    }
}
