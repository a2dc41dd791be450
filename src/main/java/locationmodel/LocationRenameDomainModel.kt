package locationmodel

/** A new name for a location. */
data class LocationRenameDomainModel(
    val locationId: String,
    val locationName: String
)
