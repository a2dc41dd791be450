/*
 * Maps an SSO sign-in URL API response to a data model, carrying its ssoUri over as ssoSignInLink.
 */
package app.data.mapper

import app.data.api.SsoSignInUrlApiModel as SsoSignInResponse
import app.data.api.SsoSignInUrlDataModel
import mapper.DomainMapper
class SsoSignInLocationDataToApiMapper : DomainMapper<SsoSignInResponse, SsoSignInUrlDataModel>() {

    override fun map(input: SsoSignInResponse) = SsoSignInUrlDataModel(
        ssoSignInLink = input.ssoUri
    )
}
