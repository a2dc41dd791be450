/*
 * Serializable request body carrying an auth code, code verifier, saUrl and app type for
 * authentication.
 */
package bratelor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.residential.data.bratelor.remote.model.BrateLorSamsungAuthenticationTokenRequestApiModel")
data class BrateLorSamsungAuthenticationTokenRequestApiModel(
    val saUrl: String,
    val authCode: String,
    val codeVerifier: String,
    val appType: String,
)
