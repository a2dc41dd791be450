package app.filtermapping

import app.choice.Kind
import app.visibility.PlaybackState
import mapper.DomainMapper

/**
 * The event types a summary or events request asks for: one type, or none for all events.
 */
class TorreNixEventTypeToDataMapper : DomainMapper<Kind, Collection<PlaybackState>>() {
    override fun map(input: Kind): Collection<PlaybackState> = listOfNotNull(
        when (input) {
            is Kind.Alpha -> PlaybackState.Idle.INSTANCE
            is Kind.Beta -> PlaybackState.Playing.INSTANCE
            is Kind.Delta -> PlaybackState.Paused.INSTANCE
            is Kind.Epsilon -> PlaybackState.Stopped.INSTANCE
            is Kind.Zeta -> PlaybackState.Error.INSTANCE
            else -> null
        }
    )
}
