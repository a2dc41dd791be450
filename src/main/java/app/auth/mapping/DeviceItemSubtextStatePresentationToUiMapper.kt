package app.auth.mapping

import app.common.mapper2.UiMapper
import app.model.ConnectionState
import app.time.strings.LocationTimeStampToUiMapper
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import ui.state.DeviceStatusText
import ui.state.DeviceStatusText.Connected as ConnectedStatusText
import ui.state.DeviceStatusText.Disconnected as DisconnectedStatusText
import ui.state.DeviceStatusText.FrozenIndefinitelyStatusText
import ui.state.DeviceStatusText.FrozenStatusText
import ui.state.DeviceStatusText.QuarantinedStatusText
import ui.state.DeviceStatusText.Timeout as TimeoutStatusText

/**
 * Maps a device's connection state to its status subtext; only the timestamp-bearing states need a
 * formatter.
 */
class DeviceItemSubtextStatePresentationToUiMapper(
    private val timestampToSnakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val timestampToEndsAtDateTimestampUiMapper: LocationTimeStampToUiMapper,
) : UiMapper<ConnectionState, DeviceStatusText>() {
    override fun mapInput(input: ConnectionState): DeviceStatusText {
        return when (input) {
            is ConnectionState.Connected -> ConnectedStatusText(
                timestampToSnakeTimestampUiMapper.formatValue(input.lastConnectedAtMilliseconds)
            )
            is ConnectionState.Disconnected -> DisconnectedStatusText(
                timestampToSnakeTimestampUiMapper.formatValue(input.lastConnectedAtMilliseconds),
                input.lastConnectedAtMilliseconds
            )
            // Idle, Searching and Unknown carry no data, so they map to fixed status texts with no
            // formatting.
            is ConnectionState.Idle -> FrozenStatusText
            is ConnectionState.Searching -> FrozenIndefinitelyStatusText
            is ConnectionState.Unknown -> QuarantinedStatusText
            is ConnectionState.Timeout -> TimeoutStatusText(
                timestampToEndsAtDateTimestampUiMapper.formatValue(input.durationInSeconds.toLong())
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
