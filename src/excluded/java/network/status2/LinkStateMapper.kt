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
            // Connected yields Connecting or Connected by remaining time alone.
            LteLinkState.Connected -> {
                if (input.remainingTime > 0)
                    LinkStateResult.Connecting
                else LinkStateResult.Connected(input.isContactSupportEnabled)
            }
            // A disconnected link is still coming up while time remains, and unavailable after.
            LteLinkState.Disconnected -> {
                if (input.remainingTime > 0)
                    LinkStateResult.Connecting
                else LinkStateResult.Unavailable
            }
            else -> LinkStateResult.Unavailable
        }
    }
}
