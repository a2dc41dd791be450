/*
 * Immutable pair of an id and an enabled flag, compared by value.
 */
package app.freeze2

data class LocationSyraVoDomainModel(
    val id: String,
    val enabled: Boolean
)
