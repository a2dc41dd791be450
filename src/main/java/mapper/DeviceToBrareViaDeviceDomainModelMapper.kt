package mapper

import app.device.models.DeviceDomainModel
import network.domain2.BrareViaDeviceDomainModel

/**
 * Maps a device to a row of the pick-a-device-for-an-IP-reservation list; the device whose address is
 * [Input.thisDeviceIpAddress] is marked as the current one.
 */
class DeviceToBrareViaDeviceDomainModelMapper {

    fun map(input: Input): BrareViaDeviceDomainModel = with(input.device) {
        BrareViaDeviceDomainModel(
            macAddress = macAddress,
            name = name,
            isConnected = isConnected,
            lastConnectedAt = lastConnectedAtTimestamp,
            isCurrentDevice = ipAddress.isNotBlank() && ipAddress == input.thisDeviceIpAddress
        )
    }

    /** A device and the IP address of the device the app runs on. */
    data class Input(val device: DeviceDomainModel, val thisDeviceIpAddress: String)
}
