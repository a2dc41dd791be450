/*
 * Maps a freeze interval presentation model into its UI model. Start and end become UI times, and
 * the selected days become the repeat value.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.SyraVoUiModel
import app.freeze.SelectedDaysOfTheWeekUiModel
import app.freeze.presentation.SyraVoIntervalPresentationModel

class SyraVoUiModelMapper(
    private val timeValuePresentationToUiModelMapper: FreezeTimeToUiMapper,
    private val selectedDaysOfTheWeekPresentationToUiMapper: FreezeTimeToPresentationMapper
) : UiMapper<SyraVoIntervalPresentationModel, SyraVoUiModel>() {

    /**
     * The day result is cast to SelectedDaysOfTheWeekUiModel, so a result of any other type throws
     * ClassCastException here.
     */
    override fun mapInput(input: SyraVoIntervalPresentationModel) =
        SyraVoUiModel(
            newFreezeInternetTime = timeValuePresentationToUiModelMapper.map(input.startTime),
            unFreezeInternetTime = timeValuePresentationToUiModelMapper.map(input.endTime),
            freezeRepeat = selectedDaysOfTheWeekPresentationToUiMapper.map(input.daysOfTheWeek) as SelectedDaysOfTheWeekUiModel
        )
}
