package app.onboarding.mapping

import app.common.mapper2.UiMapper
import app.phase.Phase
import placement.PlacementTip

/**
 * Maps [Phase] to [ConnectionStatus].
 */
class ConnectionStatusMapper : UiMapper<Phase, PlacementTip>() {

    /**
     * A null or non-Phase input throws on the cast; each phase maps to the ConnectionStatus of the
     * same name.
     */
    override fun mapInput(input: Phase): PlacementTip {
        return when (input) {
            is Phase.PhaseA -> PlacementTip.ACTIVE_PROFILE
            is Phase.PhaseB -> PlacementTip.ALL_PROFILES
            is Phase.PhaseC -> PlacementTip.FASTER_CORE
            is Phase.PhaseD -> PlacementTip.SECOND_COMMON
            is Phase.PhaseE -> PlacementTip.THIRD_COMMON
            is Phase.PhaseF -> PlacementTip.PLUGGED_IN_NODE
            else -> throw IllegalArgumentException("Unknown phase $input")
        }
    }
}
