/*
 * Request data to rename a location: the target id and the new name.
 */
package location.model

data class RenameLocationRequestDataModel(
    val locationId: String,
    val locationName: String
)
