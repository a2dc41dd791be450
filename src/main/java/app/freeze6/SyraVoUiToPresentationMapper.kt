/*
 * Maps the freeze UI model back to presentation form, turning both UI times and the repeat days
 * into a freeze interval presentation model.
 */
package app.freeze6

import app.mapping4.PresentationMapper
import app.freeze.SyraVoUiModel
import app.freeze.presentation.SyraVoIntervalPresentationModel
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel
import freeze.presentation.TimeValuePresentationModel

class SyraVoUiToPresentationMapper(
    private val selectedDaysOfTheWeekUiToPresentationMapper: FreezeTimeToDomainMapper,
    private val timeValueUiToPresentationMapper: FreezeTimeToPresentationModelMapper
) : PresentationMapper<SyraVoUiModel, SyraVoIntervalPresentationModel>() {
    /**
     * Each mapper result is cast to its expected type; a result of another type throws
     * ClassCastException before the model is built.
     */
    override fun map(input: SyraVoUiModel) =
        SyraVoIntervalPresentationModel(
            startTime = timeValueUiToPresentationMapper.map(input.newFreezeInternetTime) as TimeValuePresentationModel,
            endTime = timeValueUiToPresentationMapper.map(input.unFreezeInternetTime) as TimeValuePresentationModel,
            daysOfTheWeek = selectedDaysOfTheWeekUiToPresentationMapper.map(input.freezeRepeat) as SelectedDaysOfTheWeekPresentationModel
        )
}
