/*
 * Resumes a coroutine that is suspended waiting for a String by throwing the reported failure
 * there; it never delivers a successful result.
 */
package app.data.repository

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class StringContinuationCallback(private val continuation: Continuation<String>) : OnFailureListener {
    override fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
