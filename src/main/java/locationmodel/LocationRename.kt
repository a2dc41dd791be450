package locationmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A location rename: the location to rename (path) and the options sent as the body. */
data class LocationRename(
    val locationId: String,
    val options: LocationRenameOptions,
)

@Serializable
data class LocationRenameOptions(
    @SerialName("name")
    val locationName: String,
)
