package guardeventsmapper

import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/** The Guard events list's events-count row: the plural (count, count) of the period picked. */
class DurationLabelMapper : UiMapper<TorreNixTimePeriodUiModel, Int>() {

    override fun mapInput(input: TorreNixTimePeriodUiModel): Int = when (input) {
        is TorreNixTimePeriodUiModel.Last7Days -> R.plurals.guard_events_list_events_count_last_7_days
        is TorreNixTimePeriodUiModel.Last30Days -> R.plurals.guard_events_list_events_count_last_30_days
        else -> R.plurals.guard_events_list_events_count_last_24_hours
    }
}
