package app.ui.mapping

import app.common.mapper2.UiMapper
import app.meldevex.Choice
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

class TorreNixTimePeriodUiMapper : UiMapper<Choice, TorreNixTimePeriodUiModel>() {

    override fun mapInput(
        input: Choice
    ): TorreNixTimePeriodUiModel =
        when (input) {
            // Choice order is not chronological: Third is the 24-hour period. DeviceTypeMapper
            // holds the reverse mapping and must match it.
            Choice.First -> TorreNixTimePeriodUiModel.Last7Days
            Choice.Second -> TorreNixTimePeriodUiModel.Last30Days
            Choice.Third -> TorreNixTimePeriodUiModel.Last24Hours
        }
}
