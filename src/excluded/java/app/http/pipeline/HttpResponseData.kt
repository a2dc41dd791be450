/*
 * Holds the parts of a received response. It stamps a responseTime once, when the object is built.
 */
package app.http.pipeline

import app.http.model.HttpProtocolVersion
import app.http.model.HttpStatusCode
import app.http.model.RequestTime
import gmtdate.GMTDate
import gmtdate.GmtDates
import kotlin.coroutines.CoroutineContext

class HttpResponseData(
    val statusCode: HttpStatusCode,
    val requestTime: GMTDate,
    val headers: RequestTime,
    val version: HttpProtocolVersion,
    val body: Any,
    val callContext: CoroutineContext
) {

    /**
     * Evaluated when the object is constructed, not when it is first read.
     */
    val responseTime = GmtDates.fromMillis(null)

    /**
     * Prints only the status code.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
