/*
 * Formats an epoch-millisecond instant as a short date for the LTE usage range label.
 */
package app.cellular3

import app.security.format.LabelFormatter
import app.security.format.RatingSource
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.LocationTimeZoneAccessor
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.MonthToLocalizedMonthNameMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.TimeFormat

class MonthRangeTimestampUiMapper(
    private val monthToLocalizedMonthNameMapper: MonthToLocalizedMonthNameMapper,
    private val localizedDateProvider: LabelFormatter,
    locationTimeZoneAccessor: LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource,
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {
    /**
     * The ShortDate pattern is built on each call from the month-name mapper and the label
     * formatter. The base class gets the time zone accessor and the current-time source.
     */
    override fun formatValue(value: Long): String = format(
        epochMilli = value,
        pattern = TimeFormat.ShortDate(
            monthToLocalizedMonthNameMapper = monthToLocalizedMonthNameMapper,
            localizedDateProvider = localizedDateProvider,
        )
    )
}
