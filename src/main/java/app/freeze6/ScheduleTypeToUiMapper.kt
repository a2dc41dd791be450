/*
 * Translates a freeze subject state into its freeze target. The Person case carries its name over,
 * and the other states map to fixed targets.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.FreezeTarget
import app.freeze.subject.FreezeSubjectState

class ScheduleTypeToUiMapper : UiMapper<FreezeSubjectState, FreezeTarget>() {
    override fun mapInput(input: FreezeSubjectState): FreezeTarget {
        return when (input) {
            FreezeSubjectState.None -> FreezeTarget.NoneTarget
            FreezeSubjectState.Unspecified -> FreezeTarget.UnspecifiedTarget
            FreezeSubjectState.AtHome -> FreezeTarget.AtHomeTarget
            is FreezeSubjectState.Person -> FreezeTarget.Person(input.name)
        }
    }
}
