/*
 * Translates each domain subscription step into the screen shown next: a required connection leads
 * to the WaitingForTelreTia screen, a required firmware update leads to the update screen, and no
 * required update leads to the Wi-Fi network check.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.mapper

import app.mapping4.PresentationMapper
import membership.MembershipSubscriptionStep
import com.galdenix.residential.presentation.membership.initialsubscription.navigation.InitialMembershipSubscriptionPresentationDestination

/**
 * Maps a domain-layer membership subscription step to the presentation destination
 * that is rendered for it.
 */
class InitialMembershipSubscriptionDomainToPresentationMapper :
    PresentationMapper<MembershipSubscriptionStep, InitialMembershipSubscriptionPresentationDestination>() {

    override fun map(input: MembershipSubscriptionStep): InitialMembershipSubscriptionPresentationDestination {
        // The when has no else branch, so it compiles only while every step is covered, and a new
        // step forces a new branch here.
        return when (input) {
            MembershipSubscriptionStep.ConnectionRequired -> InitialMembershipSubscriptionPresentationDestination.WaitingForTelreTiaPresentationDestination
            MembershipSubscriptionStep.FirmwareUpdateRequired -> InitialMembershipSubscriptionPresentationDestination.FirmwareUpdatePresentationDestination
            MembershipSubscriptionStep.FirmwareUpdateNotRequired -> InitialMembershipSubscriptionPresentationDestination.VerifyWifiNetworkPresentationDestination
        }
    }
}
