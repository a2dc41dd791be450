/*
 * Chooses the state after a membership starts, with the same order of checks as the
 * post-initial-subscription repository but returning PostMembershipStartState values.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource
import com.galdenix.onboarding.data.datasource.TelreTiaRequiredConnectionStateSource
import ha0.PostMembershipStartState
import ia0.DeterminePostMembershipStartsStateRepository

internal class DeterminePostMembershipStartsStateDataRepository(
    private val firmwareRemoteDataSource: FirmwareRemoteDataSource,
    private val telreTiaRequiredConnectionStateSource: TelreTiaRequiredConnectionStateSource,
) : DeterminePostMembershipStartsStateRepository {
    override suspend fun determineState(): PostMembershipStartState =
        when {
            telreTiaRequiredConnectionStateSource.isRequiredConnectionState() ->
                PostMembershipStartState.ConnectionRequired
            // Reached only when no connection is required; firmware info is fetched from the
            // remote source on each call, since nothing is cached here.
            firmwareRemoteDataSource.firmwareInfo().upgradeRecommended ->
                PostMembershipStartState.FirmwareUpdateRequired
            else -> PostMembershipStartState.FirmwareUpdateNotRequired
        }
}
