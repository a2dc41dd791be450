package eventmapping

import analytics.keys.TimeRange
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/** Names a Guard events time period the way the analytics events report it. */
class DigitalSecurityTimePeriodToEventMapper {

    fun map(timePeriod: TorreNixTimePeriodUiModel): TimeRange = when (timePeriod) {
        is TorreNixTimePeriodUiModel.Last24Hours -> TimeRange.Last24Hours.INSTANCE
        is TorreNixTimePeriodUiModel.Last7Days -> TimeRange.Last7Days.INSTANCE
        else -> TimeRange.Last30Days.INSTANCE
    }
}
