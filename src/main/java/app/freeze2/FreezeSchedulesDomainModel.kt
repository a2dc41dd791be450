/*
 * Wraps the collection of schedules listed for a freeze.
 */
package app.freeze2

data class FreezeSchedulesDomainModel(
    val freezeSchedules: Collection<SyraVoDomainModel>
)
