/*
 * Formats an event count over a fixed time window as a localized plural string, using the resource
 * id that each subclass holds.
 */
package torrenix.ui.events

import android.content.res.Resources

sealed class EventSummary {
    abstract val eventCount: Int
    abstract fun format(resources: Resources): String

    data class LastTwentyFourHours(
        val summaryStringId: Int,
        override val eventCount: Int,
    ) : EventSummary() {
        override fun format(resources: Resources): String {
            // The count both picks the plural form and fills the one placeholder.
            return resources.getQuantityString(summaryStringId, eventCount, eventCount)
        }
    }

    data class LastSevenDays(
        val summaryStringId: Int,
        override val eventCount: Int,
    ) : EventSummary() {
        override fun format(resources: Resources): String {
            // Passes the window length 7 before the count, so the resource needs two placeholders
            // in that order; 3 events formats with 7, then 3.
            return resources.getQuantityString(summaryStringId, eventCount, 7, eventCount)
        }
    }

    data class LastThirtyDays(
        val summaryStringId: Int,
        override val eventCount: Int,
    ) : EventSummary() {
        override fun format(resources: Resources): String {
            // The argument order matches the seven-day case, with 30 as the window length.
            return resources.getQuantityString(summaryStringId, eventCount, 30, eventCount)
        }
    }
}
