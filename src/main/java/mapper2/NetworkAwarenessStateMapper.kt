/*
 * Reduces three network-awareness flags to a single ModeState singleton.
 */
package mapper2

import app.mapping4.PresentationMapper
import app.mode.ModeState

/**
 * Maps between [ModeState] and [MapperInput] models
 */
class NetworkAwarenessStateMapper : PresentationMapper<NetworkAwarenessStateMapper.MapperInput, ModeState>() {

    data class MapperInput(
        val isEnabled: Boolean,
        val isUpdatingNetworkAwarenessEnablementState: Boolean,
        val isError: Boolean
    )

    /**
     * The flags are checked in order, so an error wins over an update, and both win over
     * isEnabled. For example, isError false and updating true gives Paused, and all three false
     * gives Active.
     */
    override fun map(input: MapperInput): ModeState = when {
        input.isError -> ModeState.Stopped.INSTANCE
        input.isUpdatingNetworkAwarenessEnablementState -> ModeState.Paused.INSTANCE
        input.isEnabled -> ModeState.Idle.INSTANCE
        else -> ModeState.Active.INSTANCE
    }
}
