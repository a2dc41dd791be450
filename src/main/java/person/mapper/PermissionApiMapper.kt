/*
 * Builds the PermissionApiModel for an API request. It translates PermissionData to its Type
 * constant and wraps the deep link in NotificationOptions.
 */
package person.mapper

import app.person.model.PermissionData
import com.galdenix.wifi.data.person.model.PermissionApiModel
import util.reflect.ApiModelMapper

class PermissionApiMapper : ApiModelMapper() {

    data class MapperInput(
        val permission: PermissionData,
        val deepLink: String
    )

    override fun mapToData(input: Any): Any {
        input as MapperInput
        /**
         * The when covers FullAccess, ReadOnly and None with no else branch, so a new
         * PermissionData case stops this compiling until it is mapped.
         */
        val permission = when (input.permission) {
            PermissionData.FullAccess -> PermissionApiModel.Type.FULL_ACCESS
            PermissionData.ReadOnly -> PermissionApiModel.Type.READ_ONLY
            PermissionData.None -> PermissionApiModel.Type.NONE
        }
        return PermissionApiModel(
            permission,
            PermissionApiModel.NotificationOptions(
                input.deepLink
            )
        )
    }
}
