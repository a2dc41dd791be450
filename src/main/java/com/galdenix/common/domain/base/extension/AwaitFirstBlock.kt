/*
 * Runs one block and passes its outcome to a shared continuation, then cancels whichever deferred
 * entries in the map are still active.
 */
package com.galdenix.common.domain.base.extension

import com.galdenix.common.AtomicMutableMap
import com.galdenix.common.domain.exception.NetworkClientException
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal suspend fun <T> awaitFirstBlock(
    continuation: Continuation<T>,
    block: suspend () -> T,
    blocks: AtomicMutableMap<Int?, Deferred<T?>>
) {
    try {
        // Both block() and the resume sit inside the try, so an exception from either reaches the
        // handler below; the cancel loop then runs after success and after each handled failure
        // alike.
        continuation.resumeWith(Result.success(block()))
    } catch (t: Exception) {
        when (t) {
            is NetworkClientException -> continuation.resumeWithException(t)
            // Cancellation and illegal-state failures are swallowed
            is CancellationException,
            is IllegalStateException -> Unit

            else -> continuation.resumeWithException(t)
        }
    }
    // Cancel the blocks that are still running
    blocks.forEach { (_, deferred) -> if (deferred.isActive) deferred.cancel() }
}
