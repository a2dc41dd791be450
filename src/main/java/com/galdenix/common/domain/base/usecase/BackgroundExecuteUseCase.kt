/*
 * Runs a subclass's executeInBackground on the IO context from the injected CoroutineDispatchers
 * and passes its single result to the caller's callback.
 */
package com.galdenix.common.domain.base.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Base Class to execute On Background Thread/Coroutine Context. */
abstract class BackgroundExecuteUseCase<REQUEST, RESULT>(
    val coroutineContextProvider: CoroutineDispatchers,
) : UseCase<REQUEST, RESULT> {
    override suspend fun execute(
        request: REQUEST,
        callback: (result: RESULT) -> Unit
    ) {
        // withContext resumes on the caller's context first, so callback runs there and not on IO;
        // if executeInBackground throws, callback is skipped.
        callback.invoke(
            withContext(
                context = coroutineContextProvider.getIoContext(),
                block = { executeInBackground(input = request, coroutineScope = this) }
            )
        )
    }

    /** Executes a task on the Background Thread. */
    abstract suspend fun executeInBackground(
        input: REQUEST,
        coroutineScope: CoroutineScope,
    ): RESULT
}
