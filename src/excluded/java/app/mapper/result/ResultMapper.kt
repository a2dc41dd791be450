/*
 * Converts a Mode into its ResultKind; the input is cast without a check, so any non-Mode value
 * throws ClassCastException.
 */
package app.mapper.result

import app.phase.Mode
import app.domain.result.ResultKind
import app.mapping4.PresentationMapper

/**
 * Maps a [Mode] to its [ResultKind].
 */
class ResultMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        return when (input as Mode) {
            Mode.ModeA -> ResultKind.A
            Mode.ModeB -> ResultKind.B
            Mode.ModeC -> ResultKind.B
        }
    }
}
