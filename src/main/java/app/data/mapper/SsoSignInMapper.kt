/*
 * Combines the SSO sign-in URL data with a separately supplied session-share flag into the domain
 * sign-in configuration.
 */
package app.data.mapper

import app.data.api.SsoSignInUrlDataModel
import auth.domain2.SsoSignInConfiguration
import mapper.DomainMapper
class SsoSignInMapper :
    DomainMapper<SsoSignInMapper.MapperInput, SsoSignInConfiguration>() {

    override fun map(input: MapperInput) =
        with(input.ssoSignInUrlDataModel) {
            // The link and API URL context are copied from the data model; only the flag comes
            // from the wrapper.
            SsoSignInConfiguration(
                ssoSignInLink = ssoSignInLink,
                apiUrlContext = apiUrlContext,
                isSessionShareEnabled = input.isSessionShareEnabled
            )
        }

    data class MapperInput(
        val ssoSignInUrlDataModel: SsoSignInUrlDataModel,
        val isSessionShareEnabled: Boolean
    )
}
