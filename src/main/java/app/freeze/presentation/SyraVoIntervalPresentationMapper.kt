/*
 * Turns one domain interval into its presentation form. The start and end times go through the
 * injected time-of-day mapper, and each domain day value becomes a day-of-week presentation model.
 * The days are marked user-set, so isValid on the result depends only on the two times.
 */
package app.freeze.presentation

import app.freeze2.SyraVoIntervalDomainModel
import app.mapping4.PresentationMapper
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel
import freeze.presentation.TimeValuePresentationModel

class SyraVoIntervalPresentationMapper(
    private val timeIntervalDomainToPresentationMapper: TimeOfDayPresentationMapper
) : PresentationMapper<Any, SyraVoIntervalPresentationModel>() {
    /**
     * The time mapper is declared with Any as its output type, so each time is cast back to
     * TimeValuePresentationModel, and any other result type throws here.
     */
    override fun map(input: Any): SyraVoIntervalPresentationModel {
        // Throws ClassCastException if the input is not a SyraVoIntervalDomainModel.
        return (input as SyraVoIntervalDomainModel).let { interval ->
            SyraVoIntervalPresentationModel(
                startTime = timeIntervalDomainToPresentationMapper.toPresentation(interval.startTime) as TimeValuePresentationModel,
                endTime = timeIntervalDomainToPresentationMapper.toPresentation(interval.endTime) as TimeValuePresentationModel,
                daysOfTheWeek = SelectedDaysOfTheWeekPresentationModel(
                    selectedDaysOfTheWeek = interval.daysOfTheWeek.map { daysOfTheWeek ->
                        DaysOfTheWeekPresentationModel.fromDayNumber(daysOfTheWeek.value)
                    },
                    isUserSet = true
                )
            )
        }
    }
}
