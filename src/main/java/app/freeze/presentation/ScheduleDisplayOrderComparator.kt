package app.freeze.presentation

/**
 * Sorts schedules into display order:
 * Selected schedule first
 * Remaining schedules after it, alphabetically
 * */

class ScheduleDisplayOrderComparator : Comparator<SyraVoPresentationModel> {
    /**
     * Gives the selected schedule priority and sorts the rest by name, ignoring case, so "alpha"
     * sorts before "Beta".
     */
    override fun compare(
        schedule1: SyraVoPresentationModel,
        schedule2: SyraVoPresentationModel
    ): Int =
        when {
            // If both schedules are selected this returns -1 in either order, so at most one
            // should be selected for a consistent sort.
            schedule1.isSelected -> -1//Selected first

            schedule2.isSelected -> 1//Selected first

            else -> schedule1.name.compareTo(schedule2.name, ignoreCase = true)
        }
}
