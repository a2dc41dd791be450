package timeout.state

import app.timeout.ScheduleDomainModel

/**
 * Where a device owner's freeze schedule stands: none, paused by a running timeout, off, suspended
 * by an indefinite freeze, or running on its times.
 */
sealed class ScheduleState {

    object NoSchedule : ScheduleState()

    data class Paused(val scheduleName: String, val schedules: List<ScheduleDomainModel>) : ScheduleState()

    data class Disabled(val scheduleName: String, val schedules: List<ScheduleDomainModel>) : ScheduleState()

    data class Suspended(val scheduleName: String) : ScheduleState()

    data class Enabled(val scheduleName: String, val schedules: List<ScheduleDomainModel>) : ScheduleState()
}
