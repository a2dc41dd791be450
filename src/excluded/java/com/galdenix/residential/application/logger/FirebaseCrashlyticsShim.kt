package com.galdenix.residential.application.logger

import crashlog.CrashlyticsLogger
import crashlytics.CrashlyticsWrapper
import integration.ExceptionTask
import integration.LogTask
import integration.TaskRunnable
import dagger.Lazy as LazyProvider
import app.tracing.CrashlyticsShim

class FirebaseCrashlyticsShim(
    val lazyFirebaseCrashlytics: LazyProvider<CrashlyticsWrapper>
) : CrashlyticsShim {
    /**
     * Resolved on first use so the crash reporter is not created while the global logger is being
     * built.
     */
    val crashlytics: CrashlyticsWrapper by lazy { lazyFirebaseCrashlytics.get() }

    override fun log(message: String) {
        val core = crashlytics.core
        // Log timestamps are relative to the crash core's start time, not wall-clock time.
        val timestamp = System.currentTimeMillis() - core.startTime
        val controller = core.controller
        // Writes are queued on the controller's executor, so this call returns before the entry is
        // stored.
        controller.e.submit(LogTask(controller, timestamp, message))
    }

    override fun recordException(throwable: Throwable) {
        val crashlytics = crashlytics
        // Throwable is non-null in Kotlin; this branch is only reachable from Java callers passing
        // null.
        if (throwable == null) {
            CrashlyticsLogger.instance.log("A null value was passed to recordException. Ignoring.", null)
        } else {
            val controller = crashlytics.core.controller
            val thread = Thread.currentThread()
            val currentTimeMillis = System.currentTimeMillis()
            val executor = controller.e
            // The time and thread are captured now, on the calling thread, before the task is
            // queued.
            val task = ExceptionTask(controller, currentTimeMillis, throwable, thread)
            executor.submit(TaskRunnable(task))
        }
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

}
