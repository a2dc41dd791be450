/*
 * Wraps an existing request scope and forwards attributes, coroutine context, headers, method and
 * URL to it on every read.
 */
package client.call

import app.http.pipeline.HttpRequestScope

class DelegatingHttpRequest(
    private val call: io.ktor.client.call.HttpClientCall,
    private val origin: HttpRequestScope
) : HttpRequestScope {

    override val attributes get() = origin.attributes

    override val coroutineContext get() = origin.coroutineContext

    override val headers get() = origin.headers

    override val method get() = origin.method

    override val url get() = origin.url
}
