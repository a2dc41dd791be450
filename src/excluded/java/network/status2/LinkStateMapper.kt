package network.status2

import app.domain.LteLinkState
import mapper.DomainMapper
class LinkStateMapper : DomainMapper<LinkStateMapper.MapperInput, LinkStateResult>() {

    data class MapperInput(
        val remainingTime: Int,
        val linkState: LteLinkState,
        val isContactSupportEnabled: Boolean
    )

    /**
     * A positive remaining time means the link is still coming up, so it reports Connecting.
     */
    override fun map(input: MapperInput): LinkStateResult {
        return when (input.linkState) {
            // Disconnected is grouped with Connected, so both yield Connecting or Connected by
            // remaining time alone.
            LteLinkState.Disconnected, LteLinkState.Connected -> {
                if (input.remainingTime > 0)
                    LinkStateResult.Connecting
                else LinkStateResult.Connected(input.isContactSupportEnabled)
            }
            else -> LinkStateResult.Unavailable
        }
    }
}
