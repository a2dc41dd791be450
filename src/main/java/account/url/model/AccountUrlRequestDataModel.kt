/*
 * Describes an account URL request for the data layer.
 */
package account.url.model

/**
 * Every field but redirectUri has a default, so callers may pass redirectUri alone.
 */
data class AccountUrlRequestDataModel constructor(
    val redirectUri: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val responseType: String = "code",
    val responseFormat: String = "json",
    val csrfStateCode: String = "1",
    val authorizationScope: String = "userInfo",
)
