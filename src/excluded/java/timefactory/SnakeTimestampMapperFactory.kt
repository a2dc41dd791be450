/*
 * Builds a RecentTimeStampUiMapper, reading the device's 24-hour clock setting from the Context
 * and passing it in fourth position between the injected collaborators.
 */
package timefactory

import android.content.Context
import android.text.format.DateFormat
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import providers.DependencyFactory
import app.security.format.LabelFormatter
import app.security.format.RatingSource

class SnakeTimestampMapperFactory : DependencyFactory {
    companion object {
        /**
         * Context comes first in this parameter list but is not passed on; only the Boolean read
         * from it reaches the mapper. That Boolean is fixed for the mapper's lifetime.
         */
        @JvmStatic
        fun createSnakeTimestampMapper(
            context: Context,
            locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
            currentTimeInstantProvider: RatingSource,
            snakeTimestampProvider: RecentTimeStampUiMapper.TimeStrings,
            dateTimeToDayOfWeekMapper: TimeStampPresentationToUiMapper.DateTimeToDayOfWeekMapper,
            localizedDateProvider: LabelFormatter
        ) =
            RecentTimeStampUiMapper(
                locationTimeZoneAccessor, currentTimeInstantProvider, snakeTimestampProvider,
                DateFormat.is24HourFormat(context), dateTimeToDayOfWeekMapper, localizedDateProvider
            )
    }
}
