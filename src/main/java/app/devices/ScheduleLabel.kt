/*
 * Maps each schedule kind to its display text, read from Android string resources when getLabel is
 * called, so the text follows whatever Resources the caller passes in. Each kind is a singleton
 * object, so labels can be compared by identity or matched in an exhaustive `when`.
 */
package app.devices

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class ScheduleLabel {
    /**
     * Nothing is cached; every call resolves the string again from the given Resources.
     */
    abstract fun getLabel(resources: Resources): String

    object IndefiniteLabel : ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.indefinitely)
    }

    object EmptyLabel : ScheduleLabel() {
        /**
         * Returns a literal without touching resources, so this label needs no string entry.
         */
        override fun getLabel(resources: Resources): String = ""
    }

    object BedTimeLabel : ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.bed_time)
    }

    object SuspendFreezeLabel : ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.freeze_suspend)
    }

    object CustomFreezeLabel : ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.freeze_custom)
    }

    object GatewayManagedLabel : ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.gateway_managed_template_name)
    }

    object UntilEndOfDayLabel: ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.until_end_of_day)
    }

    object SchoolNightsLabel : ScheduleLabel() {
        override fun getLabel(resources: Resources): String =
            resources.getString(R.string.school_nights)
    }
}
