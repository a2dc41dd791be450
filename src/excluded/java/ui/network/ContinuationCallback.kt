/*
 * Bridges an OkHttp asynchronous Callback to a suspended coroutine: a response resumes it
 * normally, and a failure resumes it with an exception, with socket timeouts rewrapped together
 * with the request data.
 */
package ui.network

import androidx.activity.n_2
import app.http.pipeline.HttpRequestData
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(
    private val requestData: HttpRequestData,
    private val continuation: CancellableContinuation<Response>
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        // A response that arrives after the call was canceled is dropped rather than delivered.
        if (!(call as RealCall).isCanceled()) {
            continuation.resume(response)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isCancelled) return

        // The first suppressed exception, if any, is reported instead of the original one
        var cause = e.suppressed.firstOrNull() ?: e
        if (cause is SocketTimeoutException) {
            // Connect timeouts and read/write timeouts are wrapped differently
            cause = if (cause.message?.contains("connect") == true) {
                n_2.a(requestData, cause)
            } else {
                n_2.b(requestData, cause)
            }
        }
        continuation.resumeWithException(cause)
    }
}
