/*
 * Converts an API stationary flag and room id into a data-layer mobility state.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DeviceMobilityStateDataModel
import mapper.DomainMapper
class MobilityStateApiToDataMapper(
    private val roomAssignmentStateMapper: StringToRoomAssignmentMapper
) : DomainMapper<MobilityStateApiToDataMapper.MapperInput, DeviceMobilityStateDataModel>() {

    /**
     * A stationary device gets its room id mapped to a room assignment; otherwise roomId is
     * ignored and Mobile is returned.
     */
    override fun map(input: MapperInput): DeviceMobilityStateDataModel = if (input.isStationary) {
        DeviceMobilityStateDataModel.Stationary(
            roomAssignmentState = roomAssignmentStateMapper.map(input.roomId)
        )
    } else DeviceMobilityStateDataModel.Mobile


    data class MapperInput(val isStationary: Boolean, val roomId: String)
}
