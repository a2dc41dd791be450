package motion.mapping

import app.mapping4.SerializingEncoder
import device.room.motion.UpdateRoomNameRequest
import presentation.devicemodel.UpdateRoomNamePresentationModel

class DeviceRoomMapper: SerializingEncoder<UpdateRoomNamePresentationModel, UpdateRoomNameRequest>() {
    override fun encodeSerializableImpl(input: UpdateRoomNamePresentationModel): UpdateRoomNameRequest {
        // Renames the presentation field newName to roomName; the room id passes through
        // unchanged.
        return UpdateRoomNameRequest(
            roomId = input.roomId,
            newName = input.newName
        )
    }
}
