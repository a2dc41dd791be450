package app.data.repository

import qd.StorageMetadata
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * The callback suspending receiver will call for any failures
 *
 * The [Continuation] resumes the suspended coroutine after a failure is received
 */
internal class ExceptionContinuationCallback(
    private val continuation: Continuation<StorageMetadata>
) :
    OnFailureListener {
    /**
     * Only failures are handled here; this callback never resumes the coroutine with a successful
     * StorageMetadata.
     */
    override fun onFailure(exception: Exception) {
        // A Continuation may be resumed only once; a second failure call would throw
        // IllegalStateException.
        continuation.resumeWithException(exception)
    }
}
