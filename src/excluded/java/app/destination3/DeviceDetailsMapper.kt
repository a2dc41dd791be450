package app.destination3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devices.DevicesListItem
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R
import devices.presentation.QuarantinedDeviceItemPresentationModel

internal class DeviceDetailsMapper(
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper,
    private val snakeTimestampUiMapper: RecentTimeStampUiMapper,
    private val resources: Resources,
) : UiMapper<QuarantinedDeviceItemPresentationModel, DevicesListItem.DeviceItem>() {
    override fun mapInput(input: QuarantinedDeviceItemPresentationModel): DevicesListItem.DeviceItem {
        // Online and offline items carry the same fields; only the item type and the status
        // wording depend on the connection.
        return if (input.isConnected) {
            DevicesListItem.DeviceItem.DeviceOnlineItem(
                deviceMac = input.macAddress,
                hostName = input.hostName,
                name = input.name,
                icon = input.icon,
                status = connectedStateString(input.lastConnectedTimestamp, true),
                personId = input.personId,
                imageSource = personImagePresentationToUiMapper.map(input.personImageUrl),
                isThisDevice = input.isThisDevice
            )
        } else {
            DevicesListItem.DeviceItem.DeviceOfflineItem(
                deviceMac = input.macAddress,
                hostName = input.hostName,
                name = input.name,
                status = connectedStateString(input.lastConnectedTimestamp, false),
                personId = input.personId,
                icon = input.icon,
                imageSource = personImagePresentationToUiMapper.map(input.personImageUrl),
                isThisDevice = input.isThisDevice
            )
        }
    }

    /**
     * The timestamp is shown in both cases; the connected flag only picks which string resource
     * wraps it.
     */
    fun connectedStateString(timestamp: Long, connected: Boolean): String {
        val string = if (connected) {
            R.string.device_details_connected_state_timestamp
        } else {
            R.string.device_disconnected_state_timestamp
        }
        // The formatted timestamp fills the single placeholder of the chosen resource.
        return resources.getString(string, snakeTimestampUiMapper.toUi(timestamp))
    }
}
