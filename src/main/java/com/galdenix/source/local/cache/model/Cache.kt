package com.galdenix.source.local.cache.model

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Cache<STATE> {

    /**
     * Replay of one keeps only the latest value; an empty replay cache means no value is cached.
     */
    private val sharedFlow = MutableSharedFlow<STATE>(replay = 1)

    /** What callers observe: the cached value, once there is one. */
    val flow: SharedFlow<STATE> = sharedFlow.asSharedFlow()

    private val mutex: Mutex = Mutex()

    suspend fun emit(block: suspend (value: STATE?) -> STATE) {
        mutex.withLock {
            // The whole read, compute and emit runs under the lock, so concurrent updates cannot
            // overwrite each other's results.
            val value = if (isEmpty()) {
                // If the shared flow is empty, compute the value using the provided block with null (no previous state).
                block(null)
            } else {
                // If the shared flow is not empty, compute the value using the provided block with the current state as a parameter.
                sharedFlow.first().let { block(it) }
            }

            // Emit the computed value into the shared flow.
            sharedFlow.emit(value)
        }
    }


    suspend fun emitOnEmpty(block: suspend () -> STATE): Cache<STATE> =
        apply {
            if (!isEmpty()) return@apply
            // only use if cache is empty
            mutex.withLock {
                // Rechecked under the lock so two callers that both saw an empty cache compute the
                // value only once.
                if (!isEmpty()) return@apply
                //double check to ensure cache is empty throughout the suspension point
                try {
                    sharedFlow.emit(block())
                } catch (exception: Exception) {
                    // log the failure and rethrow
                    println("Lazy caching $this $exception")
                    throw exception
                }
            }
        }

    /** Replaces the cached value with [block]'s result (under the same lock as [emit]). */
    suspend fun update(block: suspend () -> STATE) = emit { block() }

    suspend fun clear() {
        mutex.withLock {
            sharedFlow.resetReplayCache()
        }
    }

    fun isEmpty() = sharedFlow.replayCache.isEmpty()
}
