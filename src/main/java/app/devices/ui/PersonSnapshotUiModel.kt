package app.devices.ui

/**
 * Immutable snapshot for people-related UI.
 */
data class PersonSnapshotUiModel(
    val id: String,
    val name: String,
    val assignedDevicesCount: Int,
    val profileType: String,
    val email: String,
    val emailAvailable: Boolean,
    val isAccessTypeNone: Boolean,
    val accessTypeLabel: String,
    val accessType: UiState,
    val isOwner: Boolean
)
