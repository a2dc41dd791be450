/*
 * Models the scheduling states a subject can be in, each carrying the schedules that apply.
 * Indefinite and UnscheduledState carry no schedules.
 */
package app.schedule3

import app.timeout.ScheduleModel

sealed class ScheduleState(open val schedules: Collection<ScheduleModel>) {

    data class Scheduled(
        val name: String,
        override val schedules: Collection<ScheduleModel>
    ) : ScheduleState(schedules)

    data class Frozen(
        val name: String,
        override val schedules: Collection<ScheduleModel>
    ) : ScheduleState(schedules)

    /**
     * Always reports an empty schedule collection, whatever the name.
     */
    data class Indefinite(val name: String) : ScheduleState(listOf())

    data class ScheduledOneTimeAccess(
        val name: String,
        override val schedules: Collection<ScheduleModel>
    ) : ScheduleState(schedules)

    object UnscheduledState : ScheduleState(listOf())
}
