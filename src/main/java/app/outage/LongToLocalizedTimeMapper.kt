/*
 * Turns an epoch-millisecond timestamp into a LocalizedTime paired with the zone id the accessor
 * reports.
 */
package app.outage

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import time.local.LocalizedTime

internal class LongToLocalizedTimeMapper(
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) {
    /**
     * The zone id is read on every call, so a change of zone affects only later conversions.
     */
    fun toLocalizedTime(timestamp: Long): LocalizedTime {
        return LocalizedTime(timestamp, locationTimeZoneAccessor.getTimeZoneId())
    }
}
