package app.cellular.mapping

import app.domain.LteLinkState
import lte.LteConnectionState
import mapper.DomainMapper as DependencyProvider
/**
 * Maps [LteLinkState] to [LteConnectionState].
 */
class LinkStateMapper : DependencyProvider<Any, LteConnectionState>() {

    override fun map(data: Any): LteConnectionState {
        return with (data as MapperInput) {
            when(linkState) {
                // Not configured and disabled both count as finished, so no further LTE work is
                // expected.
                LteLinkState.NotConfigured, LteLinkState.Disabled -> LteConnectionState.Completed
                LteLinkState.Registering,
                LteLinkState.Authenticating,
                LteLinkState.Connecting,
                LteLinkState.Connected -> LteConnectionState.Idle
                else -> if (remainingTime > 0) {
                    LteConnectionState.Unknown
                } else {
                    LteConnectionState.Failed
                }
            }
        }
    }

    /**
     * Mapper input.
     */
    data class MapperInput(
        val remainingTime: Int,
        val linkState: LteLinkState
    )
}
