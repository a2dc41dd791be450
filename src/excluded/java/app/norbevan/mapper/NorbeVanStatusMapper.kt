/*
 * Translates the domain ConnectionStatus into the UI status model one to one, Connected to
 * Connected and Disconnected to Disconnected, with no else branch.
 */
package app.norbevan.mapper

import app.common.mapper2.UiMapper
import app.norbevan.model.ConnectionStatusUiModel
import flex.connection.ConnectionStatus

/**
 * Maps the flex connection to ui state
 */
internal class NorbeVanStatusMapper :
    UiMapper<ConnectionStatus, ConnectionStatusUiModel>() {

    override fun mapInput(input: ConnectionStatus): ConnectionStatusUiModel = when (input) {
        is ConnectionStatus.Connected -> ConnectionStatusUiModel.Connected
        is ConnectionStatus.Disconnected -> ConnectionStatusUiModel.Disconnected
    }
}
