/*
 * Builds a response whose call and body channel are supplied directly, while status, headers,
 * version and timings come from the wrapped response.
 */
package client.call

import app.network.response.HttpResponse
import io.ktor.utils.io.ByteReadChannel

class DelegatingHttpResponse(
    override val call: io.ktor.client.call.HttpClientCall,
    override val content: ByteReadChannel,
    private val origin: app.network.response.HttpResponse
) : HttpResponse() {

    /**
     * Copied once at construction, unlike the getters below, which read the wrapped response on
     * every access.
     */
    override val coroutineContext = origin.coroutineContext

    override val headers get() = origin.headers

    override val requestTime get() = origin.requestTime

    override val responseTime get() = origin.responseTime

    override val status get() = origin.status

    override val version get() = origin.version
}
