/*
 * Maps a data-layer mobility state to the domain MobilityState. For stationary devices, it passes
 * the room assignment and the input's room name to the room assignment mapper.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.DeviceMobilityStateDataModel
import app.device.details.MobilityState
import mapper.DomainMapper
class MobilityStateDataToDomainMapper(
    private val roomAssignmentStateDataToDomainMapper: RoomAssignmentStateToDomainMapper
) : DomainMapper<DeviceMobilityStateDataMapperInput, MobilityState>() {

    override fun map(input: DeviceMobilityStateDataMapperInput): MobilityState {
        // Binding the subject enables the smart cast to Stationary in the first branch.
        return when (val deviceMobilityState = input.deviceMobilityState) {
            is DeviceMobilityStateDataModel.Stationary -> MobilityState.Stationary(
                roomAssignmentState = roomAssignmentStateDataToDomainMapper.toDomain(
                    RoomAssignmentStateDataMapperInput(
                        roomAssignment = deviceMobilityState.roomAssignmentState,
                        roomName = input.roomName
                    )
                )
            )

            // Mobile carries no room data, so roomName is unused on this path.
            DeviceMobilityStateDataModel.Mobile -> MobilityState.Mobile
        }
    }
}
