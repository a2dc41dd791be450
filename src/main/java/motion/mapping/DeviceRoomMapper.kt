package motion.mapping

import mapper.DomainMapper as SerializingEncoder
import device.room.motion.UpdateRoomNameRequest
import presentation.devicemodel.UpdateRoomNamePresentationModel

class DeviceRoomMapper: SerializingEncoder<UpdateRoomNamePresentationModel, UpdateRoomNameRequest>() {
    override fun map(input: UpdateRoomNamePresentationModel): UpdateRoomNameRequest {
        // Renames the presentation field newName to roomName; the room id passes through
        // unchanged.
        return UpdateRoomNameRequest(
            roomId = input.roomId,
            newName = input.newName
        )
    }
}
