/*
 * Translates each of six phase singletons into the connection status of the same name, one to one,
 * and rejects any other phase.
 */
package app.onboarding.mapping

import app.common.mapper2.UiMapper
import app.phase.Phase
import status.ConnectionStatus

/**
 * Maps [Phase] to [ConnectionStatus].
 */
class ConnectionStatusMapper : UiMapper<Any, ConnectionStatus>() {

    override fun mapInput(input: Any): ConnectionStatus {
        // Non-Phase input fails the cast with ClassCastException. A Phase value other than the six
        // listed reaches the else branch and throws IllegalArgumentException.
        return when (input as Phase) {
            Phase.PhaseA.INSTANCE -> ConnectionStatus.PhaseA
            Phase.PhaseB.INSTANCE -> ConnectionStatus.PhaseB
            Phase.PhaseC.INSTANCE -> ConnectionStatus.PhaseC
            Phase.PhaseD.INSTANCE -> ConnectionStatus.PhaseD
            Phase.PhaseE.INSTANCE -> ConnectionStatus.PhaseE
            Phase.PhaseF.INSTANCE -> ConnectionStatus.PhaseF
            // Phase is a Java class, not sealed: Kotlin needs a fallback.
            else -> throw IllegalArgumentException("Unknown phase $input")
        }
    }
}
