/*
 * Holds MapperInput, a data class pairing a MAC address with its device timeout state data model.
 */
package app.timeout.mapping2

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel

class MacTimeoutMapperInputs {
    data class MapperInput(
        val macAddress: String,
        val deviceTimeoutStateDataModel: DeviceTimeoutStateDataModel
    )
}
