/*
 * Combines a stored invitation with a description that the caller supplies, producing the domain
 * model. Every data field is copied unchanged, so this mapper adds no defaults or checks.
 */
package app.wifi.mapping

import mapper.DomainMapper
import wifi.brabetec.data.PasswordInvitationDataModel
import wifi.brabetec.domain.PasswordInvitationDomainModel

/** Maps a created password invitation, adding the description of the access zone that holds the key. */
class PasswordInvitationDataToDomainMapper :
    DomainMapper<PasswordInvitationDataToDomainMapper.PasswordInvitationInput, PasswordInvitationDomainModel>() {

    /**
     * The description travels alongside the data model because it is not read from it.
     */
    data class PasswordInvitationInput(
        val dataModel: PasswordInvitationDataModel,
        val brabeTecDescription: String
    )

    override fun map(input: PasswordInvitationInput): PasswordInvitationDomainModel = with(input.dataModel) {
        PasswordInvitationDomainModel(
            id = id,
            keyId = keyId,
            url = url,
            wifiNetworkId = wifiNetworkId,
            createdAtMilliseconds = createdAtMilliseconds,
            wifiNetworkDescription = input.brabeTecDescription
        )
    }
}
