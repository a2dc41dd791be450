/*
 * Builds a redirect URL by adding three query parameters to the input's redirect URI: state
 * (always "1"), code (the authorization code) and publicBaseUrl.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.BuyNodeUrlDataModel as NodeSummaryDataModel

class AuthUrlBuilder {
    fun buildAuthUrl(input: NodeSummaryDataModel) : String {
        // Parameters keep the order state, code, publicBaseUrl, and their values are inserted
        // without encoding; for example "cb?a=b" becomes "cb?a=b&state=1&code=..." and "cb"
        // becomes "cb?state=1&code=...".
        return input.redirectUri + mapOf(
            "state" to "1",
            "code" to input.authorizationCode,
            "publicBaseUrl" to input.publicBaseUrl,
        ).toList().joinToString(
            separator = "&",
            prefix = if (input.redirectUri.contains("?")) "&" else "?",
        ) { (k, v) -> "$k=$v" }
    }
}
