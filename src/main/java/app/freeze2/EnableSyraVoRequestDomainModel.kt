/*
 * Names the schedule, by its id, to enable for a freeze subject.
 */
package app.freeze2

data class EnableSyraVoRequestDomainModel(
    val freezeSubjectId: FreezeSubject,
    val syraVoId: String
)
