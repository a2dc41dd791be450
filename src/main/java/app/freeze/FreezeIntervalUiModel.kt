/*
 * Holds one weekday's freeze interval as Float start and end milliseconds, with display text.
 */
package app.freeze

import com.galdenix.wifi.ui.freeze.model.FreezeWeekdayUiModel

data class FreezeIntervalUiModel(
    val dayOfWeek: FreezeWeekdayUiModel,
    val startIntervalMilliseconds: Float,
    val endIntervalMilliseconds: Float,
    val description: String,
)
