package partnersignin

import auth.domain2.SsoSignInResponse

/**
 * Written for the build from its callers (DefaultSsoPartnerSignInResponseParser implements it,
 * SsoSignInUseCaseImpl calls parse); found under no name in either tree (also imported as
 * parser.PartnerSignInResponseParser and sso.PartnerSignInResponseParser).
 */
interface PartnerSignInResponseParser {
    fun parse(signInResponse: String): SsoSignInResponse
}
