/*
 * Holds the chosen weekdays and whether the user set them, with equality that ignores the order of
 * the days.
 */
package freeze.presentation

import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel

data class SelectedDaysOfTheWeekPresentationModel(
    val selectedDaysOfTheWeek: List<DaysOfTheWeekPresentationModel>,
    val isUserSet: Boolean
) {
    // Days are compared regardless of their order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as SelectedDaysOfTheWeekPresentationModel
        // The size check plus one-way containsAll makes [A, B] equal [B, A], while [A] and [A, B]
        // fail on size first.
        return selectedDaysOfTheWeek.size == other.selectedDaysOfTheWeek.size && selectedDaysOfTheWeek.containsAll(
            other.selectedDaysOfTheWeek
        ) &&
                isUserSet == other.isUserSet
    }

    override fun hashCode(): Int {
        // Hashing the days as a set keeps the hash order-independent, so [A, B] and [B, A] hash
        // alike, as equals requires.
        var result = selectedDaysOfTheWeek.toSet().hashCode()
        result = 31 * result + isUserSet.hashCode()
        return result
    }
}
