/*
 * Looks up the LTE enablement state from LteRemoteSource and turns it into the state that follows
 * Wi-Fi network verification. NotSupported leads to AccountRequired; any other state first runs
 * the exit-onboarding routine. A data-layer multi-gateway LTE exception is rethrown as its domain
 * counterpart, and every other exception passes through unchanged.
 */
package com.galdenix.onboarding.data.verifywifinetwork.repository

import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.wifi.data.lte.model.UnsupportedMultiLteGatewayNodesDataException
import com.galdenix.wifi.domain.lte.model.exception.UnsupportedMultiGatewayLteDomainException
import app.domain.EnablementState
import app.speedtest5.LteRemoteSource
import verifystate.PostVerifyWifiNetworkState
import verifywifirepository.DeterminePostVerifyWifiNetworkStateRepository

internal class DeterminePostVerifyWifiNetworkStateDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val exitOnboardingRoutine: ExitOnboardingRoutine
) : DeterminePostVerifyWifiNetworkStateRepository {

    override suspend fun determinePostVerifyWifiNetworkState(): PostVerifyWifiNetworkState {
        return try {
            when (lteRemoteSource.enablementState()) {
                EnablementState.NotSupported -> {
                    PostVerifyWifiNetworkState.AccountRequired
                }

                else -> {
                    // Every result other than NotSupported ends onboarding before
                    // OnboardingContextRequired (on to the cellular backup step) is returned; if
                    // this throws, no state is returned.
                    exitOnboardingRoutine.execute()
                    PostVerifyWifiNetworkState.OnboardingContextRequired
                }
            }
        } catch (e: Exception) {
            // Only UnsupportedMultiLteGatewayNodesDataException is translated, and the new
            // exception does not carry the original as its cause. Other exceptions are rethrown as
            // they are, including any from exitOnboardingRoutine.execute().
            throw when (e) {
                is UnsupportedMultiLteGatewayNodesDataException -> UnsupportedMultiGatewayLteDomainException()
                else -> e
            }
        }
    }
}
