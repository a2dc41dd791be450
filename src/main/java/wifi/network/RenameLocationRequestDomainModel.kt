/*
 * Request to give the location with this id a new name.
 */
package wifi.network

data class RenameLocationRequestDomainModel(
    val locationId: String,
    val locationName: String
)
