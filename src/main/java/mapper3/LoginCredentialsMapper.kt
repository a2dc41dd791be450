/*
 * Builds the single sign-on presentation model from the domain configuration, copying the sign-in
 * link, the API URL context and the session-share flag.
 */
package mapper3

import app.mapping4.PresentationMapper
import auth.domain2.SsoSignInConfiguration
import app.auth.model.SsoSignInConfigurationPresentationModel

class LoginCredentialsMapper: PresentationMapper<SsoSignInConfiguration, SsoSignInConfigurationPresentationModel>() {

    /**
     * Two fields are renamed on the way: ssoSignInLink becomes ssoSignInUrl, and
     * isSessionShareEnabled becomes isSsoSessionShareEnabled.
     */
    override fun map(input: SsoSignInConfiguration): SsoSignInConfigurationPresentationModel = SsoSignInConfigurationPresentationModel(
        ssoSignInUrl = input.ssoSignInLink,
        apiUrlContext = input.apiUrlContext,
        isSsoSessionShareEnabled = input.isSessionShareEnabled
    )
}
