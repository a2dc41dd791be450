package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.SyraVoUiModel
import app.freeze.presentation.SyraVoIntervalPresentationModel

class SyraVoUiModelMapper(
    private val timeValuePresentationToUiModelMapper: FreezeTimeToUiMapper,
    private val selectedDaysOfTheWeekPresentationToUiMapper: FreezeTimeToPresentationMapper
) : UiMapper<SyraVoIntervalPresentationModel, SyraVoUiModel>() {

    /**
     * Inverse of the UI to presentation mapping: start becomes the freeze time and end the
     * unfreeze time.
     */
    override fun mapInput(input: SyraVoIntervalPresentationModel) =
        SyraVoUiModel(
            newFreezeTime = timeValuePresentationToUiModelMapper.map(input.startTime),
            unFreezeTime = timeValuePresentationToUiModelMapper.map(input.endTime),
            freezeRepeat = selectedDaysOfTheWeekPresentationToUiMapper.map(input.daysOfTheWeek)
        )
}
