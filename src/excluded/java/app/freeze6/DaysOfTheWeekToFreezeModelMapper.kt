package app.freeze6

import app.common.mapper2.UiMapper
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel
import com.galdenix.wifi.ui.freeze.model.FreezeWeekdayUiModel

class DaysOfTheWeekToFreezeModelMapper : UiMapper<DaysOfTheWeekPresentationModel, FreezeWeekdayUiModel>() {

    /**
     * Exhaustive over the enum, so adding a weekday constant breaks compilation here until it is
     * mapped.
     */
    override fun mapInput(input: DaysOfTheWeekPresentationModel): FreezeWeekdayUiModel {
        return when (input) {
            DaysOfTheWeekPresentationModel.MONDAY -> FreezeWeekdayUiModel.Monday
            DaysOfTheWeekPresentationModel.TUESDAY -> FreezeWeekdayUiModel.Tuesday
            DaysOfTheWeekPresentationModel.WEDNESDAY -> FreezeWeekdayUiModel.Wednesday
            DaysOfTheWeekPresentationModel.THURSDAY -> FreezeWeekdayUiModel.Thursday
            DaysOfTheWeekPresentationModel.FRIDAY -> FreezeWeekdayUiModel.Friday
            DaysOfTheWeekPresentationModel.SATURDAY -> FreezeWeekdayUiModel.Saturday
            DaysOfTheWeekPresentationModel.SUNDAY -> FreezeWeekdayUiModel.Sunday
        }
    }
}
