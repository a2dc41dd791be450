/*
 * Maps the API link state plus the EnablementState to the domain LteLinkState, imported here under
 * the alias ServiceLinkState. A Restricted or Limited enablement is checked first and overrides
 * any link value. Otherwise each API LinkState maps to the domain value of the same name. Its
 * branches match LinkStateMapper's one for one, so both give the same result for the same input.
 */
package app.mapper7

import app.domain.EnablementState
import app.domain.EnablementState.Enabled
import app.domain.LteLinkState as ServiceLinkState
import mapper.DomainMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel.State.LinkState

internal class LinkStatusMapper : DomainMapper<
        LinkStatusMapper.MapperInput,
        ServiceLinkState>() {

    /**
     * Carries both values in the single input that map accepts.
     */
    data class MapperInput(
        val lteState: LinkState,
        val enablementState: EnablementState,
    )

    override fun map(input: MapperInput): ServiceLinkState {
        /**
         * For example, Enabled.Limited with NO_SIM gives Limited, not NoSim. Disabled with NO_SIM
         * gives NoSim. A LinkState not tested here gives LinkReady.
         */
        return when {
            input.enablementState is Enabled.Restricted -> ServiceLinkState.Restricted
            input.enablementState is Enabled.Limited -> ServiceLinkState.Limited
            input.lteState == LinkState.NO_MODEM -> ServiceLinkState.NoModem
            input.lteState == LinkState.NO_SIM -> ServiceLinkState.NoSim
            input.lteState == LinkState.BAD_SIM -> ServiceLinkState.BadSim
            input.lteState == LinkState.NO_COVERAGE -> ServiceLinkState.NoCoverage
            input.lteState == LinkState.NO_CONNECTION -> ServiceLinkState.NoConnection
            input.lteState == LinkState.LINK_ESTABLISHED -> ServiceLinkState.LinkEstablished
            input.lteState == LinkState.LINK_READY -> ServiceLinkState.LinkReady
            else -> ServiceLinkState.LinkReady
        }
    }
}
