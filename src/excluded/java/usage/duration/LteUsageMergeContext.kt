package usage.duration

import app.timezone.EpochMillisConverter
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper

/**
 * Groups the merger and both time converters so LTE usage merging receives them as one dependency.
 */
class LteUsageMergeContext(
    val lteUsageOverlappingDurationMerger: LteUsageOverlappingDurationMerger,
    val localDateTimeToLongMapper: EpochMillisConverter,
    val longToLocalDateTimeMapper: LongToLocalDateTimeMapper
)
