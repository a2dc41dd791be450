package partnersignin

import auth.domain2.SsoSignInResponse

/**
 * Parses the partner sign-in response: DefaultSsoPartnerSignInResponseParser implements it,
 * SsoSignInUseCaseImpl calls parse (also imported as parser.PartnerSignInResponseParser and
 * sso.PartnerSignInResponseParser).
 */
interface PartnerSignInResponseParser {
    fun parse(signInResponse: String): SsoSignInResponse
}
