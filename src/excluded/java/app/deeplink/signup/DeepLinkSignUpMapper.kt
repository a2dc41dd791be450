/*
 * Builds the sign-up deep-link payload from a resend-email request and two configuration strings.
 * The email is copied across unchanged, the profile string is converted by the injected profile
 * mapper, and the link string is passed through as is.
 */
package app.deeplink.signup

import util.reflect.DataMapper
import app.deeplink.profile.DeepLinkProfileMapper
import app.deeplink.signup.model.DeepLinkSignUp
import app.deeplink.signup.model.SignUpDeepLink
import email.validation.ResendEmailRequestDomainModel

class DeepLinkSignUpMapper(private val deepLinkProfileToProfileTypeDataMapper: DeepLinkProfileMapper) :
    DataMapper<DeepLinkSignUpMapper.MapperInput, DeepLinkSignUp>() {

    /**
     * DataMapper maps from a single input type, so the three sources are bundled here.
     */
    data class MapperInput(
        val resendEmailRequest: ResendEmailRequestDomainModel,
        val deepLinkConfigurationSignUpDeepLink: String,
        val deepLinkConfigurationSignUpApplicationProfile: String,
    )

    override fun mapToData(input: MapperInput): DeepLinkSignUp {
        val email = input.resendEmailRequest.email
        val applicationProfile =
            deepLinkProfileToProfileTypeDataMapper.map(input.deepLinkConfigurationSignUpApplicationProfile)
        val deepLink = input.deepLinkConfigurationSignUpDeepLink

        /**
         * The link and its mapped profile are paired in SignUpDeepLink, kept apart from the email.
         */
        return DeepLinkSignUp(email, SignUpDeepLink(deepLink, applicationProfile))
    }
}
