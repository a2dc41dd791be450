package app.mapper2

import room.update.UpdateRoomDevicesRequestApiModel
import room.update.UpdateRoomDevicesRequestDataModel
import util.reflect.DataToApiMapper

/**
 * Sends only the new device list; the room id is not part of this request body.
 */
class UpdateRoomDevicesRequestDataToApiMapper : DataToApiMapper<UpdateRoomDevicesRequestDataModel, UpdateRoomDevicesRequestApiModel>() {

    override fun map(input: UpdateRoomDevicesRequestDataModel): UpdateRoomDevicesRequestApiModel =
        UpdateRoomDevicesRequestApiModel(
            deviceMacAddressList = input.newDevices.toList(),
        )
}
