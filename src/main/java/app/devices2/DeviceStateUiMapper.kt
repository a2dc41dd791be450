package app.devices2

import quarantine.PauseDuration
import quarantine.QuarantineDeviceRequestDomainModel
import quarantine3.QuarantinedDevicePresentationModel

/**
 * Turns a device plus its active flag into a partial quarantine request keyed by MAC.
 */
class DeviceStateUiMapper : mapper.DomainMapper<DeviceStateUiMapper.DeviceWithState, QuarantineDeviceRequestDomainModel>() {
    override fun map(input: DeviceWithState): QuarantineDeviceRequestDomainModel {
        val deviceWithState = input as DeviceWithState
        // An active state requests a timed pause; inactive requests an indefinite one.
        return QuarantineDeviceRequestDomainModel.PartialQuarantineDeviceRequestDomainModel(
            macAddress = deviceWithState.device.macAddress,
            remainingTimeFrame = if (deviceWithState.isActive) PauseDuration.Timed else PauseDuration.Indefinite
        )
    }

    class DeviceWithState(
        val device: QuarantinedDevicePresentationModel, val isActive: Boolean
    )
}
