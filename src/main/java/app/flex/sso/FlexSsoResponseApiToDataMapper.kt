/*
 * Converts the SSO lookup response from its API shape to the data shape, turning each null field
 * into an empty string.
 */
package app.flex.sso

import mapper.DomainMapper
class FlexSsoResponseApiToDataMapper : DomainMapper<FlexSsoResponseApiModel, FlexSsoResponseDataModel>() {
    override fun map(model: FlexSsoResponseApiModel) =
        FlexSsoResponseDataModel(
            uri = model.uri.orEmpty(),
            login = model.login.orEmpty(),
            logout = model.logout.orEmpty(),
            refreshToken = model.refreshToken.orEmpty()
        )
}
