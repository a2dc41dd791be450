/*
 * Forwards Ktor HTTP client log messages to the token refresh network client's logger at debug
 * level.
 */
package app.network.tokenrefresh

import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import io.ktor.client.plugins.logging.Logger

class TokenRefreshLogAdapter(
    private val client: TokenRefreshNetworkClient
) : Logger {

    override fun log(message: String) {
        client.logger.d(message)
    }
}
