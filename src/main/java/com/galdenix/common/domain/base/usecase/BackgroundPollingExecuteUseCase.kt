package com.galdenix.common.domain.base.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * This use case emits the result immediately once invoked. Then after each interval, it keeps
 * emitting the result.
 */
abstract class BackgroundPollingExecuteUseCase<REQUEST, RESULT>(
    @Suppress("VariableNaming") protected val coroutineContextProvider: CoroutineDispatchers,
    @Suppress("VariableNaming") protected val pollingIntervalMillis: Long,
) : UseCase<REQUEST, RESULT> {
    /**
     * Runs until the calling coroutine is cancelled; delay is the cancellation point between
     * polls. The first result arrives without waiting.
     */
    override suspend fun execute(request: REQUEST, callback: (data: RESULT) -> Unit) {
        while (true) {
            callback(
                withContext(coroutineContextProvider.getIoContext()) {
                    executeInBackground(input = request, coroutineScope = this)
                }
            )
            // The interval counts from the end of the callback, so a poll taking 300 ms with a
            // 1000 ms interval repeats every 1300 ms.
            delay(pollingIntervalMillis)
        }
    }

    /** Executes a task on the Background Thread. */
    abstract suspend fun executeInBackground(
        input: REQUEST,
        coroutineScope: CoroutineScope,
    ): RESULT
}
