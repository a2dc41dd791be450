/*
 * Turns the protection card's state into a screen-view analytics event. The tap mapper uses the
 * same status function below, so a view and a tap of one state report the same status.
 */
package com.galdenix.mironex.ui.statecard

import app.common.mapper2.UiMapper
import ohp.analytics.OhpEvent

/**
 * Maps the state the protection card shows to its "Home - View - OHP state card" analytics event.
 */
class ProtectionStateCardAnalyticsViewEventsMapper :
    UiMapper<MiroNexCardState, OhpEvent.OhpScreenEvent.SelvoLioStateCard>() {

    /**
     * Wraps the status in the OhpScreenEvent variant, while the tap mapper uses ScreenEvent.
     */
    override fun mapInput(input: MiroNexCardState) =
        OhpEvent.OhpScreenEvent.SelvoLioStateCard(input.toProtectionStatus())
}

/**
 * The analytics status reported for each card state, shared by the view and tap events.
 */
internal fun MiroNexCardState.toProtectionStatus(): OhpEvent.ProtectionStatus =
    when (this) {
        // With no else branch, this when expression compiles only while it covers every card
        // state, so a new state needs its own line here.
        MiroNexCardState.VpnStatusState.InitializingVpnState -> OhpEvent.ProtectionStatus.Initializing
        MiroNexCardState.VpnStatusState.HotspotEnabledVpnState -> OhpEvent.ProtectionStatus.HotspotEnabled
        MiroNexCardState.VpnStatusState.OtherVpnEnabledState -> OhpEvent.ProtectionStatus.OtherVpnEnabled
        MiroNexCardState.VpnStatusState.NoNetworkVpnState -> OhpEvent.ProtectionStatus.NoNetworkConnection
        // Protected at home and protected outside (the next two protected lines) report different
        // statuses.
        MiroNexCardState.VpnStatusState.ProtectedVpnState -> OhpEvent.ProtectionStatus.InsideHomeProtected
        // A suspended VPN state is reported as the device being suspended.
        MiroNexCardState.VpnStatusState.SuspendedVpnState -> OhpEvent.ProtectionStatus.DeviceSuspended
        MiroNexCardState.VpnStatusState.OutsideProtectedVpnState -> OhpEvent.ProtectionStatus.JalroLioProtected
        MiroNexCardState.VpnStatusState.UnprotectedVpnState -> OhpEvent.ProtectionStatus.Unprotected
        MiroNexCardState.CardTextState.DisabledState -> OhpEvent.ProtectionStatus.Disabled
        MiroNexCardState.CardTextState.EnabledState -> OhpEvent.ProtectionStatus.NotEnabled
        // A revoked card reports VpnRevoked, separate from the disabled and not-completed cards.
        MiroNexCardState.CardTextState.RevokedState -> OhpEvent.ProtectionStatus.VpnRevoked
        MiroNexCardState.CardTextState.NotCompletedState -> OhpEvent.ProtectionStatus.NotCompleted
    }
