/*
 * Maps each presentation weekday one to one onto the matching weekday UI model.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel
import com.galdenix.wifi.ui.freeze.model.FreezeWeekdayUiModel

class DaysOfTheWeekToFreezeModelMapper : UiMapper<DaysOfTheWeekPresentationModel, FreezeWeekdayUiModel>() {

    override fun mapInput(input: DaysOfTheWeekPresentationModel): FreezeWeekdayUiModel {
        // With no else branch, this when compiles only while its seven branches cover every input
        // value, so a new value needs its own branch. Each branch returns a shared instance, not a
        // new object.
        return when (input) {
            DaysOfTheWeekPresentationModel.MONDAY -> FreezeWeekdayUiModel.Monday.instance
            DaysOfTheWeekPresentationModel.TUESDAY -> FreezeWeekdayUiModel.Tuesday.instance
            DaysOfTheWeekPresentationModel.WEDNESDAY -> FreezeWeekdayUiModel.Wednesday.instance
            DaysOfTheWeekPresentationModel.THURSDAY -> FreezeWeekdayUiModel.Thursday.instance
            DaysOfTheWeekPresentationModel.FRIDAY -> FreezeWeekdayUiModel.Friday.instance
            DaysOfTheWeekPresentationModel.SATURDAY -> FreezeWeekdayUiModel.Saturday.instance
            DaysOfTheWeekPresentationModel.SUNDAY -> FreezeWeekdayUiModel.Sunday.instance
        }
    }
}
