/*
 * Turns presentation destinations reached from the priority summary card into typed navigation
 * events and hands each one to the card's sendEventToParentFragment. The observer holds only the
 * card reference and keeps no other state, so each destination is handled on its own as it
 * arrives, with no memory of earlier ones and no set order of calls.
 */
package com.galdenix.networktraffic.priority.ui.summary

import app.navigation2.NetworkMonitoringNavigationEvent
import app.navigation2.PriorityDetailsNavigationEvent
import app.navigation2.PriorityDisabledByPrivacyNavigationEvent
import app.navigation2.PriorityRenewMembershipStatusEvent
import app.navigation2.PrioritySettingsNavigationEvent
import app.mode.ModeSelectorDefault.INSTANCE as DefaultModeDestination
import app.mode.ModeFallback.INSTANCE as FallbackModeDestination
import app.mode.ToggleMode.PRIMARY as PrimaryModeDestination
import app.common.navigation.PresentationDestination
import qz.PriorityDisabledByPrivacyDestination
import qz.PriorityRenewMembershipDestination

// Forwards each known destination to the parent fragment as its matching card navigation event.
internal class OverrideNavigationObserver(private val cardView: CaldaNorSummaryCardView) : (PresentationDestination) -> Unit {
    override fun invoke(destination: PresentationDestination) {
        // Branches are tried in order and match by equality against fixed destination values, so
        // the first equal one wins. The received destination itself goes into the event, so the
        // receiver still gets the full object. A destination equal to none of these falls through
        // with no else branch, so no event is sent for it.
        when (destination) {
            // For example, a ToggleMode.PRIMARY destination becomes a
            // PriorityDetailsNavigationEvent, while ModeFallback maps to settings.
            PrimaryModeDestination -> cardView.sendEventToParentFragment(PriorityDetailsNavigationEvent(destination))
            PriorityRenewMembershipDestination -> cardView.sendEventToParentFragment(PriorityRenewMembershipStatusEvent(destination))
            FallbackModeDestination -> cardView.sendEventToParentFragment(PrioritySettingsNavigationEvent(destination))
            PriorityDisabledByPrivacyDestination -> cardView.sendEventToParentFragment(PriorityDisabledByPrivacyNavigationEvent(destination))
            DefaultModeDestination -> cardView.sendEventToParentFragment(NetworkMonitoringNavigationEvent(destination))
        }
    }
}
