package app.locationlist

/**
 * showLoading marks an entry whose loading indicator is visible.
 */
data class EntitledLocationUiModel(
    val id: String,
    val name: String,
    val locationType: LocationType,
    val showLoading: Boolean
)
