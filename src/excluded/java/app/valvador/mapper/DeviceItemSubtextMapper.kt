/*
 * Turns a device's connection state into one line of subtext, choosing both the wording and the
 * emphasis level. Connected states give a primary item, disconnected states give a secondary item,
 * and timeout gives a tertiary item. Times are formatted by the injected RecentTimeStampUiMapper
 * and inserted into localized string resources. Network-specific states first look up a network
 * label string and pass it as an extra format argument ahead of the time.
 */
package app.valvador.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.device.presentation.DeviceItemSubtextState
import app.ui.devicedetails.SubtextItem
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R

class DeviceItemSubtextMapper(
    private val resources: Resources,
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper
) : UiMapper<DeviceItemSubtextState, SubtextItem>() {

    override fun mapInput(input: DeviceItemSubtextState): SubtextItem {
        // This when is an expression with no else, so every DeviceItemSubtextState subtype needs a
        // branch here or the code does not compile.
        return when (input) {
            is DeviceItemSubtextState.Connected.Direct -> {
                // Direct and Wired build identical text from the same resource; which branch
                // matched is not visible in the result.
                SubtextItem.PrimarySubtextItem(
                    resources.getString(
                        R.string.device_details_connected_state_timestamp,
                        snakeTimestampUiMapper.formatSafely(input.timeMillis)
                    )
                )
            }
            is DeviceItemSubtextState.Connected.Wired -> {
                SubtextItem.PrimarySubtextItem(
                    resources.getString(
                        R.string.device_details_connected_state_timestamp,
                        snakeTimestampUiMapper.formatSafely(input.timeMillis)
                    )
                )
            }
            is DeviceItemSubtextState.Connected.OnFlex -> {
                // Two format arguments, in order: the device_network_flex label first, then the
                // formatted time.
                SubtextItem.PrimarySubtextItem(
                    resources.getString(
                        R.string.device_connected_state_on_network_timestamp,
                        resources.getString(R.string.device_network_flex),
                        snakeTimestampUiMapper.formatSafely(input.timeMillis)
                    )
                )
            }
            is DeviceItemSubtextState.Timeout -> {
                // The state's own time is not read here; the formatter is always given a fixed 0.
                SubtextItem.TertiarySubtextItem(
                    resources.getString(
                        R.string.device_timeout_state_timestamp,
                        snakeTimestampUiMapper.formatSafely(0)
                    )
                )
            }
            is DeviceItemSubtextState.Disconnected.LastOnFlex -> {
                // Uses the same last-connected string as the LastOnHomepass branch below; only the
                // network label argument differs.
                SubtextItem.SecondarySubtextItem(
                    resources.getString(
                        R.string.device_last_connected_to_network_timestamp,
                        resources.getString(R.string.device_network_flex),
                        snakeTimestampUiMapper.formatSafely(input.timeMillis)
                    )
                )
            }
            is DeviceItemSubtextState.Disconnected.LastOnHomepass -> {
                SubtextItem.SecondarySubtextItem(
                    resources.getString(
                        R.string.device_last_connected_to_network_timestamp,
                        resources.getString(R.string.device_network_homepass),
                        snakeTimestampUiMapper.formatSafely(input.timeMillis)
                    )
                )
            }
            is DeviceItemSubtextState.Disconnected.Since -> {
                // A positive time is formatted and shown. Zero or a negative value skips the
                // formatter and uses the fixed more-than-thirty-days string, so timeMillis = 0
                // yields that message.
                SubtextItem.SecondarySubtextItem(
                    if (input.timeMillis > 0L) {
                        resources.getString(
                            R.string.device_disconnected_state_timestamp,
                            snakeTimestampUiMapper.formatSafely(input.timeMillis)
                        )
                    } else {
                        resources.getString(
                            R.string.device_disconnected_state_more_than_thirty_days_timestamp
                        )
                    }
                )
            }
        }
    }
}
