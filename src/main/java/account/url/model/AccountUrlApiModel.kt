/*
 * Holds the three strings of an account URL response as decoded from the API.
 */
package account.url.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the descriptor name, also used as the polymorphic class discriminator; JSON
 * keys remain the property names.
 */
@Serializable
@SerialName("com.galdenix.residential.data.settings.model.AccountUrlApiModel")
data class AccountUrlApiModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String,
)
