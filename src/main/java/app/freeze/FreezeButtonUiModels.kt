/*
 * Gives the schedule screen's add-time button its label, which is read from app resources.
 */
package app.freeze

import android.content.res.Resources
import com.plumewifi.plume.R

/** The label of the schedule screen's add-time button. */
sealed class FreezeButtonUiModels {
    abstract fun resolveText(resources: Resources): String

    object FreezeButtonUiModel : FreezeButtonUiModels() {
        /**
         * Looked up on each call from the Resources passed in.
         */
        override fun resolveText(resources: Resources): String =
            resources.getString(R.string.new_scheduled_internet_freeze_add_time)
    }
}
