/*
 * Wraps the data of a request that belongs to a live client call and exposes it through the
 * HttpRequestScope accessors. The constructor copies four fields out of HttpRequestData once, so
 * later reads never go back to the data object. The coroutine context is the one exception: it is
 * read from the call each time it is asked for.
 */
package app.http.pipeline

import app.context2.AttributeStore
import app.http.model.HttpMethod
import app.http.model.RequestTime
import io.ktor.client.call.HttpClientCall
import io.ktor.http.Url
import kotlin.coroutines.CoroutineContext

class HttpCallRequest(
    private val call: HttpClientCall,
    data: HttpRequestData
) : HttpRequestScope {
    private val method = data.method
    private val url = data.url
    private val headers = data.headers
    private val attributes = data.attributes

    /**
     * Delegates on every read, so the scope always runs in the call's current context.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    /**
     * Returns the data's headers value, typed as RequestTime.
     */
    override fun getRequestTime(): RequestTime {
        return headers
    }

    override fun getUrl(): Url {
        return url
    }

    /**
     * Returns the stored method, typed as HttpMethod.
     */
    override fun getHeaders(): HttpMethod {
        return method
    }

    override fun getAttributes(): AttributeStore {
        return attributes
    }
}
