/*
 * Represents the status line for a device as a closed set of cases, each turning itself into
 * display text through getText using string resources. The data cases insert their stored string
 * as a format argument.
 */
package ui.state

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class DeviceStatusText {
    object QuarantinedStatusText : DeviceStatusText() {
        override fun getText(resources: Resources): String =
            resources.getString(R.string.device_list_quarantined_sub_text)
    }

    /**
     * durationLeft is inserted already formatted, so this class does no time arithmetic.
     */
    data class Timeout(private val durationLeft: String) : DeviceStatusText() {
        override fun getText(resources: Resources): String {
            return resources.getString(R.string.timeout_header_time_ends, durationLeft)
        }
    }

    object FrozenStatusText : DeviceStatusText() {
        override fun getText(resources: Resources): String =
            resources.getString(R.string.device_list_frozen_sub_text)
    }

    object FrozenIndefinitelyStatusText : DeviceStatusText() {
        override fun getText(resources: Resources): String =
            resources.getString(R.string.device_list_frozen_indefinitely_sub_text)
    }

    data class Connected(private val lastConnectedTimestamp: String) : DeviceStatusText() {
        override fun getText(resources: Resources): String =
            resources.getString(
                R.string.device_details_connected_state_timestamp,
                lastConnectedTimestamp
            )
    }

    data class Disconnected(
        private val lastConnectedTimestamp: String,
        private val lastConnectedAtTimestamp: Long
    ) : DeviceStatusText() {

        override fun getText(resources: Resources): String {
            // A positive value selects the timestamped message. Zero or any negative value falls
            // back to the thirty-day message, which ignores lastConnectedTimestamp; for example,
            // Disconnected("5 min ago", 0L) shows the fallback text.
            return if (lastConnectedAtTimestamp > 0L) {
                resources.getString(
                    R.string.device_disconnected_state_timestamp,
                    lastConnectedTimestamp
                )
            } else {
                resources.getString(
                    R.string.device_disconnected_state_more_than_thirty_days_timestamp
                )
            }
        }
    }

    /**
     * Every case must supply its own text, and callers need only Resources, not a Context.
     */
    abstract fun getText(resources: Resources): String
}
