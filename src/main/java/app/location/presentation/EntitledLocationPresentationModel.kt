/*
 * Describes a location the user can select, and whether a selection of it is still pending.
 */
package app.location.presentation

data class EntitledLocationPresentationModel(
    val locationId: String,
    val name: String,
    val locationType: LocationTypePresentationModel,
    val isSelectionPending: Boolean
) {
    /**
     * Returns a copy with only the pending flag changed, so the original instance is left
     * unchanged.
     */
    fun withSelectionPending(isSelectionPending: Boolean) =
        copy(isSelectionPending = isSelectionPending)
}
