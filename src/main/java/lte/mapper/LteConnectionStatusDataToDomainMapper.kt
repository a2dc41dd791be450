/*
 * Translates each LTE link state into the status the cellular card shows; the mapping is one to
 * one except that two link states share Idle.
 */
package lte.mapper

import app.domain.LteLinkState
import mapper.DomainMapper
import network.domain.LteConnectionStatus

/**
 * Maps the LTE link state of the service to the connection status the cellular card shows.
 */
internal class LteConnectionStatusDataToDomainMapper : DomainMapper<LteLinkState, LteConnectionStatus>() {

    override fun map(input: LteLinkState): LteConnectionStatus = when (input) {
        LteLinkState.Restricted -> LteConnectionStatus.OnboardingError
        LteLinkState.Limited -> LteConnectionStatus.OnboardingFailure
        LteLinkState.NoModem -> LteConnectionStatus.Blank
        LteLinkState.NoSim -> LteConnectionStatus.SimCardError
        LteLinkState.BadSim -> LteConnectionStatus.SimError
        LteLinkState.NoCoverage -> LteConnectionStatus.CheckSpeed
        LteLinkState.NoConnection -> LteConnectionStatus.CarrierError
        LteLinkState.LinkEstablished -> LteConnectionStatus.ConnectionEstablished
        LteLinkState.LinkReady -> LteConnectionStatus.ConnectionReady
        // Unknown and Unavailable both collapse to Idle, so the card cannot tell them apart; with
        // no else branch, a new link state fails compilation until it is mapped.
        LteLinkState.Unknown,
        LteLinkState.Unavailable -> LteConnectionStatus.Idle
    }
}
