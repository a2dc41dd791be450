/*
 * Turns a row description into display text on demand. Each variant implements describe(resources)
 * by returning an empty string, a stored string or a looked-up string resource, so resource text
 * resolves at call time in the current configuration.
 */
package app.devices.ui2

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class ItemDescription {
    /**
     * Returns "" rather than null, so callers always receive text.
     */
    object EmptyDescription : ItemDescription() {
        override fun describe(resources: Resources): String {
            return ""
        }
    }

    class TextDescription(val schedule: String): ItemDescription() {
        override fun describe(resources: Resources): String {
            return schedule
        }
    }

    object OneTimeAccessDescription : ItemDescription() {
        override fun describe(resources: Resources): String {
            return resources.getString(R.string.device_scheduled_freeze_one_time_access)
        }
    }

    object FreezeInternetDescription : ItemDescription() {
        override fun describe(resources: Resources): String {
            return resources.getString(R.string.freeze_new_schedule_freeze_internet)
        }
    }

    abstract fun describe(resources: Resources): String
}
