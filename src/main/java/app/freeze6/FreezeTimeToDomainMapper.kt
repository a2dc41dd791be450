/*
 * Copies a selected-days UI model into the presentation model, keeping both the day selection and
 * the isUserSet flag; any other input type throws on the cast.
 */
package app.freeze6

import app.mapping4.PresentationMapper
import app.freeze.SelectedDaysOfTheWeekUiModel
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel

class FreezeTimeToDomainMapper : PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        val selectedDaysOfTheWeekUiModel = input as SelectedDaysOfTheWeekUiModel
        return SelectedDaysOfTheWeekPresentationModel(
            selectedDaysOfTheWeek = selectedDaysOfTheWeekUiModel.selectedDaysOfTheWeek,
            isUserSet = selectedDaysOfTheWeekUiModel.isUserSet
        )
    }
}
