/*
 * Adapts a Ktor HttpClientCall and its HttpResponseData into the app's HttpResponse. Each field is
 * copied from the response data once, when the object is built.
 */
package app.network.response

import app.http.HttpProtocolVersion
import app.http.HttpStatusCode
import app.http.pipeline.HttpResponseData
import gmtdate.GMTDate
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

internal class KtorHttpResponse(
    private val call: HttpClientCall,
    responseData: HttpResponseData
) : HttpResponse() {
    override val coroutineContext: CoroutineContext = responseData.callContext

    override val status: HttpStatusCode = responseData.statusCode

    override val version: HttpProtocolVersion = responseData.version

    override val headers = responseData.headers

    override val responseTime: GMTDate = responseData.responseTime

    /**
     * A body that is not a ByteReadChannel, including null, becomes an empty channel, so reading
     * it yields no bytes instead of failing.
     */
    override val body: ByteReadChannel = responseData.body as? ByteReadChannel ?: ByteReadChannel.Empty

    override val requestTime: GMTDate = responseData.requestTime

    override fun call(): HttpClientCall = call
}
