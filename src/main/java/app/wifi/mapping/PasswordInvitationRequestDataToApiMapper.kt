/*
 * Copies the key id and zone id of an invitation request unchanged into the cloud request model.
 * No zone-type conversion happens here, unlike in the password create and update mappers.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.PasswordInvitationRequestApiModel
import wifi.brabetec.data.PasswordInvitationRequestDataModel

/** The key and access zone a password invitation is made for. */
class PasswordInvitationRequestDataToApiMapper :
    DataMapper<PasswordInvitationRequestDataModel, PasswordInvitationRequestApiModel>() {

    override fun mapToData(input: PasswordInvitationRequestDataModel): PasswordInvitationRequestApiModel {
        return PasswordInvitationRequestApiModel(
            keyId = input.keyId,
            zoneId = input.zoneId
        )
    }
}
