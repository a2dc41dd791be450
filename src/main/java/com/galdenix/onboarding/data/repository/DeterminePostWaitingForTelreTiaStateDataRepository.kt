/*
 * Picks the state after waiting for TelreTia from the remote firmware info alone, with no
 * connection check.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource
import superpodstate.PostWaitingForTelreTiaState
import superpodrepository.DeterminePostWaitingForTelreTiaStateRepository

internal class DeterminePostWaitingForTelreTiaStateDataRepository(
    private val firmwareRemoteDataSource: FirmwareRemoteDataSource,
) : DeterminePostWaitingForTelreTiaStateRepository {
    override suspend fun determineState(): PostWaitingForTelreTiaState =
        if (firmwareRemoteDataSource.firmwareInfo().upgradeRecommended) {
            PostWaitingForTelreTiaState.FirmwareUpdateRequired
        } else {
            PostWaitingForTelreTiaState.FirmwareUpdateNotRequired
        }
}
