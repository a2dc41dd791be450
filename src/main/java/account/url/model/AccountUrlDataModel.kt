/*
 * Carries the same three account URL fields as the API model, for the data layer.
 */
package account.url.model

data class AccountUrlDataModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String,
)
