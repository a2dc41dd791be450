/*
 * Turns the API link state, together with an already computed EnablementState, into the domain
 * LteLinkState. Enablement is checked first and wins over the raw link value: a Restricted or
 * Limited enablement is reported as such whatever the modem, SIM or coverage state. Only otherwise
 * is the API value translated one to one into the value of the same name.
 */
package app.mapper7

import app.domain.EnablementState
import app.domain.EnablementState.Enabled
import app.domain.LteLinkState
import mapper.DomainMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel.State.LinkState

internal class LinkStateMapper : DomainMapper<
        LinkStateMapper.MapperInput,
        LteLinkState>() {
    /**
     * Pairs the two values the mapping needs, because map takes a single input.
     */
    data class MapperInput(
        val lteState: LinkState,
        val enablementState: EnablementState,
    )

    override fun map(input: MapperInput): LteLinkState {
        /**
         * Any LinkState value not tested below reaches the else branch and is reported as
         * LinkReady, the same as LINK_READY.
         */
        return when {
            input.enablementState is Enabled.Restricted -> LteLinkState.Restricted
            input.enablementState is Enabled.Limited -> LteLinkState.Limited
            input.lteState == LinkState.NO_MODEM -> LteLinkState.NoModem
            input.lteState == LinkState.NO_SIM -> LteLinkState.NoSim
            input.lteState == LinkState.BAD_SIM -> LteLinkState.BadSim
            input.lteState == LinkState.NO_COVERAGE -> LteLinkState.NoCoverage
            input.lteState == LinkState.NO_CONNECTION -> LteLinkState.NoConnection
            input.lteState == LinkState.LINK_ESTABLISHED -> LteLinkState.LinkEstablished
            input.lteState == LinkState.LINK_READY -> LteLinkState.LinkReady
            else -> LteLinkState.LinkReady
        }
    }
}
