/*
 * Specializes TimeStampPresentationToUiMapper so that a timestamp is rendered by
 * LocalizedTimeFormatter in the location's time zone. The base class receives the same time-zone
 * accessor and the current-time provider, and only formatValue is overridden here.
 */
package ui.caldanor.mapper

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.timeformat.ui.LocalizedTimeFormatter
import app.security.format.RatingSource
import time.local.LocalizedTime

class MidaNoExpirationTimeStampUiMapper(
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource,
    private val timestampFormatter: LocalizedTimeFormatter
) : TimeStampPresentationToUiMapper(
    locationTimeZoneAccessor = locationTimeZoneAccessor,
    currentTimeInstantProvider = currentTimeInstantProvider
) {
    /**
     * The zone id is read from the accessor on every call, so a change of time zone affects the
     * next formatted value.
     */
    override fun formatValue(timestamp: Long): String = timestampFormatter.format(
        localizedTime = LocalizedTime(
            timestamp = timestamp,
            timeZoneIdentifier = locationTimeZoneAccessor.getTimeZoneId()
        )
    )
}
