/*
 * Immutable UI data for one location: id, name, type and loading flag.
 */
package app.locationlist

data class EntitledLocationUiModel(
    val id: String,
    val name: String,
    val locationType: LocationTypeUiModel,
    val showLoading: Boolean
)
