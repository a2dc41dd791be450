package guardeventsmapper

import app.common.mapper2.UiMapper
import app.torrenix.mapper2.TimePeriodEventInputHolder
import com.plumewifi.plume.R
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import torrenix.ui.events.EventSummary

/** The Guard events list's protection summary row: the events counted over the period picked (the owner is not read). */
class TorreNixTimePeriodUiToAnalyticsScreenViewParametersMapper :
    UiMapper<TimePeriodEventInputHolder.MapperInput, EventSummary>() {

    override fun mapInput(input: TimePeriodEventInputHolder.MapperInput): EventSummary = when (input.timePeriod) {
        is TorreNixTimePeriodUiModel.Last7Days -> EventSummary.LastSevenDays(R.plurals.guard_protection_section_summary_days, input.totalEvent)
        is TorreNixTimePeriodUiModel.Last30Days -> EventSummary.LastThirtyDays(R.plurals.guard_protection_section_summary_days, input.totalEvent)
        else -> EventSummary.LastTwentyFourHours(R.plurals.guard_protection_section_summary_last_24_hours, input.totalEvent)
    }
}
