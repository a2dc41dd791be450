package usage.duration

import app.domain.LteUsageEvent

/**
 * Merges LTE usage events whose time spans overlap or touch into single events.
 */
class LteUsageOverlappingDurationMerger {

    /**
     * Returns the events sorted by start, with every group of overlapping events replaced by one
     * event spanning from the group's earliest start to its latest end.
     */
    fun merge(durations: List<LteUsageEvent>): List<LteUsageEvent> {
        val merged = mutableListOf<LteUsageEvent>()
        durations.sortedBy { it.start }.forEach { duration ->
            val last = merged.lastOrNull()
            if (last != null && duration.start <= last.end) {
                merged[merged.lastIndex] = last.copy(end = maxOf(last.end, duration.end))
            } else {
                merged.add(duration)
            }
        }
        return merged
    }
}
