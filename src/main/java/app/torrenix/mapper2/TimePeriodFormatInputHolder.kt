/*
 * Holds the input for formatting a time period: the period, whether to use 24-hour time, and the
 * time zone.
 */
package app.torrenix.mapper2

import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import java.util.TimeZone

class TimePeriodFormatInputHolder {
    data class MapperInput(
        val timePeriod: TorreNixTimePeriodUiModel,
        val is24hFormat: Boolean,
        val timeZone: TimeZone
    )
}
