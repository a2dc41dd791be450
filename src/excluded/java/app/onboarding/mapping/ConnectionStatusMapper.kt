package app.onboarding.mapping

import app.common.mapper2.UiMapper
import app.phase.Phase
import status.ConnectionStatus

/**
 * Maps [Phase] to [ConnectionStatus].
 */
class ConnectionStatusMapper : UiMapper() {

    /**
     * A null or non-Phase input throws on the cast; each phase maps to the ConnectionStatus of the
     * same name.
     */
    override fun mapInput(input: Any?): ConnectionStatus {
        return when (input as Phase) {
            Phase.PhaseA -> ConnectionStatus.PhaseA
            Phase.PhaseB -> ConnectionStatus.PhaseB
            Phase.PhaseC -> ConnectionStatus.PhaseC
            Phase.PhaseD -> ConnectionStatus.PhaseD
            Phase.PhaseE -> ConnectionStatus.PhaseE
            Phase.PhaseF -> ConnectionStatus.PhaseF
        }
    }
}
