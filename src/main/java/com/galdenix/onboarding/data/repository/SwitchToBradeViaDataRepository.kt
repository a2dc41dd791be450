/*
 * Switches the router's network mode and enables LTE service, reporting progress as flows of
 * RouterFailure values. switch makes sure the mode is Router, requesting AlternateMode otherwise,
 * then picks a polling path from the LTE state. Each polling step waits poll_period, gathers the
 * remaining time, the current mode or gateway status, and the contact-support flag, and hands them
 * to BradeViaStateMapper. enableLteService maps each enablement state through the contact-support
 * mapper and runs the exit-onboarding routine when the result is Cancelled.
 */
package com.galdenix.onboarding.data.repository

import cloudconfig.CloudConfigurationAccessor
import cloudconfig.isContactSupportEnabled
import cloudfeature.ConnectionMediumApiToDataMapper
import app.onboarding.ble.ChatSupportEnabledFlag
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.speedtest5.LteRemoteSource
import model.NetworkMode
import network.domain2.NetworkModeType
import repository.NetworkModeRepository as NetworkModeSource
import nodesource.NodeSource
import net.melvodor.state.LteState
import net.melvodor.state.RouterFailure
import app.cellular.mapping.LteStateToContactSupportStatusMapper
import app.cellular.mapping.LteStateToContactSupportStatusMapper.MapperInput as LteStateStatusMapperInput
import app.cellular.mapping.BradeViaStateMapper
import app.cellular.mapping.BradeViaStateMapper.MapperInput as BradeViaStateMapperInput
import routermodeswitch.SwitchToBradeViaRepository

// Wait before each state check while polling, in milliseconds.
private const val poll_period = 30_000L

class SwitchToBradeViaDataRepository(
    private val networkModeSource: NetworkModeSource,
    private val nodeSource: NodeSource,
    private val lteRemoteSource: LteRemoteSource,

    private val remainingTimePollingService: RemainingTimePollingService,
    private val lteServiceEnablementSource: LteServiceEnablementSource,

    private val exitOnboardingRoutine: ExitOnboardingRoutine,

    private val switchToBradeViaStateDataToDomainMapper: BradeViaStateMapper,
    private val lteCurrentStateDataToSwitchToBradeViaStateDomainMapper: LteStateToContactSupportStatusMapper,

    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : SwitchToBradeViaRepository {

    /**
     * Both branches dispatch the same way, and only LteState.Connected leads to LTE polling.
     * Disconnected and every other state poll for the gateway coming back online.
     */
    override suspend fun switch(lteState: LteState): Flow<RouterFailure> {
        return if (networkModeSource.getNetworkMode() == NetworkModeType.Router) {
            when (lteState) {
                is LteState.Connected -> waitAndPollForLteNetworkState()
                is LteState.Disconnected -> waitAndPollForGatewayOnline()
                else -> waitAndPollForGatewayOnline()
            }
        } else {
            // The mode update runs only when the mode read back is not Router, and it completes
            // before the polling flow is built.
            networkModeSource.updateNetworkMode(NetworkMode.AlternateMode)
            when (lteState) {
                is LteState.Connected -> waitAndPollForLteNetworkState()
                is LteState.Disconnected -> waitAndPollForGatewayOnline()
                else -> waitAndPollForGatewayOnline()
            }
        }
    }

    override suspend fun enableLteService(): Flow<RouterFailure> =
        lteServiceEnablementSource.enableLteService().map {
            val switchToBradeViaResult = lteCurrentStateDataToSwitchToBradeViaStateDomainMapper.map(
                LteStateStatusMapperInput(
                    lteConnectionState = it,
                    isContactSupportEnabled = isContactSupportEnabled()
                )
            )
            // The exit routine runs inside map, so it fires each time a Cancelled value is emitted
            // and only while the flow is being collected. The Cancelled result is still passed
            // downstream afterwards.
            if (switchToBradeViaResult == RouterFailure.Cancelled.INSTANCE) {
                exitOnboardingRoutine.execute()
            }
            switchToBradeViaResult
        }

    /**
     * Each remaining-time emission is held for poll_period (30,000 ms) before the gateway status
     * is read once. Because map runs sequentially, that wait also delays every later emission.
     */
    private suspend fun waitAndPollForGatewayOnline(): Flow<RouterFailure> {
        return remainingTimePollingService.waitAndEmitRemainingTime()
            .map { remainingTime ->
                delay(poll_period)
                val result = switchToBradeViaStateDataToDomainMapper.map(
                    BradeViaStateMapperInput(
                        isLte = false,
                        remainingTime = remainingTime,
                        isBradeVia = isGatewayBackOnline(),
                        isContactSupportEnabled = isContactSupportEnabled()
                    )
                )
                result
            }
    }

    private suspend fun waitAndPollForLteNetworkState(): Flow<RouterFailure> {
        // combine reruns the block with the latest value of each flow whenever either the node
        // flow or the remaining-time flow emits. The node value itself is ignored and serves only
        // as a trigger. isBradeVia is true only when the mode reads back as Router.
        return nodeSource.get().combine(flow = remainingTimePollingService.waitAndEmitRemainingTime()) { _, remainingTime ->
            delay(poll_period)
            val bradeVia = networkModeSource.getNetworkMode()
            val result = switchToBradeViaStateDataToDomainMapper.map(
                BradeViaStateMapperInput(
                    isLte = true,
                    remainingTime = remainingTime,
                    isBradeVia = bradeVia == NetworkModeType.Router,
                    isContactSupportEnabled = isContactSupportEnabled()
                )
            )
            return@combine result
        }
    }

    private suspend fun isGatewayBackOnline(): Boolean {
        // Only the first topology emission is used. A null topology, or one with no gateway node,
        // yields false.
        val topology = nodeSource.get().first()
        val router = topology?.find { it.isGateway } ?: return false
        return router.isConnected
    }

    private fun isContactSupportEnabled(): Boolean {
        // The three flags are OR-ed with short-circuiting, so the later configuration lookups are
        // skipped once one of them returns true.
        return cloudConfigurationAccessor.isContactSupportEnabled() ||
            cloudConfigurationAccessor.getBoolean(ConnectionMediumApiToDataMapper) ||
            cloudConfigurationAccessor.getBoolean(ChatSupportEnabledFlag.INSTANCE)
    }
}
