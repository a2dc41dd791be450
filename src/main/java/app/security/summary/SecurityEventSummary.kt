/*
 * Represents one row of a security event summary, either a person or the household location, and
 * each variant renders a line of a name followed by its event count.
 */
package app.security.summary

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class SecurityEventSummary {
    abstract fun formatSummary(resources: Resources): String

    data class Person(
        val profileImageUrl: String,
        val personName: String,
        val eventCount: Int,
        val id: String
    ) : SecurityEventSummary() {
        /**
         * The resources are not used; a name "Kid" with 3 events gives "Kid 3".
         */
        override fun formatSummary(resources: Resources): String {
            return "$personName $eventCount"
        }
    }
    /**
     * The private constructor leaves callers only eventCount; the name and icon are always the
     * household ones.
     */
    data class Location private constructor(
        val nameResource: Int,
        val iconResource: Int,
        val eventCount: Int
    ) : SecurityEventSummary() {
        constructor(eventCount: Int) : this(
            R.string.online_protection_device_owner_location_name,
            R.drawable.ic_household,
            eventCount
        )

        override fun formatSummary(resources: Resources): String {
            // Reads the same string resource the secondary constructor stores in nameResource, so
            // eventCount 5 gives the location name, a space, then 5.
            return resources.getString(R.string.online_protection_device_owner_location_name) + " " + eventCount
        }
    }
}
