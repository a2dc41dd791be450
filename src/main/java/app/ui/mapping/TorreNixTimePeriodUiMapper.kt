/*
 * Maps a Choice to a time period UI model, pairing First, Second and Third with the same periods
 * that DeviceTypeMapper maps back.
 */
package app.ui.mapping

import app.common.mapper2.UiMapper
import app.meldevex.Choice
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

class TorreNixTimePeriodUiMapper : UiMapper<Choice, TorreNixTimePeriodUiModel>() {

    override fun mapInput(
        input: Choice
    ): TorreNixTimePeriodUiModel =
        when (input) {
            // Choices are compared by equality with their INSTANCE values, and any other Choice
            // throws IllegalArgumentException.
            Choice.First.INSTANCE -> TorreNixTimePeriodUiModel.Last7Days.instance
            Choice.Second.INSTANCE -> TorreNixTimePeriodUiModel.Last30Days.instance
            Choice.Third.INSTANCE -> TorreNixTimePeriodUiModel.Last24Hours.instance
            else -> throw IllegalArgumentException("Unknown time period $input")
        }
}
