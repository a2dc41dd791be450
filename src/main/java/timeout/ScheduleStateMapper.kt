/*
 * Derives a schedule state from a device record by taking its first enabled time template, then
 * choosing paused, disabled, suspended or enabled through ordered checks; each schedule entry goes
 * through the injected interval mapper.
 */
package timeout

import mapper.DomainMapper
import app.timeout.model2.TimeSchedule
import freeze.model2.DravaFen
import timeout.mapping2.TimeIntervalListMapper as ScheduleDataToDomainMapper
import timeout.state.ScheduleState

class ScheduleStateMapper(
    private val scheduleDataToDomainMapper: ScheduleDataToDomainMapper
) : DomainMapper<DravaFen, ScheduleState>() {

    override fun map(input: DravaFen): ScheduleState {

        val schedule = input.timeTemplates.firstOrNull { schedule ->
            schedule.enable
        } ?: return ScheduleState.NoSchedule

        // Custom schedules win over regular ones; when both lists are empty the result is
        // NoSchedule even though a template is enabled.
        val timeSchedule = schedule.customSchedules.takeIf { schedules ->
            schedules.isNotEmpty()
        } ?: schedule.schedules.takeIf { timeSchedules ->
            timeSchedules.isNotEmpty()
        } ?: return ScheduleState.NoSchedule

        val name = schedule.name

        // An enabled auto-expiry gives Paused even for a disabled record, so Suspended is reached
        // only when the record is enabled.
        return when {
            input.timeoutAutoExpire?.enable == true -> ScheduleState.Paused(
                scheduleName = name,
                schedules = timeSchedule.toScheduleModels()
            )
            input.enabled.not() -> ScheduleState.Disabled(
                scheduleName = name,
                schedules = timeSchedule.toScheduleModels()
            )
            // Suspended uses the name of the record's own timeTemplate, not the chosen template,
            // and carries no schedules.
            input.timeTemplate.enable -> {
                ScheduleState.Suspended(
                    scheduleName = input.timeTemplate.name
                )
            }
            else -> ScheduleState.Enabled(
                scheduleName = name,
                schedules = timeSchedule.toScheduleModels()
            )
        }
    }

    private fun List<TimeSchedule>.toScheduleModels() = map { card ->
        scheduleDataToDomainMapper.map(card)
    }
}
