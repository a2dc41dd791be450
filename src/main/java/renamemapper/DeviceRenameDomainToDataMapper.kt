package renamemapper

import app.device.models.DeviceRenameDomainModel
import app.device.rename.DeviceRenameRequestDataModel
import util.reflect.DataMapper

/**
 * Maps a device rename to the request the device source sends.
 */
class DeviceRenameDomainToDataMapper : DataMapper<DeviceRenameDomainModel, DeviceRenameRequestDataModel>() {
    override fun mapToData(input: DeviceRenameDomainModel): DeviceRenameRequestDataModel =
        DeviceRenameRequestDataModel(macAddress = input.macAddress, newName = input.newName)
}
