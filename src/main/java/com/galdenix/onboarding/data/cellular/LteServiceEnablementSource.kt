/*
 * Requests LTE enablement when the current filter shows the service available but off, then
 * reports progress as a flow. Each tick from the remaining-time polling service triggers a fresh
 * read of the active link state, which is mapped together with that tick into a connection-state
 * data model.
 */
package com.galdenix.onboarding.data.cellular

import com.galdenix.wifi.data.polling.RemainingTimePollingService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.domain.ActivationFilter
import lte.LteConnectionState as LteConnectionStateDataModel
import app.cellular.mapping.LinkStateMapper
import app.speedtest5.LteRemoteSource

class LteServiceEnablementSource(
    private val lteRemoteSource: LteRemoteSource,
    private val remainingTimePollingService: RemainingTimePollingService,
    private val lteConnectionStateApiToDataMapper: LinkStateMapper
) {
    suspend fun enableLteService(): Flow<LteConnectionStateDataModel> {
        // Read once per call, before the flow is built, so the enable decision is made once and
        // not repeated on later ticks.
        val lteFilter = lteRemoteSource.currentLteState()
        // Turn LTE on only when the filter reports it as not yet enabled
        if (lteFilter is ActivationFilter.ServiceAvailable && !lteFilter.isEnabled) {
            // The remote source's call that posts the service's enable.
            lteRemoteSource.cancelSpeedTest()
        }
        return remainingTimePollingService.waitAndEmitRemainingTime()
            .map { remainingTime ->
                val connectionState = lteRemoteSource.currentLteActiveState().linkState
                lteConnectionStateApiToDataMapper.map(
                    LinkStateMapper.MapperInput(
                        remainingTime = remainingTime,
                        linkState = connectionState
                    )
                )
            }
    }
}
