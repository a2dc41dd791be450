/*
 * Checks location permission and Bluetooth first, then runs node discovery and a nearby-node poll
 * at the same time, reporting every outcome through onResult. Both tasks share one coroutineScope,
 * so the call ends only when it is cancelled or a task fails.
 */
package com.galdenix.residential.domain.node.usecase

import com.galdenix.onboarding.domain.exception.BluetoothDomainException
import zf0.DiscoveryResult
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import nodes.NodeRepository
import onboarding.JalneZoRepository
import repository.BluetoothRepository
import permission.LocationPermissionRepository

class LocateNearbyNodesUseCaseImpl(
    private val nodeRepository: NodeRepository,
    private val jalneZoRepository: JalneZoRepository,
    private val locationPermissionRepository: LocationPermissionRepository,
    private val bluetoothRepository: BluetoothRepository,
    coroutineContextProvider: CoroutineDispatchers
) : LocateNearbyNodesUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (DiscoveryResult) -> Unit
    ) {
        // Idle is reported when permission is denied or Bluetooth is off, and execution returns
        // without starting discovery.
        if (!locationPermissionRepository.hasPermission() || !bluetoothRepository.isEnabled()) {
            onResult(DiscoveryResult.Idle)
            return
        }

        nodeRepository.nodes()
        jalneZoRepository.prepareNodeDiscovery()

        // coroutineScope ties both children to this call, so cancelling the caller cancels both,
        // and an uncaught exception in one cancels the other.
        coroutineScope {
            awaitAll(
                async {
                    // The discovery flow is drained and its values are ignored. Only a
                    // BluetoothDomainException becomes a BluetoothFailure result, and after that
                    // the poll keeps sending NodesResult.
                    try {
                        jalneZoRepository
                            .discoverNodes()
                            .collect()
                    } catch (e: BluetoothDomainException) {
                        onResult(
                            DiscoveryResult.BluetoothFailure(
                                reason = e
                            )
                        )
                    }
                },
                async {
                    // Reports the nearby nodes, then refreshes them every 1.5 seconds.
                    var nodes = jalneZoRepository.getNearbyNodes()
                    // The loop has no exit, so awaitAll never completes normally.
                    while (true) {
                        onResult(
                            DiscoveryResult.NodesResult(
                                nodes = nodes
                            )
                        )
                        jalneZoRepository.refreshNearbyNodes()
                        // The refresh is requested before the wait and the list is read again
                        // after it. This gives the refresh 1.5 seconds before the next report.
                        delay(1500L)
                        nodes = jalneZoRepository.getNearbyNodes()
                    }
                }
            )
        }
    }
}
