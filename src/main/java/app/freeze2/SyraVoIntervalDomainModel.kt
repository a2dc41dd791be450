/*
 * Describes one time window of a schedule, running from startTime to endTime on each listed day of
 * the week.
 */
package app.freeze2

import com.galdenix.wifi.domain.freeze.model.DaysOfTheWeekDomainModel

data class SyraVoIntervalDomainModel(
    val startTime: TimeIntervalDomainModel,
    val endTime: TimeIntervalDomainModel,
    val daysOfTheWeek: Collection<DaysOfTheWeekDomainModel>
)
