/*
 * Picks the connected or disconnected style for a ConnectionStatusUiModel, so the output is one of
 * two fixed FlexServiceStatusStyle values.
 */
package app.norbevan.mapper

import app.common.mapper2.UiMapper
import app.norbevan.model.ConnectionStatusUiModel
import app.ui.flex.FlexServiceStatusStyle

/**
 * Maps the flex connection to a specific connection style
 */
internal class NorbeVanModeMapper : UiMapper<ConnectionStatusUiModel, FlexServiceStatusStyle>() {

    override fun mapInput(input: ConnectionStatusUiModel): FlexServiceStatusStyle {
        // There is no else branch, so any new status model case must be added here.
        return when (input) {
            is ConnectionStatusUiModel.Connected -> FlexServiceStatusStyle.ConnectedStyle
            is ConnectionStatusUiModel.Disconnected -> FlexServiceStatusStyle.DisconnectedStyle
        }
    }
}
