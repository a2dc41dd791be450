/*
 * Builds a one-line text summary of a collection of freeze intervals. Each interval's selected
 * weekdays pass through the presentation mapper and then the string mapper to become a day label.
 * When times are requested, the interval's start and end, each formatted for card display, follow
 * the label. Entries are joined with "; ".
 */
package freeze.mapper

import android.content.res.Resources
import app.freeze.presentation.SyraVoIntervalPresentationModel
import app.freeze6.SyraVoTimeToCardViewMapper
import app.freeze6.FreezeTimeToPresentationMapper
import app.freeze6.FreezeTimeToUiMapper
import com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel
import app.freeze.SelectedDaysOfTheWeekUiModel

class SyraVoRepeatStringProvider(
    private val timeValueMapper: FreezeTimeToUiMapper,
    private val weekdayStringMapper: FreezeWeekdayUiModelToStringMapper,
    private val selectedDaysMapper: FreezeTimeToPresentationMapper,
    private val scheduleTimeCardViewMapper: SyraVoTimeToCardViewMapper
){

    /**
     * Carries the intervals together with the clock format and resources used to format their
     * times.
     */
    data class ProviderInput(
        val freezeSchedules: Collection<SyraVoIntervalPresentationModel>,
        val is24HourFormat: Boolean,
        val resources: Resources
    )

    fun formatSchedules(
        providerInput: ProviderInput,
        addTime: Boolean
    ): String {
        /**
         * An empty collection yields an empty string, since joining no entries produces "".
         */
        return providerInput.freezeSchedules.map { syraVoPresentationModel ->
            var text = weekdayStringMapper.map(selectedDaysMapper.map(SelectedDaysOfTheWeekPresentationModel(syraVoPresentationModel.daysOfTheWeek.selectedDaysOfTheWeek.toList(), true)) as SelectedDaysOfTheWeekUiModel)
            if (addTime){
                // For label L, start S and end E this gives "L, S - E"; two intervals give "L1, S1
                // - E1; L2, S2 - E2".
                text = text.plus(", ")
                        .plus(
                            scheduleTimeCardViewMapper.formatCardText(
                                SyraVoTimeToCardViewMapper.MapperInput(
                                    providerInput.is24HourFormat,
                                    timeValueMapper.map(syraVoPresentationModel.startTime),
                                    false,
                                    providerInput.resources
                                )
                            )
                        ).plus(" - ")
                        .plus(
                            scheduleTimeCardViewMapper.formatCardText(
                                SyraVoTimeToCardViewMapper.MapperInput(
                                    providerInput.is24HourFormat,
                                    timeValueMapper.map(syraVoPresentationModel.endTime),
                                    false,
                                    providerInput.resources
                                )
                            )
                        )
            }
            text
        }.joinToString("; ")
    }

}
