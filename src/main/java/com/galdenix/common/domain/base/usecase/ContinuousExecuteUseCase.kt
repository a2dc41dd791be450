package com.galdenix.common.domain.base.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This use case can be used to execute the use case continuously on i/o thread and returns back the
 * result on UI / Main Thread.
 */
abstract class ContinuousExecuteUseCase<REQUEST, RESULT>(
    @Suppress("VariableNaming") protected val coroutineContextProvider: CoroutineDispatchers,
) : UseCase<REQUEST, RESULT> {
    override suspend fun execute(request: REQUEST, callback: (data: RESULT) -> Unit) {
        // Returns once executeContinuously returns and the results it delivered have been posted
        // to the main context.
        withContext(getBackgroundContext()) {
            executeContinuously(request) { result ->
                launch(coroutineContextProvider.getMainContext()) {
                    callback(result)
                }
            }
        }
    }

    /**
     * execute never calls this.
     */
    open fun onStart() {
        // can be overridden when needed.
    }

    private fun getBackgroundContext() = coroutineContextProvider.getIoContext()

    /** Executes a task on the Background Thread. */
    abstract suspend fun executeContinuously(
        input: REQUEST,
        resultCallback: (data: RESULT) -> Unit,
    )
}
