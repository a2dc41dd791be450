package app.freeze6

import app.domain.base.PresentationMapper
import app.freeze.SelectedDaysOfTheWeekUiModel
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel

class FreezeTimeToDomainMapper : PresentationMapper() {

    override fun mapInternal(input: Any): Any {
        // Exact inverse of FreezeTimeToPresentationMapper, copying the days and isUserSet
        // unchanged.
        val selectedDaysOfTheWeekUiModel = input as SelectedDaysOfTheWeekUiModel
        return SelectedDaysOfTheWeekPresentationModel(
            selectedDaysOfTheWeek = selectedDaysOfTheWeekUiModel.selectedDaysOfTheWeek,
            isUserSet = selectedDaysOfTheWeekUiModel.isUserSet
        )
    }
}
