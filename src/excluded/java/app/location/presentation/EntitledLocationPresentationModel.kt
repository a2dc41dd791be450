package app.location.presentation

data class EntitledLocationPresentationModel(
    val id: String,
    val name: String,
    val locationType: LocationType,
    val isSelectionPending: Boolean
) {
    /**
     * Returns a copy, leaving this instance unchanged.
     */
    fun withSelectionPending(isSelectionPending: Boolean) =
        copy(isSelectionPending = isSelectionPending)
}
