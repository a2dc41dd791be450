/*
 * Mirrors the account URL request data model field for field, but with no defaults.
 */
package account.url.model

data class AccountUrlRequestApiModel(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val responseFormat: String,
    val csrfStateCode: String,
    val authorizationScope: String,
)
