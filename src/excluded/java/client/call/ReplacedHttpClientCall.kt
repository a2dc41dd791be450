package client.call

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel

class ReplacedHttpClientCall(
    client: HttpClient,
    content: ByteReadChannel,
    originCall: io.ktor.client.call.HttpClientCall
) : HttpClientCall(client) {

    // Reuses the original request and response, but serves the given content as the body.
    init {
        request = DelegatingHttpRequest(this, originCall.request)
        // The body comes from the supplied content, while request data, headers, status and timing
        // still come from originCall.
        response = DelegatingHttpResponse(this, content, originCall.response)
    }
}
