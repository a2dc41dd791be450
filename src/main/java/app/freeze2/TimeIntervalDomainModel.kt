/*
 * Clock time held as hour, minute and a twelve-hour period.
 */
package app.freeze2

import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel

data class TimeIntervalDomainModel(
    val hour: Int,
    val minute: Int,
    val period: TwelveHourPeriodDomainModel
)
