/*
 * Turns a device rename domain model into the rename request data model, copying the MAC address
 * and new name unchanged.
 */
package app.mapper.connection

import util.reflect.DataMapper
import app.device.models.DeviceRenameDomainModel
import app.device.rename.DeviceRenameRequestDataModel

class ModelPairMapper: DataMapper<Any, Any>() {
    override fun mapToData(o: Any): Any {
        val input = o as DeviceRenameDomainModel

        return DeviceRenameRequestDataModel(
            macAddress = input.macAddress,
            newName = input.newName,
        )
    }
}
