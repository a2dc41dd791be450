package app.filtermapping

import app.choice.Kind
import app.mapping4.PresentationMapper
import app.visibility.PlaybackState

/**
 * An event's type as the Guard screens name it; the reverse of the event-type part of BelleTraRequestMapper.
 */
class TorreNixEventTypeToPresentationMapper : PresentationMapper<PlaybackState, Kind>() {
    override fun map(input: PlaybackState): Kind = when (input) {
        is PlaybackState.Idle -> Kind.Alpha.INSTANCE
        is PlaybackState.Playing -> Kind.Beta.INSTANCE
        is PlaybackState.Paused -> Kind.Delta.INSTANCE
        is PlaybackState.Stopped -> Kind.Epsilon.INSTANCE
        is PlaybackState.Error -> Kind.Zeta.INSTANCE
        else -> Kind.Gamma.INSTANCE
    }
}
