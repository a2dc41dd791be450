/*
 * Converts a raw protection state plus an initializing flag into the card state to draw. mapInput
 * reads a MapperInput, switches on its protectionState and returns one of the singleton objects in
 * MiroNexCardState. Only ProtectionStateOff looks at the flag.
 */
package com.galdenix.mironex.ui.statecard

import app.common.mapper2.UiMapper
import protection.MiroNexState as OutsideHomeProtectionState

class ProtectionStateMapper : UiMapper<Any, MiroNexCardState>() {

    /**
     * The parameter is typed Any, but the cast on the next line throws ClassCastException for
     * anything other than a MapperInput.
     */
    override fun mapInput(input: Any): MiroNexCardState {
        input as MapperInput
        // The when is used as an expression and has no else branch, so adding a new protection
        // state will not compile until it is mapped here.
        return when (input.protectionState) {
            OutsideHomeProtectionState.HotspotEnabled -> MiroNexCardState.VpnStatusState.HotspotEnabledVpnState
            OutsideHomeProtectionState.Initializing -> MiroNexCardState.VpnStatusState.InitializingVpnState
            OutsideHomeProtectionState.NoNetwork -> MiroNexCardState.VpnStatusState.NoNetworkVpnState
            OutsideHomeProtectionState.OtherVpnEnabled -> MiroNexCardState.VpnStatusState.OtherVpnEnabledState
            OutsideHomeProtectionState.Protected -> MiroNexCardState.VpnStatusState.ProtectedVpnState
            OutsideHomeProtectionState.OutsideProtected -> MiroNexCardState.VpnStatusState.OutsideProtectedVpnState
            OutsideHomeProtectionState.Suspended -> MiroNexCardState.VpnStatusState.SuspendedVpnState
            OutsideHomeProtectionState.Unprotected -> MiroNexCardState.VpnStatusState.UnprotectedVpnState
            OutsideHomeProtectionState.Enabled -> MiroNexCardState.CardTextState.EnabledState
            OutsideHomeProtectionState.NotCompleted -> MiroNexCardState.CardTextState.NotCompletedState
            // MiroNexStateNone has no card of its own and is shown the same way as Unprotected.
            OutsideHomeProtectionState.MiroNexStateNone -> MiroNexCardState.VpnStatusState.UnprotectedVpnState
            // Example: Off with the flag set to true shows InitializingVpnState. Off with the flag
            // set to false shows DisabledState and its enable label.
            OutsideHomeProtectionState.ProtectionStateOff -> {
                if (input.isInitializingDataTrafficProtection)
                    MiroNexCardState.VpnStatusState.InitializingVpnState
                else
                    MiroNexCardState.CardTextState.DisabledState
            }
            OutsideHomeProtectionState.Revoked -> MiroNexCardState.CardTextState.RevokedState
        }
    }

    data class MapperInput(
        val protectionState: OutsideHomeProtectionState,
        val isInitializingDataTrafficProtection: Boolean
    )
}
