/*
 * Builds a TimeStampRelativeUiMapper by passing the injected collaborators straight through. It
 * inserts the device's 24-hour clock setting, read from the Context, as the fourth constructor
 * argument.
 */
package timefactory

import android.content.Context
import android.text.format.DateFormat
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import providers.DependencyFactory
import app.security.format.LabelFormatter
import app.security.format.RatingSource

class AntTimestampMapperFactory : DependencyFactory {
    companion object {
        @JvmStatic
        fun createAntTimestampMapper(
            locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
            currentTimeInstantProvider: RatingSource,
            antTimestampProvider: TimeStampRelativeUiMapper.RelativeTimeStrings,
            context: Context,
            dateTimeToDayOfWeekMapper: TimeStampPresentationToUiMapper.DateTimeToDayOfWeekMapper,
            localizedDateProvider: LabelFormatter
        ) =
            TimeStampRelativeUiMapper(
                locationTimeZoneAccessor,
                currentTimeInstantProvider,
                antTimestampProvider,
                DateFormat.is24HourFormat(context),
                dateTimeToDayOfWeekMapper,
                localizedDateProvider
            )
    }
}
