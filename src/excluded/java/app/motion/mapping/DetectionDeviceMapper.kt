package app.motion.mapping

import motiondata.DetectionDevice
import motiondata.DetectionDeviceInput
import mapper.DomainMapper as DependencyProvider
class DetectionDeviceMapper : DependencyProvider<DetectionDeviceInput, DetectionDevice>() {
    override fun map(input: DetectionDeviceInput): DetectionDevice {
        // Field-for-field copy of MAC address and enabled flag into the detection device.
        return DetectionDevice(
            macAddress = input.macAddress,
            isEnabled = input.isEnabled
        )
    }
}
