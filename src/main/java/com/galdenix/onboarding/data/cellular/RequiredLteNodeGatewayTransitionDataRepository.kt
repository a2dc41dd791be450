/*
 * Builds a transition-state flow from node updates, a network mode read once, and polled remaining
 * time. Each emission waits 30 seconds, reads the LTE state and maps it together with whether a
 * transition is allowed. A second path maps each LTE enablement result to a gateway failure and
 * runs the exit-onboarding routine on timeout. Both paths re-read canTransition from cloud
 * configuration on every item.
 */
package com.galdenix.onboarding.data.cellular

import cloudconfig.CloudConfigurationAccessor
import cloudconfiguration.isSupportedCustomer
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.wifi.data.lte.model.UnsupportedMultiLteGatewayNodesDataException
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import com.galdenix.wifi.domain.lte.model.exception.UnsupportedMultiGatewayLteDomainException
import onboardingfeature.BleOnboardingFeature
import onboardingfeature.BluetoothOnboardingFeature
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.speedtest5.LteRemoteSource
import lteremote.getLteState
import repository.NetworkModeRepository as NetworkModeSource
import nodesource.NodeSource
import app.cellular.mapping.LteStateToContactSupportMapper
import app.cellular.mapping.RemainingTimeStateMapper
import transitionrepository.RequiredLteNodeGatewayTransitionRepository
import net.melvodor.state.GatewayFailure

class RequiredLteNodeGatewayTransitionDataRepository(
    private val nodeSource: NodeSource,
    private val lteRemoteSource: LteRemoteSource,
    private val remainingTimePollingService: RemainingTimePollingService,
    private val lteServiceEnablementSource: LteServiceEnablementSource,
    private val networkModeSource: NetworkModeSource,
    private val exitOnboardingRoutine: ExitOnboardingRoutine,
    private val nodeGatewayTransitionStateDataToDomainMapper: RemainingTimeStateMapper,
    private val lteNodeGatewayTransitionDomainMapper: LteStateToContactSupportMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : RequiredLteNodeGatewayTransitionRepository {

    /**
     * combine emits nothing until all three flows have produced a value. Node values are ignored,
     * but each new node or remaining-time emission reruns the block after the 30-second delay. The
     * network mode is read when this method is called and kept for the flow's lifetime.
     */
    override suspend fun getTransitionState() = combine(
        nodeSource.get(),
        flowOf(networkModeSource.getNetworkMode()),
        remainingTimePollingService.waitAndEmitRemainingTime()
    ) { _, networkMode, remainingTime ->
        delay(30000L)
        try {
            val lteRemoteState = lteRemoteSource.getLteState()
            nodeGatewayTransitionStateDataToDomainMapper.map(
                RemainingTimeStateMapper.MapperInput(
                    remainingTime,
                    lteRemoteState,
                    networkMode,
                    canTransition()
                )
            )
        } catch (e: Exception) {
            // Only the data-layer multi-gateway exception is translated to its domain counterpart;
            // every other exception propagates unchanged and ends the flow.
            when (e) {
                is UnsupportedMultiLteGatewayNodesDataException -> {
                    throw UnsupportedMultiGatewayLteDomainException()
                }
                else -> throw e
            }
        }
    }

    /**
     * Each enablement item is mapped separately, so canTransition can change between items if the
     * configuration changes.
     */
    override suspend fun enableLteService(): Flow<GatewayFailure> {
        return lteServiceEnablementSource.enableLteService().map {
            lteNodeGatewayTransitionDomainMapper.map(
                LteStateToContactSupportMapper.MapperInput(
                    it,
                    canTransition()
                )
            ).also {
                when (it) {
                    // The exit routine is only a side effect here; the Timeout failure is still
                    // emitted downstream.
                    GatewayFailure.Timeout.INSTANCE -> exitOnboardingRoutine.execute()
                    else -> {}
                }
            }
        }
    }

    /**
     * This is true if any one of the three configuration checks holds. Evaluation stops at the
     * first true check.
     */
    private fun canTransition() =
        isSupportedCustomer(cloudConfigurationAccessor) ||
                cloudConfigurationAccessor.getBoolean(BluetoothOnboardingFeature) ||
                cloudConfigurationAccessor.getBoolean(BleOnboardingFeature)

}
