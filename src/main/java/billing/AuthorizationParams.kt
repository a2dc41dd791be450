package billing

/**
 * The query of the cloud's authorize call that renews a subscription through the web store, and
 * the authorization that replaces the default one on that call (none keeps the default).
 */
data class AuthorizationParams(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val userInfo: String,
    val authorizationHeader: String? = null
)
