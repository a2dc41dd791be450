/*
 * Groups a freeze time, an unfreeze time and the days on which the freeze repeats.
 */
package app.freeze

import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel

data class SyraVoUiModel(val newFreezeInternetTime: TimeValueUiModel, val unFreezeInternetTime: TimeValueUiModel,
    val freezeRepeat: SelectedDaysOfTheWeekUiModel)
{
    /**
     * Defaults: a freeze time of (6, 0) in MorningPeriod, an unfreeze time of (12, 0) in
     * AfternoonPeriod, and repeat days Monday through Friday.
     */
    constructor() : this(
        newFreezeInternetTime = TimeValueUiModel(6, 0, TimePeriods.MorningPeriod, false),
        unFreezeInternetTime = TimeValueUiModel(12, 0, TimePeriods.AfternoonPeriod, false),
        freezeRepeat = SelectedDaysOfTheWeekUiModel(
            selectedDaysOfTheWeek = arrayListOf(DaysOfTheWeekPresentationModel.MONDAY, DaysOfTheWeekPresentationModel.TUESDAY,
                DaysOfTheWeekPresentationModel.WEDNESDAY, DaysOfTheWeekPresentationModel.THURSDAY,
                DaysOfTheWeekPresentationModel.FRIDAY), false))
}
