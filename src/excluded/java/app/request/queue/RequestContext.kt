/*
 * Pairs an optional request with its optional response, and QueuedRequest adds an id and a retry
 * counter that starts at -1.
 */
package app.request.queue

import app.request.model.RequestModel
import app.request.model.RequestResponseModel

class RequestContext(
    val request: RequestModel?,
    val response: RequestResponseModel?
) {

    class QueuedRequest(
        val id: Long,
        val request: RequestModel
    ) {
        val response: RequestResponseModel? = null
        var retryCount = -1
    }
    companion object { }

}
