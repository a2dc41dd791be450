package app.auth3

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import com.galdenix.source.network.NetworkClient
import encoding.Base64Encoder

/** Builds the Basic authorization value (stored user id and access token) that web-store calls send. */
class BasicAuthHeaderProvider(
    private val preferenceStore: PreferenceStore,
    private val base64Encoder: Base64Encoder
) {
    fun buildAuthorizationHeader(): String =
        NetworkClient.AuthHeaderStrategy.Basic(base64Encoder)
            .buildAuthorization(preferenceStore, StringKey.AccessToken)
            .orEmpty()
}
