/*
 * Holds the input for mapping a time period's events: the period, the data context to navigate
 * with, and the total event count.
 */
package app.torrenix.mapper2

import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

class TimePeriodEventInputHolder {
    data class MapperInput(
        val timePeriod: TorreNixTimePeriodUiModel,
        val dataContext: DataContextNavigationArgument,
        val totalEvent: Int
    )
}
