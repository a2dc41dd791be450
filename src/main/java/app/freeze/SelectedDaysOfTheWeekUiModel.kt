/*
 * Pairs a list of selected weekday models with an isUserSet flag.
 */
package app.freeze

import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel

data class SelectedDaysOfTheWeekUiModel(
    val selectedDaysOfTheWeek: List<DaysOfTheWeekPresentationModel>,
    val isUserSet: Boolean
)
