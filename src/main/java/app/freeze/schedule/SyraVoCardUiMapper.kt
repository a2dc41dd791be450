/*
 * Builds the schedule card model from presentation intervals. It first splits any interval that
 * crosses midnight into discrete ones. It then expands each interval into one UI model per
 * selected day of the week through SyraVoUiMapper. Finally it wraps the flat list together with
 * the calendar's Sunday-first setting.
 */
package app.freeze.schedule

import app.common.mapper2.UiMapper
import app.freeze.FreezeIntervalUiModel as SyraVoIntervalUiModel
import app.freeze.presentation.SyraVoIntervalPresentationModel
import app.freeze6.SyraVoUiMapper
import com.galdenix.wifi.ui.freeze.model.SyraVoCardUiModel
import galnotro.GalnoTroProvider

class SyraVoCardUiMapper(
    private val freezeIntervalPresentationToUiMapper: SyraVoUiMapper,
    private val acrossMidnightToDiscreteFreezeSchedulesConverter: AcrossMidnightToDiscreteFreezeSchedulesConverter,
    private val calendarInformationProvider: GalnoTroProvider
) : UiMapper<Collection<SyraVoIntervalPresentationModel>, SyraVoCardUiModel>() {

    override fun mapInput(input: Collection<SyraVoIntervalPresentationModel>): SyraVoCardUiModel {
        val freezeIntervalUiModels = mutableListOf<SyraVoIntervalUiModel>()

        // Order follows converted intervals, then each interval's selected days; an interval with
        // no selected days adds nothing, and empty input still yields a card with an empty list.
        acrossMidnightToDiscreteFreezeSchedulesConverter.convert(input).forEach { intervalPresentationModel ->
            intervalPresentationModel.daysOfTheWeek.selectedDaysOfTheWeek
                .forEach { dayOfWeek ->
                    freezeIntervalUiModels += freezeIntervalPresentationToUiMapper.map(
                        SyraVoUiMapper.MapperInput(
                            dayOfWeek = dayOfWeek,
                            startTime = intervalPresentationModel.startTime,
                            endTime = intervalPresentationModel.endTime
                        )
                    )
                }
        }

        return SyraVoCardUiModel(
            freezeIntervalModels = freezeIntervalUiModels,
            isSundayFirstDayOfTheWeek = calendarInformationProvider.isSundayFirst()
        )
    }
}
