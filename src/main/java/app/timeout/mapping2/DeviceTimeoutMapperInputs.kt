/*
 * Holds MapperInput, a data class pairing a device timeout state with a MAC address.
 */
package app.timeout.mapping2

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel

class DeviceTimeoutMapperInputs {
    data class MapperInput(
        val deviceTimeoutState: DeviceTimeoutStateDataModel,
        val macAddress: String
    )
}
