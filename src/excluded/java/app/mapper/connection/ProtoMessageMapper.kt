package app.mapper.connection

import app.device.rename.DeviceRenameRequestApiModel
import app.device.rename.DeviceRenameRequestDataModel
import util.reflect.ApiMapper

/**
 * Only the new name goes into the request body; the MAC address is dropped.
 */
class ProtoMessageMapper : ApiMapper() {
    override fun mapToApi(o: Any): Any {
        val input = o as DeviceRenameRequestDataModel
        return DeviceRenameRequestApiModel(newName = input.newName)
    }
}
