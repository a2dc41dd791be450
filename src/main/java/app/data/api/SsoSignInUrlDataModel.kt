/*
 * Holds an SSO sign-in link and a fixed API path context, with equality, hashing and string output
 * built from both fields.
 */
package app.data.api

class SsoSignInUrlDataModel(
    val ssoSignInLink: String
) {
    /**
     * Every instance gets this same literal, so in practice only ssoSignInLink tells two instances
     * apart.
     */
    val apiUrlContext = "provisioning/sso/partners"

    override fun toString(): String {
        return "SsoSignInUrlDataModel(ssoSignInLink=$ssoSignInLink, apiUrlContext=$apiUrlContext)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoSignInUrlDataModel) return false
        if (ssoSignInLink != other.ssoSignInLink) return false
        if (apiUrlContext != other.apiUrlContext) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ssoSignInLink.hashCode()
        result = 31 * result + apiUrlContext.hashCode()
        return result
    }
}
