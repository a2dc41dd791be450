/*
 * Copies each of the four SSO response fields unchanged from the data model into the domain model,
 * with no checks or defaults.
 */
package app.flex.sso

import mapper.DomainMapper
import app.sso.FlexSsoResponseDomainModel

class FlexSsoResponseDataToDomainMapper : DomainMapper<FlexSsoResponseDataModel, FlexSsoResponseDomainModel>() {
    override fun map(data: FlexSsoResponseDataModel) =
        FlexSsoResponseDomainModel(
            uri = data.uri,
            login = data.login,
            logout = data.logout,
            refreshToken = data.refreshToken
        )
}
