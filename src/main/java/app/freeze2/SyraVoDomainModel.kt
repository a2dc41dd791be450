/*
 * Describes one schedule by id and name, with its intervals and whether it is selected.
 */
package app.freeze2

data class SyraVoDomainModel(
    val id: String,
    val name: String,
    val schedule: Collection<SyraVoIntervalDomainModel>,
    val isSelected: Boolean
)
