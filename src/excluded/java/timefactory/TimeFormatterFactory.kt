/*
 * Creates a LocationTimeStampToUiMapper whose first argument is the device's 24-hour clock
 * setting, taken from the Context when this runs.
 */
package timefactory

import android.content.Context
import android.text.format.DateFormat
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import providers.DependencyFactory
import app.time.strings.LocationTimeStampToUiMapper
import app.security.format.RatingSource

class TimeFormatterFactory : DependencyFactory {
    companion object {
        /**
         * Java callers can reach this statically, and the clock setting is not re-read after
         * creation.
         */
        @JvmStatic
        fun createTimeFormatter(
            context: Context,
            locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
            currentTimeInstantProvider: RatingSource
        ) =
            LocationTimeStampToUiMapper(
                DateFormat.is24HourFormat(context),
                locationTimeZoneAccessor,
                currentTimeInstantProvider
            )
    }
}
