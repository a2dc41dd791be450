package app.data.repository

import qd.StorageMetadata as ApiResult
import com.google.android.gms.tasks.OnFailureListener as ExceptionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * The callback suspending receiver will call for any failures
 *
 * The [Continuation] resumes the suspended coroutine after a failure is received
 */
internal class ExceptionContinuationCallback(
    private val continuation: Continuation<ApiResult>
) :
    ExceptionCallback {
    /**
     * Only failures are handled here; this callback never resumes the coroutine with a successful
     * ApiResult.
     */
    override fun onFailure(exception: Exception) {
        // A Continuation may be resumed only once; a second failure call would throw
        // IllegalStateException.
        continuation.resumeWithException(exception)
    }
}
