/*
 * Copies a detection input's MAC address and detection flag unchanged into a DetectionDevice, with
 * no lookup, defaulting or validation.
 */
package app.motion.mapping

import app.motion6.DetectionDevice
import app.motion6.DetectionDeviceInput
import mapper.DomainMapper
class DetectionDeviceMapper : DomainMapper<DetectionDeviceInput, DetectionDevice>() {
    override fun map(input: DetectionDeviceInput): DetectionDevice {
        return DetectionDevice(
            macAddress = input.macAddress,
            isUsedForDetection = input.isUsedForDetection
        )
    }
}
