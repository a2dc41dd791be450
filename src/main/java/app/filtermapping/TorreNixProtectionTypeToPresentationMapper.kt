package app.filtermapping

import app.choice.Tier
import app.mapping4.PresentationMapper
import app.visibility.ConnectionState

/**
 * An event's protection (inside or outside the home) as the Guard screens name it; the reverse of the
 * protection-type part of BelleTraRequestMapper.
 */
class TorreNixProtectionTypeToPresentationMapper : PresentationMapper<ConnectionState, Tier>() {
    override fun map(input: ConnectionState): Tier = when (input) {
        is ConnectionState.Connected -> Tier.Beta.INSTANCE
        is ConnectionState.Connecting -> Tier.Gamma.INSTANCE
        else -> Tier.Alpha.INSTANCE
    }
}
