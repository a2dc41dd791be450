/*
 * Zero-filled 24-element rows and all-zero checks for schedule data.
 */
package app.schedule

open class ScheduleTemplates {
    fun List<List<Int>>.allInnerListsZero(): Boolean = all { it.all { it == 0 } }
    fun List<Long>.allLongZero(): Boolean = all { it == 0L }

    companion object {
        val zeroIntList = MutableList(24) { 0 }
        val zeroFloatList = MutableList(24) { 0F }

        /**
         * All 7 rows are the same zeroFloatList object, so a write to one row shows in all of
         * them.
         */
        val weeklyFloatRows = MutableList(7) { zeroFloatList }

        val monthlyIntRows = MutableList(30) { zeroIntList }
        val monthlyFloatRows = MutableList(30) { zeroFloatList }
    }
}
