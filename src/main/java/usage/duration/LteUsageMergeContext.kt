package usage.duration

import app.domain.LteUsageEvent
import app.timezone.EpochMillisConverter
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.atTime
import kotlinx.datetime.plus

/**
 * Groups the merger and both time converters so LTE usage merging receives them as one dependency.
 */
class LteUsageMergeContext(
    val lteUsageOverlappingDurationMerger: LteUsageOverlappingDurationMerger,
    val localDateTimeToLongMapper: EpochMillisConverter,
    val longToLocalDateTimeMapper: LongToLocalDateTimeMapper
) {

    /**
     * Cuts every event at each midnight it spans (read on the UTC wall clock of its millis), so each
     * returned event lies within one day; an event from 22:00 to 02:00 becomes 22:00-00:00 and
     * 00:00-02:00. Events keep their order.
     */
    fun splitDurationsIntoDays(durations: List<LteUsageEvent>): List<LteUsageEvent> =
        durations.flatMap { duration ->
            val parts = mutableListOf<LteUsageEvent>()
            var start = duration.start
            while (true) {
                val nextMidnight = localDateTimeToLongMapper.toEpochMillis(
                    longToLocalDateTimeMapper.toLocalDateTime(start).date.plus(1, DateTimeUnit.DAY).atTime(0, 0)
                )
                if (duration.end <= nextMidnight) {
                    parts.add(LteUsageEvent(start = start, end = duration.end))
                    break
                }
                parts.add(LteUsageEvent(start = start, end = nextMidnight))
                start = nextMidnight
            }
            parts
        }
}
