/*
 * Turns each of the three NorbeVanState cases into the matching ConnectionStatusItem, taking speed
 * text from NorbeVanDownloadSpeedMapper and the status from NorbeVanStatusMapper. Both helpers are
 * UiMappers, so a failure inside either is rethrown as UiMapperException and then wrapped again by
 * this mapper's own map.
 */
package app.norbevan.mapper

import app.common.mapper2.UiMapper
import app.ui.flex.ConnectionStatusItem
import flex.connection.NorbeVanState

/**
 * Maps domain [NorbeVanState] to ui [ConnectionStatusItem] state.
 */
internal class NorbeVanMapper(
    private val norbeVanDownloadSpeedPresentationToUiMapper: NorbeVanDownloadSpeedMapper,
    private val connectionStatusPresentationToUiMapper: NorbeVanStatusMapper
) : UiMapper<NorbeVanState, ConnectionStatusItem>() {

    /**
     * The when has no else, so a new NorbeVanState subtype must get a branch here before this
     * compiles.
     */
    override fun mapInput(input: NorbeVanState): ConnectionStatusItem = when (input) {
        is NorbeVanState.Internet -> {
            ConnectionStatusItem.InternetStatus(
                internetDownloadSpeedText = norbeVanDownloadSpeedPresentationToUiMapper.map(input.downloadSpeedBitsPerSecond),
                internetConnectionStatusMessage = connectionStatusPresentationToUiMapper.map(input.connectionStatus)
            )
        }
        is NorbeVanState.DataCenter -> {
            ConnectionStatusItem.DataCenterStatus(
                dataCenterDownloadSpeedText = norbeVanDownloadSpeedPresentationToUiMapper.map(input.downloadSpeedBitsPerSecond),
                dataCenterStatusMessage = connectionStatusPresentationToUiMapper.map(input.connectionStatus)
            )
        }
        is NorbeVanState.Authentication -> {
            // Only the status is mapped for authentication, and no speed text is produced.
            ConnectionStatusItem.AuthenticationStatus(
                authenticationStatusMessage = connectionStatusPresentationToUiMapper.map(input.connectionStatus)
            )
        }
    }
}
