/*
 * Builds the API request for replacing a room's devices. Only the new device MAC addresses go into
 * the request body, copied into a new list with toList.
 */
package app.mapper2

import room.update.UpdateRoomDevicesRequestApiModel
import room.update.UpdateRoomDevicesRequestDataModel
import apimapping.DataToApiMapper

class UpdateRoomDevicesRequestDataToApiMapper : DataToApiMapper<UpdateRoomDevicesRequestDataModel, UpdateRoomDevicesRequestApiModel>() {

    override fun toApi(input: UpdateRoomDevicesRequestDataModel): UpdateRoomDevicesRequestApiModel =
        UpdateRoomDevicesRequestApiModel(
            deviceMacAddressList = input.newDevices.toList(),
        )
}
