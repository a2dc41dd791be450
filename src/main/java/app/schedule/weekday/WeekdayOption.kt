/*
 * Models a weekday choice for a schedule: either no weekday or one of seven days, each carrying a
 * mutable selection flag and looking up its localized name from Android string resources. Callers
 * tell the cases apart with an exhaustive when over the sealed hierarchy.
 */
package app.schedule.weekday

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class WeekdayOption {
    object NoWeekday : WeekdayOption()

    /**
     * Each day passes false to this constructor, but overrides isSelected with its own property,
     * so all reads and writes go to the day's own value and the argument given to the day decides
     * the starting state.
     */
    sealed class Weekday(open var isSelected: Boolean) : WeekdayOption() {
        abstract fun dayName(resources: Resources): String

        /**
         * As a data class constructor property, isSelected takes part in equals and hashCode, so
         * Sunday(true) differs from Sunday(false) and setting the flag changes the hash code.
         */
        data class Sunday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_sunday)
        }
        data class Monday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_monday)
        }
        data class Tuesday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_tuesday)
        }
        data class Wednesday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_wednesday)
        }
        data class Thursday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_thursday)
        }
        data class Friday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_friday)
        }
        data class Saturday(override var isSelected: Boolean = false) : Weekday(false) {
            override fun dayName(resources: Resources): String = resources.getString(R.string.weekday_saturday)
        }
    }
}
