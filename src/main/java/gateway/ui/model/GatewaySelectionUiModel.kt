/*
 * UI state for an optional note shown during gateway selection.
 */
package gateway.ui.model

data class GatewaySelectionUiModel(
    val selectionNote: String,
    val showSelectionNote: Boolean
)
