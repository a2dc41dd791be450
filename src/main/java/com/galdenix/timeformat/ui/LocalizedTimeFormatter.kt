/*
 * Renders a LocalizedTime as text. Each subclass first turns the time into a LocalDateTime in the
 * time's own zone through the shared asLocalDateTime helper and its mapper. PatternTimeFormatter
 * applies a fixed pattern. DateTimeOrTimeFormatter picks between a time-only form and a short
 * date-time form using an injectable today check, which by default is Android's DateUtils.isToday.
 */
package com.galdenix.timeformat.ui

import java.time.LocalDateTime
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale
import time.local.LocalizedTime

sealed class LocalizedTimeFormatter(
    private val timestampToLocalDateTimeMapper: TimestampToLocalDateTimeMapper,
    private val isToday: (Long) -> Boolean
) {
    /**
     * Uses both the timestamp and the zone identifier, so a single instant can show different
     * wall-clock values for different zones.
     */
    fun LocalizedTime.asLocalDateTime(): LocalDateTime {
        return timestampToLocalDateTimeMapper.toLocalDateTime(
            timestamp,
            timeZoneIdentifier
        )
    }


    abstract fun format(localizedTime: LocalizedTime): String

    class PatternTimeFormatter(
        private val pattern: String,
        timestampToLocalDateTimeMapper: TimestampToLocalDateTimeMapper = TimestampToLocalDateTimeMapper.Default(),
        private val isToday: (Long) -> Boolean = defaultIsToday
    ) : LocalizedTimeFormatter(
        timestampToLocalDateTimeMapper = timestampToLocalDateTimeMapper,
        isToday = isToday,
    ) {
        /**
         * A new DateTimeFormatter is built from the pattern on every call, and an invalid pattern
         * fails only when format runs.
         */
        override fun format(localizedTime: LocalizedTime): String =
            DateTimeFormatter
                .ofPattern(pattern)
                .format(localizedTime.asLocalDateTime())
    }

    /**
     * trimHours and the default locale shape the time-only pattern once, when the default
     * formatter is built at construction.
     */
    class DateTimeOrTimeFormatter(
        trimHours: Boolean = true,
        private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(
            FormatStyle.SHORT
        ),
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
            DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                /* dateStyle= */ null,// Date formatting is delegated to [dateTimeFormatter].
                /* timeStyle= */FormatStyle.SHORT,
                IsoChronology.INSTANCE,
                Locale.getDefault()
            // Switches to the 24-hour clock by dropping the AM/PM marker.
            ).let { if (trimHours) it.replace("h", "H").replace("a", "").trim() else it }
        ),
        timestampToLocalDateTimeMapper: TimestampToLocalDateTimeMapper = TimestampToLocalDateTimeMapper.Default(),
        private val isToday: (Long) -> Boolean = defaultIsToday
    ) : LocalizedTimeFormatter(
        timestampToLocalDateTimeMapper = timestampToLocalDateTimeMapper,
        isToday = isToday
    ) {

        // Today's timestamps show only the time; any other day also shows the date in the short
        // localized style.
        override fun format(localizedTime: LocalizedTime): String =
            if (isToday(localizedTime.timestamp)) {
                timeFormatter.format(localizedTime.asLocalDateTime())
            } else {
                dateTimeFormatter.format(localizedTime.asLocalDateTime())
            }
    }
}
