/*
 * Decides which step follows the initial subscription: a pending required connection comes first,
 * then a firmware upgrade recommendation from the remote source, and otherwise no update is
 * needed.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource
import com.galdenix.onboarding.data.datasource.TelreTiaRequiredConnectionStateSource
import membership.MembershipSubscriptionStep
import com.galdenix.onboarding.domain.membershipsubscription.repository.DeterminePostInitialSubscriptionStateRepository

class DeterminePostInitialSubscriptionStateDataRepository(
    private val firmwareRemoteDataSource: FirmwareRemoteDataSource,
    private val telreTiaRequiredConnectionStateSource: TelreTiaRequiredConnectionStateSource,
) : DeterminePostInitialSubscriptionStateRepository {

    override suspend fun determineState(): MembershipSubscriptionStep =
        when {
            // Checked before firmware so that a required connection wins even when an upgrade is
            // recommended, and the remote firmware info is then not requested at all.
            telreTiaRequiredConnectionStateSource.isRequiredConnectionState() -> {
                MembershipSubscriptionStep.ConnectionRequired
            }
            firmwareRemoteDataSource.firmwareInfo().upgradeRecommended -> {
                MembershipSubscriptionStep.FirmwareUpdateRequired
            }
            else -> MembershipSubscriptionStep.FirmwareUpdateNotRequired
        }
}
