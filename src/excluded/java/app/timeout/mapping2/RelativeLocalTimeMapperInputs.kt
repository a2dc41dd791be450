/*
 * Pairs a device MAC address with its timeout state data model in MapperInput, a data class with
 * value equality and copy.
 */
package app.timeout.mapping2

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import relativetime.DurationInMinutesToRelativeLocalTimeMapper

class RelativeLocalTimeMapperInputs(
    durationInMinutesToRelativeLocalTimeMapper: DurationInMinutesToRelativeLocalTimeMapper
) {
    data class MapperInput(
        val macAddress: String,
        val deviceTimeoutState: DeviceTimeoutStateDataModel
    )
}
