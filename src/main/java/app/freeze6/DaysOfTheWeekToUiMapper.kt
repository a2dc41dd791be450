/*
 * Turns selected weekdays into an ArrayList of labels: each day goes through the injected weekday
 * mapper, and each result then resolves its label from Resources.
 */
package app.freeze6

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel

class DaysOfTheWeekToUiMapper(
    private val resources: Resources,
    private val weekdayPresentationToUiModelMapper: DaysOfTheWeekToFreezeModelMapper
): UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        // The cast throws for any input that is not a MapperInput; day order is kept, and an empty
        // selection gives an empty list.
        return ArrayList((input as DaysOfTheWeekToUiMapper.MapperInput).selectedDays.map {
            weekdayPresentationToUiModelMapper.map(it)
        }.map { it.resolveLabel(resources) })
    }

    data class MapperInput(
        val selectedDays: List<DaysOfTheWeekPresentationModel>
    )
}
