/*
 * Writes a node configuration while also collecting the pairing PIN state stream, with both
 * running in parallel. States from the write are forwarded to the caller, and the call suspends
 * until both flows finish.
 */
package com.galdenix.onboarding.domain.usecase

import onboarding.claim.PairingPinState
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.node.domain.NodeConfiguration
import repository.NodeOnboardingRepository

class WriteNodeConfigurationWithPinUseCaseImpl(
    private val jalneZoRepository: NodeOnboardingRepository,
    coroutineContextProvider: CoroutineDispatchers
) : WriteNodeConfigurationWithPinUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        input: NodeConfiguration,
        onResult: (PairingPinState) -> Unit
    ) {
        // A failure in either child cancels the other and is rethrown from here.
        coroutineScope {
            awaitAll(
                async {
                    // Each emitted state reaches onResult in emission order.
                    jalneZoRepository.writeConfiguration(input)
                        .onEach { state ->
                            onResult(state)
                        }
                        .collect()
                },
                async {
                    // Its states are not passed to onResult, so returning also waits for this flow
                    // to complete.
                    jalneZoRepository.observePairingPinState()
                        .collect()
                }
            )
        }
    }
}
