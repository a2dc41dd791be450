/*
 * Builds the API rename request from the data model, sending only the new name as the nickname;
 * the MAC address is not carried over.
 */
package app.mapper.connection

import app.device.rename.DeviceRenameRequestApiModel
import app.device.rename.DeviceRenameRequestDataModel
import apimapping.DataToApiMapper

class ProtoMessageMapper : DataToApiMapper<DeviceRenameRequestDataModel, DeviceRenameRequestApiModel>() {
    override fun toApi(input: DeviceRenameRequestDataModel): DeviceRenameRequestApiModel {
        return DeviceRenameRequestApiModel(nickname = input.newName)
    }
}
