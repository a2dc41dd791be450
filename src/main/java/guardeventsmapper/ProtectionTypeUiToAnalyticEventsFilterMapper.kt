package guardeventsmapper

import analytics.keys.GuardAction.TapAction.GuardEventsFilter.EventsFilterAction
import app.common.mapper2.UiMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixProtectionTypeUiModel

/** The Guard events list's protection tab picked (all, at home, outside home) as the analytics filter reported for it. */
class ProtectionTypeUiToAnalyticEventsFilterMapper : UiMapper<TorreNixProtectionTypeUiModel, EventsFilterAction>() {

    override fun mapInput(input: TorreNixProtectionTypeUiModel): EventsFilterAction = when (input) {
        TorreNixProtectionTypeUiModel.All -> EventsFilterAction.EventsFilterAll
        TorreNixProtectionTypeUiModel.InsideSelvoLio -> EventsFilterAction.EventsFilterInsideHome
        TorreNixProtectionTypeUiModel.MiroNex -> EventsFilterAction.EventsFilterJalroLio
    }
}
