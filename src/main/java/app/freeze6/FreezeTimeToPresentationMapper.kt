/*
 * Copies a selected-days presentation model into the UI model, reversing FreezeTimeToDomainMapper.
 * The day selection and isUserSet pass through unchanged, and any other input type throws on the
 * cast.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.SelectedDaysOfTheWeekUiModel
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel

class FreezeTimeToPresentationMapper : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val selectedDaysOfTheWeekPresentationModel = input as SelectedDaysOfTheWeekPresentationModel
        return SelectedDaysOfTheWeekUiModel(
            selectedDaysOfTheWeek = selectedDaysOfTheWeekPresentationModel.selectedDaysOfTheWeek,
            isUserSet = selectedDaysOfTheWeekPresentationModel.isUserSet
        )
    }
}
