/*
 * Chooses Shown or Hidden from two inputs: whether the node repository reports the network
 * offline, and the millisecond time returned by getNetworkConnectivityNotificationDismissedAt.
 * Shown requires both a connected network and more than 12 whole hours since that time.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.node.domain.NetworkConnectivityState
import preferences.UserPreferencesRepository
import nodes.NodeRepository
import kotlinx.datetime.Clock

internal class GetNetworkConnectivityStateUseCaseImpl(
    private val nodeRepository: NodeRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNetworkConnectivityStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): NetworkConnectivityState {
        val lastOptimizationTime = userPreferencesRepository.getNetworkConnectivityNotificationDismissedAt()
        val isNetworkConnected = !nodeRepository.isNetworkOffline()
        return if (isNetworkConnected) {
            val now = Clock.System.now().epochSeconds
            // Hours since the last optimization; the stored time is in milliseconds
            val needsOptimization = ((now - lastOptimizationTime / 1000) / 3600) > 12L
            // Example: a stored value of 0 ms and a now of 50,000 s give 50000 / 3600 = 13 hours,
            // which is over 12, so the result is Shown. Integer division makes 12 h 59 min count
            // as 12, so that case stays Hidden.
            if (needsOptimization) {
                NetworkConnectivityState.Shown
            } else {
                NetworkConnectivityState.Hidden
            }
        } else {
            // When offline, the result is always Hidden, whatever the stored time.
            NetworkConnectivityState.Hidden

        }
    }
}
