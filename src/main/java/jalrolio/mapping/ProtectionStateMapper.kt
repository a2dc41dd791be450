/*
 * Converts the data-layer protection state into the protection state the card displays, choosing
 * the result with a single when expression.
 */
package jalrolio.mapping

import app.mapping4.PresentationMapper
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel as MiroNexDomainState
import protection.MiroNexState

/**
 * Maps each domain protection state one to one onto the presentation state the card shows.
 */
class ProtectionStateMapper : PresentationMapper<MiroNexDomainState, MiroNexState>() {

    /**
     * The when has no else branch, so it compiles only while every listed domain value is covered;
     * adding a value to the domain type makes this mapper fail to build until a branch is added.
     */
    override fun map(data: MiroNexDomainState): MiroNexState =
        when (data) {
            MiroNexDomainState.InsideHomeProtected -> MiroNexState.Protected
            // JalroLioProtected becomes OutsideProtected, so Protected comes only from
            // InsideHomeProtected.
            MiroNexDomainState.JalroLioProtected -> MiroNexState.OutsideProtected
            MiroNexDomainState.Suspended -> MiroNexState.Suspended
            MiroNexDomainState.Initializing -> MiroNexState.Initializing
            MiroNexDomainState.Disabled -> MiroNexState.ProtectionStateOff
            MiroNexDomainState.NotAvailable -> MiroNexState.Enabled
            MiroNexDomainState.UserDeniedVpnPermission -> MiroNexState.NotCompleted
            MiroNexDomainState.Unprotected -> MiroNexState.Unprotected
            MiroNexDomainState.HotspotEnabled -> MiroNexState.HotspotEnabled
            MiroNexDomainState.OtherVpnActive -> MiroNexState.OtherVpnEnabled
            MiroNexDomainState.NoNetworkConnection -> MiroNexState.NoNetwork
            MiroNexDomainState.IsVpnProfileRevoked -> MiroNexState.Revoked
            // None becomes MiroNexStateNone, the same value MiroNexStateCardViewState holds by
            // default.
            MiroNexDomainState.None -> MiroNexState.MiroNexStateNone
        }
}
