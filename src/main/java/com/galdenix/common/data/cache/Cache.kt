/*
 * Keeps the latest STATE in a shared flow that replays one value, filling it lazily with
 * emitOnEmpty or updating it with the emit overloads. A mutex serializes lazy fills,
 * read-modify-write emits and clear. Failed fetches pile up under key 0, and after 100 of them
 * emitOnEmpty throws the shared limit exception without fetching. Any successful emit or clear
 * empties that list.
 */
package com.galdenix.common.data.cache

import com.galdenix.common.AtomicMutableMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Cache<STATE> {

    private val stateFlow = MutableSharedFlow<STATE>(replay = 1)

    private val mutex = Mutex()

    // Failures recorded under key 0 since the last successful emit
    private var errors = AtomicMutableMap<Int, List<Exception>>().apply {
        put(0, emptyList())
    }

    suspend fun emitOnEmpty(fetch: suspend () -> STATE): Cache<STATE> {
        if (stateFlow.replayCache.isNotEmpty()) {
            return this
        }

        mutex.withLock {
            if (errors.getValue(0).size < 100) {
                try {
                    emit(fetch())
                } catch (e: Exception) {
                    println("Lazy caching $this $e")
                    errors.put(0, (errors.getValue(0) + e).reversed())
                    throw e
                }
            } else {
                throw CachingRetryLimitReached.instance
            }
        }
        return this
    }

    suspend fun clear() {
        mutex.withLock {
            stateFlow.resetReplayCache()
            errors.put(0, emptyList())
        }
    }

    suspend fun emit(update: STATE) {
        stateFlow.emit(update)
        errors.put(0, emptyList())
    }

    suspend fun emit(action: suspend (STATE?) -> STATE) {
        mutex.withLock {
            val state: STATE = action(
                if (stateFlow.replayCache.isEmpty()) {
                    null
                } else {
                    // The replay cache is non-empty here, so first() returns the cached value
                    // without suspending.
                    stateFlow.first()
                }
            )
            // Calls the unlocked overload, because Mutex is not reentrant and locking again here
            // would deadlock.
            emit(state)
        }
    }

    class CachingRetryLimitReached private constructor(): Exception("Retries limit reached for caching") {
        companion object {
            val instance = CachingRetryLimitReached()
        }
    }
}
