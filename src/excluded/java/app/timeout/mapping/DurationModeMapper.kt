/*
 * Translates each Mode case into the DurationMode case of the same name.
 */
package app.timeout.mapping

import app.common.mapper2.UiMapper
import app.phase.Mode
import app.timeout.duration.DurationMode

internal class DurationModeMapper :
    UiMapper<Mode, DurationMode>() {

    /**
     * With no else branch, adding a Mode case stops compilation until it is mapped here.
     */
    override fun mapInput(input: Mode) =  when (input) {
        Mode.Custom -> DurationMode.Custom
        Mode.Indefinite -> DurationMode.Indefinite
        Mode.Template -> DurationMode.Template
    }
}
