package timeout

import timeout.deviceowner.model.DeviceOwnerTimeoutClearRequestApiModel
import timeout.deviceowner.model.DeviceOwnerTimeoutClearRequestDataModel

/** Maps a request clearing a device owner's timeout to the form the delete call sends. */
class DeviceOwnerTimeoutRequestClearRequestDataToApiMapper {

    fun mapToApi(request: DeviceOwnerTimeoutClearRequestDataModel) =
        DeviceOwnerTimeoutClearRequestApiModel(
            deviceOwner = request.deviceOwner,
            templateId = request.templateId
        )
}
