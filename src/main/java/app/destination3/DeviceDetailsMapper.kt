/*
 * Turns a quarantined-device presentation model into a device list item, choosing the online or
 * offline variant from isConnected. Both variants get the same fields. The person image goes
 * through the injected image mapper. The onlineTime text comes from connectedStateString, which
 * picks a connected or disconnected string resource and fills it with the formatted last-connected
 * timestamp.
 */
package app.destination3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devices.DevicesListItem
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import devices.presentation.QuarantinedDeviceItemPresentationModel

class DeviceDetailsMapper(
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper,
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val resources: Resources,
) : UiMapper<QuarantinedDeviceItemPresentationModel, DevicesListItem.DeviceItem>() {
    /**
     * Only the item type and the onlineTime resource differ between the two branches, so a field
     * added to one constructor call must also be added to the other.
     */
    override fun mapInput(input: QuarantinedDeviceItemPresentationModel): DevicesListItem.DeviceItem {
        return if (input.isConnected) {
            DevicesListItem.DeviceItem.DeviceOnlineItem(
                macAddress = input.macAddress,
                hostName = input.hostName,
                name = input.name,
                icon = input.icon,
                onlineTime = connectedStateString(input.lastConnectedTimestamp, true),
                personId = input.personId,
                personImage = personImagePresentationToUiMapper.map(input.personImageUrl),
                isThisDevice = input.isThisDevice
            )
        } else {
            DevicesListItem.DeviceItem.DeviceOfflineItem(
                macAddress = input.macAddress,
                hostName = input.hostName,
                name = input.name,
                onlineTime = connectedStateString(input.lastConnectedTimestamp, false),
                personId = input.personId,
                icon = input.icon,
                personImage = personImagePresentationToUiMapper.map(input.personImageUrl),
                isThisDevice = input.isThisDevice
            )
        }
    }

    /**
     * The timestamp is formatted with formatSafely and passed as the single format argument of
     * whichever resource the connected flag selects. Any timestamp format change therefore affects
     * both states.
     */
    fun connectedStateString(timestamp: Long, connected: Boolean): String {
        val string = if (connected) {
            R.string.device_details_connected_state_timestamp
        } else {
            R.string.device_disconnected_state_timestamp
        }
        return resources.getString(string, snakeTimestampUiMapper.formatSafely(timestamp))
    }
}
