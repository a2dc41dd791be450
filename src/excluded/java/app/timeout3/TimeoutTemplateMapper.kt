/*
 * Converts a DeviceTimeout into the network TimeoutTemplate variant of the same kind. Each variant
 * keeps the device MAC address, and only the custom one also copies its duration in seconds.
 */
package app.timeout3

import app.backoff.DeviceTimeout
import util.reflect.DataMapper
class TimeoutTemplateMapper : DataMapper<DeviceTimeout, connect.network.base.model.TimeoutTemplate>() {

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * DeviceTimeout; a new subtype needs its own branch here.
     */
    override fun mapToData(input: DeviceTimeout): connect.network.base.model.TimeoutTemplate = when (input) {
        is DeviceTimeout.CustomTimeout -> connect.network.base.model.TimeoutTemplate.CustomTimeout(
            macAddress = input.macAddress,
            durationInSeconds = input.durationInSeconds
        )
        is DeviceTimeout.IndefiniteTimeout -> connect.network.base.model.TimeoutTemplate.IndefiniteTimeout(
            macAddress = input.macAddress
        )
        is DeviceTimeout.TemplateTimeout -> connect.network.base.model.TimeoutTemplate.TemplateTimeout(
            macAddress = input.macAddress,
            templateId = null
        )
    }
}
