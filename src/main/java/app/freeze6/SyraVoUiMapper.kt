/*
 * Builds one freeze interval for the UI from a weekday and start and end times. The weekday number
 * picks a weekday model, and both times become milliseconds. The description is formatted from the
 * two times mapped to UI models.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.FreezeIntervalUiModel
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel
import com.galdenix.wifi.ui.freeze.model.FreezeWeekdayUiModel
import freeze.presentation.TimeValuePresentationModel

class SyraVoUiMapper(
    private val freezeTimeValuePresentationToIntervalTimeMapper: FreezeDurationMapper,
    private val freezeTimeIntervalToDescriptionMapper: FreezeIntervalFormatter,
    private val timeValuePresentationToUiModelMapper: FreezeTimeToUiMapper,
) : UiMapper<SyraVoUiMapper.MapperInput, FreezeIntervalUiModel>() {

    data class MapperInput(
        val dayOfWeek: DaysOfTheWeekPresentationModel,
        val startTime: TimeValuePresentationModel,
        val endTime: TimeValuePresentationModel,
    )

    override fun mapInput(input: MapperInput): FreezeIntervalUiModel {
        /**
         * Day numbers 1 to 7 run Monday to Sunday; any other number falls back to Monday rather
         * than failing.
         */
        val weekday = when (input.dayOfWeek.dayNumber) {
            1 -> FreezeWeekdayUiModel.Monday.instance
            2 -> FreezeWeekdayUiModel.Tuesday.instance
            3 -> FreezeWeekdayUiModel.Wednesday.instance
            4 -> FreezeWeekdayUiModel.Thursday.instance
            5 -> FreezeWeekdayUiModel.Friday.instance
            6 -> FreezeWeekdayUiModel.Saturday.instance
            7 -> FreezeWeekdayUiModel.Sunday.instance
            else -> FreezeWeekdayUiModel.Monday.instance
        }
        val startTime = freezeTimeValuePresentationToIntervalTimeMapper.map(input.startTime)
        val endTime = freezeTimeValuePresentationToIntervalTimeMapper.map(input.endTime).let {
            // An end of 0 after a later start is treated as midnight at the end of the day. If the
            // start maps to 79,200,000 and the end to 0, the end becomes 86,400,000, so the end
            // stays after the start.
            if (startTime > it && it == 0f) {
                86400000f // 24 hours in milliseconds
            } else {
                it
            }
        }
        /**
         * The description uses the original start and end values, so the midnight adjustment above
         * does not change it.
         */
        return FreezeIntervalUiModel(
            dayOfWeek = weekday,
            startIntervalMilliseconds = startTime,
            endIntervalMilliseconds = endTime,
            description = freezeTimeIntervalToDescriptionMapper.formatInterval(
                input = FreezeIntervalFormatter.MapperInput(
                    freezeIntervalStart = timeValuePresentationToUiModelMapper.map(input.startTime),
                    freezeIntervalEnd = timeValuePresentationToUiModelMapper.map(input.endTime),
                ),
            ),
        )
    }
}
