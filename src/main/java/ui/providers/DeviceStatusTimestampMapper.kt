/*
 * Builds a device's status line by choosing the connected or disconnected string resource from the
 * online flag. Both branches insert the last state-change time, formatted the same way by the
 * recent-timestamp mapper.
 */
package ui.providers

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R

class DeviceStatusTimestampMapper(
    private val resources: Resources,
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper
) : UiMapper<ProviderInput, String>() {

    override fun mapInput(input: ProviderInput): String {
        return if (input.isDeviceOnline) {
            resources.getString(
                R.string.device_connected_state_timestamp,
                snakeTimestampUiMapper.formatSafely(input.lastStateChangedAtMillisecond)
            )
        } else {
            resources.getString(
                R.string.device_disconnected_state_timestamp,
                snakeTimestampUiMapper.formatSafely(input.lastStateChangedAtMillisecond)
            )
        }
    }

}
