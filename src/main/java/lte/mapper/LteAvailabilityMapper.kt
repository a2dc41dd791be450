/*
 * Reduces an LteLinkState to a Boolean: the five states for no modem, no or bad SIM, no coverage
 * or no connection give true, and the other six give false.
 */
package lte.mapper

import app.domain.LteLinkState
import mapper.DomainMapper

internal class LteAvailabilityMapper :
    DomainMapper<Any, Boolean>() {
    override fun map(input: Any): Boolean {
        val linkState = input as LteLinkState
        return when (linkState) {
            LteLinkState.NoModem,
            LteLinkState.NoSim,
            LteLinkState.BadSim,
            LteLinkState.NoCoverage,
            LteLinkState.NoConnection,
            -> true
            // Unknown and Unavailable also give false.
            LteLinkState.Restricted,
            LteLinkState.Limited,
            LteLinkState.LinkEstablished,
            LteLinkState.LinkReady,
            LteLinkState.Unknown,
            LteLinkState.Unavailable,
            -> false
        }
    }
}
