/*
 * Carries one network choice for display: its name, password, selection flag, colour and
 * description.
 */
package app.monitor.control

data class MonitorControlModeNetworkSelectionUiModel(
    val networkName: String,
    val password: String,
    val isSelected: Boolean,
    val selectedNetworkColor: Int,
    val description: String
)
