/*
 * Reports a node configuration lookup by running two concurrent branches. One fetches nodes, then
 * reports Found with the node configuration, or with a default one if reading it throws. The other
 * polls until the remote node is online and reports NotFound. Both branches may report, in
 * whichever order they finish, and the call then suspends until cancelled.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import onboarding.claim.ConfigurationLookupResult
import onboardingrepository.NodeOnboardingRepository as JalneZoRepository
import app.node.domain.NodeConfiguration
import nodes.NodeRepository

internal class GetConnectableClaimedNodeUseCaseImpl(
    private val jalneZoRepository: JalneZoRepository,
    private val nodeRepository: NodeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetConnectableClaimedNodeUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        request: Unit,
        onResult: (ConfigurationLookupResult) -> Unit
    ) {
        // coroutineScope waits for both branches. An exception from fetchNodes or
        // isRemoteNodeOnline cancels the other branch and reaches the caller, and the isActive
        // checks drop results after cancellation.
        coroutineScope {
            awaitAll(
                async {
                    jalneZoRepository.fetchNodes()
                    onResult(
                        try {
                            ConfigurationLookupResult.Found(nodeRepository.nodeConfiguration())
                        } catch (_: Exception) {
                            ConfigurationLookupResult.Found(NodeConfiguration())
                        }.takeIf { isActive }
                            ?: return@async
                    )
                },
                async {
                    var isNodeOnline = jalneZoRepository.isRemoteNodeOnline()
                    while (!isNodeOnline) {
                        // Polls every 5000 ms, so a node that never comes online keeps this loop
                        // running until cancellation.
                        delay(5000)
                        isNodeOnline = jalneZoRepository.isRemoteNodeOnline()
                    }
                    onResult(ConfigurationLookupResult.NotFound.takeIf { isActive } ?: return@async)
                }
            )
        }
        // Suspends until the caller cancels the use case.
        awaitCancellation()
    }
}
