/*
 * Builds a partial quarantine request for a presentation device, choosing the pause duration from
 * the isActive flag paired with it.
 */
package app.devices2

import quarantine.PauseDuration
import quarantine.QuarantineDeviceRequestDomainModel
import quarantine3.QuarantinedDevicePresentationModel

class DeviceStateUiMapper : mapper.DomainMapper<DeviceStateUiMapper.DeviceWithState, QuarantineDeviceRequestDomainModel>() {
    override fun map(input: DeviceWithState): QuarantineDeviceRequestDomainModel {
        // isActive true requests a Timed pause and false an Indefinite one; only the MAC address
        // is taken from the device.
        return QuarantineDeviceRequestDomainModel.PartialQuarantineDeviceRequestDomainModel(
            macAddress = input.device.macAddress,
            remainingTimeFrame = if (input.isActive) PauseDuration.Timed else PauseDuration.Indefinite
        )
    }

    class DeviceWithState(
        val device: QuarantinedDevicePresentationModel, val isActive: Boolean
    )
}
