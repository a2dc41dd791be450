/*
 * Twelve-hour clock time: hours, minutes and period, plus whether the user set it.
 */
package freeze.presentation

import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel

data class TimeValuePresentationModel(
    val hours: Int,
    val minutes: Int,
    val timePeriod: TwelveHourPeriodPresentationModel,
    val isUserSet: Boolean
)
