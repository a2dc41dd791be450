/*
 * Builds an UpdateRoomNameRequest from the presentation model by copying roomId and newName
 * unchanged.
 */
package motion.mapping

import mapper.DomainMapper
import device.room.motion.UpdateRoomNameRequest
import presentation.devicemodel.UpdateRoomNamePresentationModel

class DeviceRoomMapper: DomainMapper<UpdateRoomNamePresentationModel, UpdateRoomNameRequest>() {
    override fun map(input: UpdateRoomNamePresentationModel): UpdateRoomNameRequest {
        return UpdateRoomNameRequest(
            roomId = input.roomId,
            newName = input.newName
        )
    }
}
