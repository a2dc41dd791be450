/*
 * Names the schedule, by its id, to disable for a freeze subject.
 */
package app.freeze2

data class DisableLocationScheduleRequestDomainModel(
    val freezeSubjectId: FreezeSubject,
    val syraVoId: String
)
