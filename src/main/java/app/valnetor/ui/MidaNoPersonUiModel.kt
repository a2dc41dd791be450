/*
 * Holds display values for a person row, its collapse state and assigned device rows.
 */
package app.valnetor.ui

data class MidaNoPersonUiModel(
    val id: String,
    val profileUrl: String,
    val title: String,
    val subTitle: String,
    val isPrioritizing: Boolean,
    val isPrioritized: Boolean,
    val isCollapsed: Boolean,
    val assignedDevices: List<MidaNoDeviceUiModel>
)
