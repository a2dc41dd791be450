/*
 * Supplies a factory that builds a UseCaseExecutor for a given coroutine scope.
 */
package com.galdenix.residential.di.architecture

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import app.tracing.TimeEventLogger
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

object DomainModule {

    /**
     * The logger and stopwatch are bound once. Each call of the returned function creates a new
     * executor tied to the scope passed in, and all such executors share those two instances.
     */
    fun providesUseCaseExecutorProvider(
        errorLogger: LegacyLogger,
        stopwatch: TimeEventLogger,
    ): (CoroutineScope) -> UseCaseExecutor =
        { coroutineScope ->
            UseCaseExecutor(coroutineScope, stopwatch, errorLogger)
        }
}
