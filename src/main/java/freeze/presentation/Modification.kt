/*
 * Describes one pending freeze, unfreeze or repeat-days change to the item at index, together with
 * that item's current time or weekdays.
 */
package freeze.presentation

sealed class Modification(open val index: Int) {

    /**
     * NoModification uses index -1, which is outside any valid list position.
     */
    object NoModification : Modification(-1)

    data class FreezeModification(override val index: Int, val currentTime: TimeValuePresentationModel) :
        Modification(index)

    data class UnFreezeModification(override val index: Int, val currentTime: TimeValuePresentationModel) :
        Modification(index)

    data class FreezeRepeatModification(
        override val index: Int,
        val currentFreezeWeekdays: SelectedDaysOfTheWeekPresentationModel
    ) :
        Modification(index)
}
