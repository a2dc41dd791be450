package sollerel

import android.text.format.DateUtils
import app.common.mapper2.UiMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage.SolleRelLast30DaysDailyUiModel as DailyOutageUiModel
import network.outage.OutageDuration
import outage.presentation.SolleRelDailyPresentationModel

/**
 * Maps one day of outages for the graph, using the location's time zone as given by the accessor.
 */
class Last30DaysDailyOutagePresentationToUiMapper(
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) : UiMapper<SolleRelDailyPresentationModel, DailyOutageUiModel>() {
    override fun mapInput(input: SolleRelDailyPresentationModel): DailyOutageUiModel =
        DailyOutageUiModel(
            outageDateInMilliseconds = input.outageDateInMilliseconds,
            // Both times are measured from the start of the outage's first day in the location's
            // time zone and clamped to that day, so an outage past midnight is cut at the day edge
            outageDurations = input.outageDurations.map {
                OutageDuration(
                    startTime = (it.startTimeMilliseconds - (it.startTimeMilliseconds.timestampToOffsetMilliseconds(timeZoneId = locationTimeZoneAccessor.getTimeZoneId())))
                        .coerceIn(0L..DateUtils.DAY_IN_MILLIS),
                    endTime = (it.endTimeMilliseconds - (it.startTimeMilliseconds.timestampToOffsetMilliseconds(timeZoneId = locationTimeZoneAccessor.getTimeZoneId())))
                        .coerceIn(0L..DateUtils.DAY_IN_MILLIS)
                )
            }
        )
}
