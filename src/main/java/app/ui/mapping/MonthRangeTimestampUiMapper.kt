/*
 * Formats timestamps as short dates. It passes the time-zone accessor and the current-time source
 * on to the base mapper and keeps the month-name mapper and the label formatter for its own
 * format.
 */
package app.ui.mapping

import app.security.format.LabelFormatter
import app.security.format.RatingSource
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.LocationTimeZoneAccessor
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.MonthToLocalizedMonthNameMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.TimeFormat

class MonthRangeTimestampUiMapper(
    val monthToLocalizedMonthNameMapper: MonthToLocalizedMonthNameMapper,
    val localizedDateProvider: LabelFormatter,
    locationTimeZoneAccessor: LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {
    /**
     * Each call builds a new ShortDate format from the two kept helpers and hands it, with the
     * timestamp, to the inherited format method.
     */
    override fun formatValue(timestamp: Long): String {
        return format(timestamp, TimeFormat.ShortDate(monthToLocalizedMonthNameMapper, localizedDateProvider))
    }
}
