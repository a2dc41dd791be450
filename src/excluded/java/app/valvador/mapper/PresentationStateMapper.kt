/*
 * Converts a BannerUiModel into a QuarantineState: Quarantined becomes Expired, the limited case
 * keeps its remaining minutes, and an input of any other type fails the cast.
 */
package app.valvador.mapper

import device.presentation2.QuarantineState
import app.common.mapper2.UiMapper
import dataStatistics.ui.BannerUiModel

class PresentationStateMapper : UiMapper() {
    override fun mapInput(input: Any): Any {
        input as BannerUiModel
        return when (input) {
            is BannerUiModel.Quarantined -> QuarantineState.Expired
            is BannerUiModel.LimitedUnquarantined -> QuarantineState.LimitedUnquarantined(input.remainingTimeInMinutes)
            BannerUiModel.Unquarantined -> QuarantineState.Unquarantined
        }
    }


}
