/*
 * Names a schedule, by its id, for a given freeze subject.
 */
package app.freeze2

data class SyraVoRequestDomainModel(
    val freezeSubjectId: FreezeSubject,
    val scheduleId: String
)
