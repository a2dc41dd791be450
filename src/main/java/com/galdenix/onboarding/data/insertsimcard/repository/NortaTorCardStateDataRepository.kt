/*
 * Produces the insert-SIM-card step state as a flow. Each remaining-time value from the polling
 * service is combined with the current LTE link state and a contact-support flag from cloud
 * configuration, and then handed to the mapper. When the mapped state is Idle, the exit-onboarding
 * routine runs before that state is emitted.
 */
package com.galdenix.onboarding.data.insertsimcard.repository

import cloudconfig.CloudConfigurationAccessor
import cloudconfig.isContactSupportEnabled
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import insertsimcard.NortaTorCardStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.speedtest5.LteRemoteSource
import onboardingfeature.BleOnboardingFeature
import onboardingfeature.BluetoothOnboardingFeature
import simcard.SimCardState
import simcardmapper.NortaTorCardStateDataToDomainMapper

/**
 * This repository collects data from the system to calculate the state of the insert SIM card step.
 */
internal class NortaTorCardStateDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val remainingTimePollingService: RemainingTimePollingService,
    private val exitOnboardingRoutine: ExitOnboardingRoutine,
    private val nortaTorCardStateDataToDomainMapper: NortaTorCardStateDataToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : NortaTorCardStateRepository {

    /**
     * Link state and configuration are read again for every remaining-time value, so each emission
     * reflects the values current at that tick.
     */
    override suspend fun state(): Flow<SimCardState> =
        remainingTimePollingService
            .waitAndEmitRemainingTime()
            .map { remainingTime ->
                val linkState = lteRemoteSource.currentLteActiveState().linkState
                // The flag is true if any of the three settings is true. The check stops at the
                // first true value.
                val isContactSupportEnabled =
                    cloudConfigurationAccessor.isContactSupportEnabled() ||
                            cloudConfigurationAccessor.getBoolean(BluetoothOnboardingFeature) ||
                            cloudConfigurationAccessor.getBoolean(BleOnboardingFeature)
                nortaTorCardStateDataToDomainMapper.map(
                    NortaTorCardStateDataToDomainMapper.MapperInput(
                        remainingTime = remainingTime,
                        state = linkState,
                        isContactSupportEnabled = isContactSupportEnabled,
                    )
                ).also { state ->
                    if (state == SimCardState.Idle.INSTANCE) {
                        // This runs for every Idle emission, so each repeated Idle value triggers
                        // it again.
                        exitOnboardingRoutine.execute()
                    }
                }
            }

    companion object {
        private const val POLL_INTERVAL_IN_SECONDS = 1L
    }

}
