/*
 * Turns a timestamp into a date-only label. The checks run in order: a day difference of 0 gives
 * the today text from DateStrings, 1 gives the yesterday text, and anything else becomes a short
 * date built from the month-name mapper and the LabelFormatter. The day arithmetic and the final
 * formatting come from the inherited TimeStampPresentationToUiMapper calls.
 */
package com.galdenix.time.ui.mapper

import app.security.format.LabelFormatter
import app.security.format.RatingSource

class DateOnlyUiMapper(
    locationTimeZoneAccessor: LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource,
    private val dateTimestampProvider: DateStrings,
    private val monthToLocalizedMonthNameMapper: MonthToLocalizedMonthNameMapper,
    private val localizedDateProvider: LabelFormatter
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {
    override fun formatValue(timestamp: Long): String {
        return when {
            // The 0 check must stay ahead of the 1 check, since only the first matching branch of
            // the when is used.
            hasDayDifference(timestamp, 0) -> dateTimestampProvider.formatToday()
            hasDayDifference(timestamp, 1) -> dateTimestampProvider.formatYesterday()
            else -> format(
                timestamp,
                TimeFormat.ShortDate(
                    monthToLocalizedMonthNameMapper,
                    localizedDateProvider
                )
            )
        }
    }

    /**
     * Supplies the fixed today and yesterday labels, so wording and translation stay outside the
     * mapper.
     */
    interface DateStrings {
        fun formatToday(): String
        fun formatYesterday(): String
    }
}
